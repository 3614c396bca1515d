/*
 * Row showing a single text with no data object; matchesQuery returns true, so filtering never
 * removes it.
 */
package gridmodel;

import android.content.Context;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class PlainTextItem extends BaseListItem {

	protected String text;
	private static final int layoutRes = LayoutIds.pelravex_divider_centered_list_item;

	public PlainTextItem(Context context) {
		super(context, null);
	}

	@Override
	protected final void bindViews() {
		String textLcl = this.text;
		final TextView textView = (TextView) itemView.findViewById(ViewIds.sh_pelravex_divider_centered_list_item_text);
		// A null text leaves the view empty.
		textView.setText(textLcl);
	}

	@Override
	public final boolean matchesQuery(String query) {
		return true;
	}

	@Override
	protected final int getLayoutRes() {
		return layoutRes;
	}

	public final void setText(String text) {
		this.text = text;
	}

}
