package ui.accountlist;

import app.resources.ViewIds;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import gridmodel.BaseListItem;

/**
 * List row that heads a group of accounts, showing a primary text and a right-hand secondary text
 * that stays hidden until showSecondaryText is called.
 */
public final class AccountTitleListItem extends BaseListItem {

    protected String primaryText;
    protected String secondaryText;
    protected int rightVisibility = View.GONE;

    public AccountTitleListItem(Context context) {
	super(context, null);
    }

    @Override
    protected final void bindViews() {
	((TextView) itemView.findViewById(ViewIds.sh_pelravex_divider_list_item_text)).setText(primaryText);
	((TextView) itemView.findViewById(ViewIds.sh_pelravex_divider_list_item_text_right)).setText(secondaryText);
	((TextView) itemView.findViewById(ViewIds.sh_pelravex_divider_list_item_text_right)).setVisibility(rightVisibility);
    }

    /**
     * Title rows always pass any filter query, so group headers stay visible while the account
     * rows under them are filtered.
     */
    @Override
    public final boolean matchesQuery(String query) {
	return true;
    }

    @Override
    protected final int getLayoutRes() {
	return 2130903107;
    }

    public final void setPrimaryText(String primaryText) {
	this.primaryText = primaryText;
    }

    /**
     * Only switches the right-hand text to visible.
     */
    public final void showSecondaryText() {
	this.rightVisibility = View.VISIBLE;
    }

    public final void setSecondaryText(String secondaryText) {
	this.secondaryText = secondaryText;
    }
}
