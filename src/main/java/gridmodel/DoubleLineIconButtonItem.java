/*
 * Row with an icon, a title, an optional description and a button. Setters store values in fields,
 * and bindViews copies them onto the inflated or recycled view. Each view state is set on every
 * pass, so a recycled view does not keep another row's content. The button's background, listener,
 * text and visibility come from protected fields; matchesQuery searches the title and the
 * description.
 */
package gridmodel;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public class DoubleLineIconButtonItem extends BaseListItem {

	protected String title;
	protected String description;
	protected int iconRes9 = -1;
	protected int buttonBackground;
	protected View.OnClickListener buttonClickListener;
	protected String buttonText;
	protected boolean buttonVisible = true;
	private static final int layoutRes = LayoutIds.pelravex_double_line_icon_text_icon_list_item;

	public DoubleLineIconButtonItem(final Context context, final Object data) {
		super(context, data);
	}

	@Override
	protected void bindViews() {
		String titleLcl = this.title;
		final TextView titleTextView = (TextView) itemView.findViewById(ViewIds.double_line_icon_text_button_list_item_text);
		titleTextView.setText(titleLcl);

		String descripitionLcl = this.description;
		final TextView descriptionTextView = (TextView) itemView.findViewById(ViewIds.double_line_icon_text_button_list_item_desc);
		// Only null hides the description; an empty string leaves the view visible with no text.
		if (descripitionLcl == null) {
			descriptionTextView.setVisibility(View.GONE);
			descriptionTextView.setText(null);
		} else {
			descriptionTextView.setVisibility(View.VISIBLE);
			descriptionTextView.setText(descripitionLcl);
		}
		int iconResLcl = this.iconRes9;
		final ImageView icon = (ImageView) itemView.findViewById(ViewIds.double_line_icon_text_button_list_item_img);
		// -1 is the unset marker and the field's default, so the icon stays hidden until setIcon
		// is called.
		if (iconResLcl != -1) {
			icon.setVisibility(View.VISIBLE);
			icon.setImageResource(iconResLcl);
		} else {
			icon.setVisibility(View.GONE);
		}

		int buttonBackgroundLcl = this.buttonBackground;
		final TextView button = (TextView) itemView.findViewById(ViewIds.double_line_icon_text_button_list_item_button);
		// buttonBackground defaults to 0, which setBackgroundResource treats as removing the
		// background.
		button.setBackgroundResource(buttonBackgroundLcl);

		View.OnClickListener buttonClickListenerLcl = this.buttonClickListener;
		final TextView buttonClick = (TextView) itemView.findViewById(ViewIds.double_line_icon_text_button_list_item_button);
		// A null listener clears any listener left on a recycled view.
		buttonClick.setOnClickListener(buttonClickListenerLcl);
		String buttonTextLcl = this.buttonText;
		final TextView buttonTxt = (TextView) itemView.findViewById(ViewIds.double_line_icon_text_button_list_item_button);
		buttonTxt.setText(buttonTextLcl);
		boolean buttonVisibleLcl = this.buttonVisible;
		final TextView buttonVisibility = (TextView) itemView.findViewById(ViewIds.double_line_icon_text_button_list_item_button);
		if (buttonVisibleLcl) {
			buttonVisibility.setVisibility(View.VISIBLE);
		} else {
			buttonVisibility.setVisibility(View.GONE);
		}

	}

	public final void setIcon(int iconRes) {
		this.iconRes9 = iconRes;
	}

	@Override
	public final boolean matchesQuery(String query) {
		// A null title or description, which display allows, counts as empty.
		query = query.toLowerCase();
		String titleLcl = this.title != null ? this.title.toLowerCase() : "";
		String secondLineLcl = this.description != null ? this.description.toLowerCase() : "";
		// Throws on a null query. Example: query "Fee" with title "Card fee" and a null
		// description finds "fee" in "card fee", so the result is true.
		return (titleLcl.contains(query) || secondLineLcl.contains(query));
	}

	@Override
	protected final int getLayoutRes() {
		return layoutRes;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final void setDescription(String description) {
		this.description = description;
	}

}
