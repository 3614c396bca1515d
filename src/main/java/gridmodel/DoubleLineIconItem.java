/*
 * Row with two text lines and a clickable image whose background comes from a theme attribute.
 * bindViews puts the click listener on the image, sets both lines and resolves the stored
 * attribute to a resource id. matchesQuery searches both lines.
 */
package gridmodel;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.util.ResourceHelper;

public final class DoubleLineIconItem extends BaseListItem {

	protected String firstLine;
	protected String secondLine;
	protected int iconRes10;
	private static int layoutRes = LayoutIds.pelravex_double_line_text_icon_list_item;
	protected View.OnClickListener clickListener;

	/**
	 * No data object is stored; getData returns null for this row.
	 */
	public DoubleLineIconItem(Context context) {
		super(context, null);
	}

	@Override
	protected final void bindViews() {
		View.OnClickListener clickListenerLcl = this.clickListener;
		final ImageView icon = (ImageView) itemView.findViewById(ViewIds.pelravex_double_line_text_icon_list_item_image);
		icon.setOnClickListener(clickListenerLcl);

		String firstLineLcl = this.firstLine;
		final TextView textViewFirst = (TextView) itemView.findViewById(ViewIds.pelravex_double_line_text_icon_list_item_first_line);
		textViewFirst.setText(firstLineLcl);
		String secondLineLcl = this.secondLine;
		final TextView textViewSecond = (TextView) itemView.findViewById(ViewIds.pelravex_double_line_text_icon_list_item_second_line);
		textViewSecond.setText(secondLineLcl);
		// iconRes10 holds a theme attribute, not a drawable id; it is resolved through the theme
		// and set as the image's background rather than as its image.
		int iconLcl = this.iconRes10;
		final ImageView image = (ImageView) itemView.findViewById(ViewIds.pelravex_double_line_text_icon_list_item_image);
		int resID = ResourceHelper.getThemeResourceId(context, iconLcl);
		image.setBackgroundResource(resID);
	}

	public final void setIcon(int iconRes) {
		this.iconRes10 = iconRes;
	}

	public final void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public final boolean matchesQuery(String query) {
		query = query.toLowerCase();
		// Both lines must be set before filtering, since they are lowercased without a null check;
		// the query must not be null either.
		String firstLine = this.firstLine.toLowerCase();
		String secondLine = this.secondLine.toLowerCase();
		return (firstLine.contains(query) || secondLine.contains(query));
	}

	@Override
	protected final int getLayoutRes() {
		return layoutRes;
	}

	public final void setFirstLine(String firstLine) {
		this.firstLine = firstLine;
	}

	public final void setSecondLine(String secondLine) {
		this.secondLine = secondLine;
	}
}
