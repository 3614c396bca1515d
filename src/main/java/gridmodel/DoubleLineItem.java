/*
 * Row with up to two text lines, an optional icon and an optional divider. It is laid out
 * vertically by default, or in the orientation given to the constructor. bindViews hides a null
 * line and shows or hides the divider from dividerHidden. It puts the same click listener on the
 * details layout and the icon, and reapplies the orientation on each bind. The public
 * applyBackground only marks the divider hidden; it does not override BaseListItem's private
 * method of that name, which still runs after every bind.
 */
package gridmodel;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public class DoubleLineItem extends BaseListItem {

	protected String firstLine;
	protected String secondLine;
	private int iconRes3;
	private static int layoutRes = LayoutIds.pelravex_double_line_text_list_item;
	private boolean dividerHidden;
	private View.OnClickListener clickListener;

	protected int selectedIcon = -1;
	private int orientation;

	public DoubleLineItem(Context context, Object data) {
		this(context, data, LinearLayout.VERTICAL);
	}

	public DoubleLineItem(Context context, Object data, int orientation) {
		super(context, data);
		this.orientation = orientation;
	}

	@Override
	protected void bindViews() {
		String firstLineLcl = this.firstLine;
		TextView textViewFirst = (TextView) itemView.findViewById(ViewIds.pelravex_double_line_text_list_item_first_line);
		if (firstLineLcl != null) {
			textViewFirst.setVisibility(View.VISIBLE);
			textViewFirst.setText(firstLineLcl);
		} else {
			textViewFirst.setVisibility(View.GONE);
		}
		String secondLineLcl = this.secondLine;
		TextView textViewSecond = (TextView) itemView.findViewById(ViewIds.pelravex_double_line_text_list_item_second_line);
		if (secondLineLcl != null) {
			textViewSecond.setVisibility(View.VISIBLE);
			textViewSecond.setText(secondLineLcl);
		} else {
			textViewSecond.setVisibility(View.GONE);
		}

		final View divider = itemView.findViewById(ViewIds.listitem_divider);
		// The layout may lack a divider view; findViewById then returns null and this step is
		// skipped.
		if (divider != null) {
			if (dividerHidden) {
				divider.setVisibility(View.GONE);
			} else {
				divider.setVisibility(View.VISIBLE);
			}
		}

		final View.OnClickListener clickListenerLcl = this.clickListener;
		LinearLayout detailsLayout = (LinearLayout) itemView.findViewById(ViewIds.details_linearlayout);
		// A row without a listener sets null, so a recycled view does not keep the listener of
		// another row.
		detailsLayout.setOnClickListener(clickListenerLcl);
		// This is the same view as the icon below, so the listener and the icon image land on one
		// ImageView.
		View secretImage = itemView.findViewById(ViewIds.pelravex_secret_imageview);
		secretImage.setOnClickListener(clickListenerLcl);
		int iconResLcl = this.iconRes3;
		final ImageView icon = (ImageView) itemView.findViewById(ViewIds.pelravex_secret_imageview);
		// iconRes3 defaults to 0, so both 0 and -1 count as no icon and hide it.
		if (iconResLcl != -1 && iconResLcl != 0) {
			icon.setVisibility(View.VISIBLE);
			icon.setImageResource(iconResLcl);
		} else {
			icon.setVisibility(View.GONE);
		}
		detailsLayout = (LinearLayout) itemView.findViewById(ViewIds.details_linearlayout);
		// Set on every bind, so a recycled view takes this row's orientation.
		detailsLayout.setOrientation(orientation);
	}

	public final void setIcon(int iconRes) {
		this.iconRes3 = iconRes;
	}

	public final void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public boolean matchesQuery(String query) {
		// Throws on a null query; a null line counts as empty.
		query = query.toLowerCase();
		String firstLine = this.firstLine != null ? this.firstLine.toLowerCase() : "";
		String secondLine = this.secondLine != null ? this.secondLine.toLowerCase() : "";
		return (firstLine.contains(query) || secondLine.contains(query));
	}

	@Override
	protected int getLayoutRes() {
		return layoutRes;

	}

	public void setFirstLine(String firstLine) {
		this.firstLine = firstLine;
	}

	public void applyBackground() {
		// Takes effect at the next bindViews, through createView or attachView.
		dividerHidden = true;
	}

	public void setSecondLine(String secondLine) {
		this.secondLine = secondLine;
	}

}
