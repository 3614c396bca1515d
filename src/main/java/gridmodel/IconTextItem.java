/*
 * Row with an icon, a title, a description and a non-interactive check box, plus optional text
 * colors and a title line limit. Setters and protected fields hold the state, and bindViews writes
 * it onto the view. Null or empty texts hide their view, and the icon is shown, hidden or made
 * clickable depending on the listener. Colors and maxLines are written only when they differ from
 * their markers. matchesQuery searches the title and the description.
 */
package gridmodel;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.util.StringUtils;

public class IconTextItem extends BaseListItem {

	/**
	 * defaultColor is static, so it is initialised before this instance field reads it, even
	 * though it is declared further down.
	 */
	protected int titleColor = defaultColor;
	private ColorStateList titleColors;

	protected int descriptionColor = defaultColor;
	private ColorStateList descriptionColors;

	protected String title;
	protected String description;
	protected int iconRes5;
	private static int layoutRes = LayoutIds.pelravex_double_line_icon_text_list_item;
	private View.OnClickListener clickListener;
	protected int maxLines = -1;

	protected int checkVisibility = View.GONE;
	protected boolean checked = false;

	// Marker value meaning no custom text color was set
	private static int defaultColor = -151900;

	public IconTextItem(Context context, Object data) {
		super(context, data);
	}

	@Override
	protected void bindViews() {
		String titleLcl = this.title;

		final TextView textView = (TextView) itemView.findViewById(ViewIds.double_line_icon_text_list_item_text);
		// Both null and an empty string hide the title; the description below follows the same
		// rule.
		if (StringUtils.isNullOrEmpty(titleLcl)) {
			textView.setVisibility(View.GONE);
		} else {
			textView.setVisibility(View.VISIBLE);
			textView.setText(titleLcl);
		}
		String descriptionLcl = this.description;

		final TextView descriptionTextView = (TextView) itemView.findViewById(ViewIds.double_line_icon_text_list_item_desc);
		if (StringUtils.isNullOrEmpty(descriptionLcl)) {
			descriptionTextView.setVisibility(View.GONE);
		} else {
			descriptionTextView.setVisibility(View.VISIBLE);
			descriptionTextView.setText(descriptionLcl);
		}

		int iconResLcl = this.iconRes5;
		// With a listener set, the icon is never hidden, even for -1. Without one, -1 hides it
		// and any other value shows it.
		if (this.clickListener != null) {
			View.OnClickListener clickListenerLcl = this.clickListener;
			final ImageView icon = (ImageView) itemView.findViewById(ViewIds.double_line_icon_text_list_item_img);
			icon.setImageResource(iconResLcl);
			icon.setOnClickListener(clickListenerLcl);
		} else {
			final ImageView icon = (ImageView) itemView.findViewById(ViewIds.double_line_icon_text_list_item_img);
			icon.setImageResource(iconResLcl);
			if (iconResLcl == -1) {
				icon.setVisibility(View.GONE);
			} else {
				icon.setVisibility(View.VISIBLE);
			}
		}

		// A color field is written only when it is not the marker; with the marker, the view keeps
		// the color it already has.
		if (titleColor != defaultColor) {
			final TextView titleTextView = (TextView) itemView.findViewById(ViewIds.double_line_icon_text_list_item_text);
			titleTextView.setTextColor(titleColor);
		}

		// A color list is applied after the single color, so it wins when both are set.
		if (titleColors != null) {
			final TextView titleTextView = (TextView) itemView.findViewById(ViewIds.double_line_icon_text_list_item_text);
			titleTextView.setTextColor(titleColors);
		}

		if (descriptionColor != defaultColor) {
			final TextView titleTextView = (TextView) itemView.findViewById(ViewIds.double_line_icon_text_list_item_desc);
			titleTextView.setTextColor(descriptionColor);
		}

		if (descriptionColors != null) {
			final TextView titleTextView = (TextView) itemView.findViewById(ViewIds.double_line_icon_text_list_item_desc);
			titleTextView.setTextColor(descriptionColors);
		}

		// -1 leaves the view's line limit untouched.
		if (maxLines != -1) {
			final TextView titleTextView = (TextView) itemView.findViewById(ViewIds.double_line_icon_text_list_item_text);
			titleTextView.setMaxLines(maxLines);
		}

		int checkVisibilityLcl = this.checkVisibility;
		final View check = itemView.findViewById(ViewIds.checkBox1);
		// checkVisibility defaults to GONE, so the box is hidden unless a subclass shows it.
		check.setVisibility(checkVisibilityLcl);
		boolean checkedLcl = this.checked;
		final CheckBox checkBox = (CheckBox) itemView.findViewById(ViewIds.checkBox1);
		checkBox.setChecked(checkedLcl);
		// Not clickable, so the box only reflects checked and does not handle a tap on it itself.
		checkBox.setClickable(false);
	}

	public final void setIcon(int iconRes) {
		this.iconRes5 = iconRes;
	}

	public final void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public final boolean matchesQuery(String query) {
		query = query.toLowerCase();
		String titleLcl = this.title != null ? title.toLowerCase() : "";
		// A null title or description counts as empty.
		String descriptionLcl = this.description != null ? description.toLowerCase() : "";
		// Throws on a null query. Example: query "EUR" with title "Eur account" and a null
		// description finds "eur" in the title, so the result is true.
		return (titleLcl.contains(query) || descriptionLcl.contains(query));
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
