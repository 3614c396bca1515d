/*
 * Row with one text and an icon taken from a theme attribute, with an optional text color.
 * bindViews resolves the attribute each time and hides the icon when that gives 0. It colors the
 * text only when a color other than the marker was set.
 */
package gridmodel;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.util.ResourceHelper;

public final class SingleLineIconItem extends BaseListItem {

	protected String text;
	protected int iconAttr;
	private static int layoutRes = LayoutIds.pelravex_single_line_icon_text_list_item;
	protected int textColor = defaultColor;
	// Marker value meaning no custom text color was set
	private static int defaultColor = -151900;

	public SingleLineIconItem(Context context, Object data) {
		super(context, data);
	}

	@Override
	protected final void bindViews() {
		String textLcl = this.text;
		final TextView textView = (TextView) itemView.findViewById(ViewIds.single_line_icon_text_list_item_text);
		textView.setText(textLcl);

		int iconLcl = this.iconAttr;
		// iconAttr holds a theme attribute, not a drawable id, so it must be resolved against this
		// context before use.
		iconLcl = ResourceHelper.getThemeResourceId(context, iconLcl);
		final ImageView icon = (ImageView) itemView.findViewById(ViewIds.single_line_icon_text_list_item_img);
		icon.setImageResource(iconLcl);
		if (iconLcl != 0) {
			icon.setVisibility(View.VISIBLE);
		} else {
			icon.setVisibility(View.GONE);
		}
		if (textColor != defaultColor) {
			final TextView titleTextView = (TextView) itemView.findViewById(ViewIds.single_line_icon_text_list_item_text);
			titleTextView.setTextColor(textColor);
		}
	}

	public final void setIcon(int iconRes) {
		this.iconAttr = iconRes;
	}

	@Override
	public final boolean matchesQuery(String query) {
		query = query.toLowerCase();
		// text must be set before filtering, since it is lowercased without a null check; the
		// query must not be null either.
		String titleLcl = this.text.toLowerCase();
		return (titleLcl.contains(query) || titleLcl.contains(query));
	}

	@Override
	protected final int getLayoutRes() {
		return layoutRes;
	}

	public final void setText(String text) {
		this.text = text;
	}

}
