/*
 * Section divider row that shows a main text and a right-hand text. It always passes the filter,
 * so it stays in place while the rows around it are filtered.
 */
package gridmodel;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public class DividerItem extends BaseListItem {

	protected String text;
	protected int rightVisibility = View.GONE;
	protected String rightText;
	private static final int layoutRes = LayoutIds.pelravex_divider_list_item;

	public DividerItem(Context context, Object data) {
		super(context, data);
	}

	@Override
	protected void bindViews() {
		String textLcl = this.text;
		final TextView textView = (TextView) itemView.findViewById(ViewIds.sh_pelravex_divider_list_item_text);
		textView.setText(textLcl);
		// Both the right text and its visibility go to the same view; rightVisibility starts as
		// GONE, so the right text is hidden unless a subclass changes it.
		String rightTextLcl = this.rightText;
		final TextView textViewRight = (TextView) itemView.findViewById(ViewIds.sh_pelravex_divider_list_item_text_right);
		textViewRight.setText(rightTextLcl);
		int rightVisiblityLcl = this.rightVisibility;
		final TextView textViewRight2 = (TextView) itemView.findViewById(ViewIds.sh_pelravex_divider_list_item_text_right);
		textViewRight2.setVisibility(rightVisiblityLcl);
	}

	@Override
	public final boolean matchesQuery(String query) {
		return true;
	}

	@Override
	protected int getLayoutRes() {
		return layoutRes;
	}

	public final void setText(String text) {
		this.text = text;
	}
}
