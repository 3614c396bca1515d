/*
 * Row showing four texts; setters store them and bindViews copies each into its text view. It
 * stores no data object and always passes the filter, so it stays visible while other rows are
 * filtered.
 */
package gridmodel;

import android.content.Context;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class FourTextItem extends BaseListItem {

	private static int layoutRes = LayoutIds.pelravex_divider_exchange_history_list_item;
	protected String text1;
	protected String text2;
	protected String text3;
	protected String text4;

	public FourTextItem(Context context) {
		super(context, null);
	}

	@Override
	protected final void bindViews() {
		// Each text is set as it is; a null field leaves its view empty rather than hiding it.
		String text1Lcl = this.text1;
		final TextView textView1 = (TextView) itemView.findViewById(ViewIds.sh_pelravex_divider_exchange_history_list_item_text);
		textView1.setText(text1Lcl);

		String text2Lcl = this.text2;
		final TextView textView2 = (TextView) itemView.findViewById(ViewIds.sh_pelravex_divider_exchange_history_list_item_text2);
		textView2.setText(text2Lcl);

		String text3Lcl = this.text3;
		final TextView textView3 = (TextView) itemView.findViewById(ViewIds.sh_pelravex_divider_exchange_history_list_item_text3);
		textView3.setText(text3Lcl);

		String text4Lcl = this.text4;
		final TextView textView4 = (TextView) itemView.findViewById(ViewIds.sh_pelravex_divider_exchange_history_list_item_text4);
		textView4.setText(text4Lcl);
	}

	@Override
	public final boolean matchesQuery(String query) {
		return true;
	}

	@Override
	protected final int getLayoutRes() {
		return layoutRes;
	}

	public final void setText1(String text1) {
		this.text1 = text1;
	}

	public final void setText2(String text2) {
		this.text2 = text2;
	}

	public final void setText3(String text3) {
		this.text3 = text3;
	}

	public final void setText4(String text4) {
		this.text4 = text4;
	}

}
