/*
 * Row with four texts, left and right on a top line and a bottom line. Setters store them,
 * bindViews copies each into its view, and matchesQuery passes the row when any non-null text
 * contains the query.
 */
package gridmodel;

import android.content.Context;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class LeftRightTextItem extends BaseListItem {

	private static final int layoutRes = LayoutIds.pelravex_double_line_left_and_right_text_list_item;
	protected String topLeft;
	protected String topRight;
	protected String bottomLeft;
	protected String bottomRight;

	public LeftRightTextItem(Context context, Object data) {
		super(context, data);
	}

	@Override
	protected final void bindViews() {
		String topLeftLcl = this.topLeft;
		final TextView textView1 = (TextView) itemView.findViewById(ViewIds.pelravex_double_line_left_and_right_text_list_item_topline_left);
		// Null texts are set as they are, which leaves their views empty rather than hidden.
		textView1.setText(topLeftLcl);
		String topRightLcl = this.topRight;
		final TextView textView13 = (TextView) itemView.findViewById(ViewIds.pelravex_double_line_left_and_right_text_list_item_topline_right);
		textView13.setText(topRightLcl);
		String bottomLeftLcl = this.bottomLeft;
		final TextView textView12 = (TextView) itemView.findViewById(ViewIds.pelravex_double_line_left_and_right_text_list_item_bottomline_left);
		textView12.setText(bottomLeftLcl);
		String bottomRightLcl = this.bottomRight;
		final TextView textView14 = (TextView) itemView.findViewById(ViewIds.pelravex_double_line_left_and_right_text_list_item_bottom_right);
		textView14.setText(bottomRightLcl);
	}

	@Override
	public final boolean matchesQuery(String query) {
		query = query.toLowerCase();
		// && binds tighter than ||, so each text is null-checked before its own contains test.
		// Example: query "Rate" with topLeft null and bottomRight "Daily rate" skips topLeft and
		// matches on "rate". A null query throws.
		return (topLeft != null && topLeft.toLowerCase().contains(query) || topRight != null && topRight.toLowerCase().contains(query)
				|| bottomLeft != null && bottomLeft.toLowerCase().contains(query) || bottomRight != null && bottomRight.toLowerCase().contains(query));
	}

	@Override
	protected final int getLayoutRes() {
		return layoutRes;
	}

	public final void setTopLeft(String topLeft) {
		this.topLeft = topLeft;
	}

	public final void setTopRight(String topRight) {
		this.topRight = topRight;
	}

	public final void setBottomLeft(String bottomLeft) {
		this.bottomLeft = bottomLeft;
	}

	public final void setBottomRight(String bottomRight) {
		this.bottomRight = bottomRight;
	}
}
