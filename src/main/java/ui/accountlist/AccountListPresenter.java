package ui.accountlist;

import app.config4.CurrencyRegistry;
import app.messages2.ViewHelper;
import app.resources.AttrIds;
import app.util.AmountFormatter;

import accountmodel.Account;

import balance.view.BalanceRecord;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import eu.pelravex.mobilebanking.ui.account.AccountSummaryList;

import java.util.List;

/**
 * Controller for the account list. populate builds one row per account and puts an
 * AccountTitleListItem before each run of accounts that share a name. getSummaryText formats one
 * balance summary with the digit count of its currency. createIntent opens
 * EmptyAccountListFragment.
 */
public final class AccountListPresenter extends AccountSummaryList {

    public AccountListPresenter(Bundle b) {
	super(b);
    }

    @Override
    public final Intent createIntent(Context c) {
	return new Intent(c, EmptyAccountListFragment.class);
    }

    @Override
    protected final void populate(List list) {
	if (accounts != null) {
	    AccountContextMenuItem item = null;
	    AccountTitleListItem baddge = null;
	    for (int i = 0; i < accounts.size(); i++) {
		Account account = (Account) accounts.get(i);
		// A title row starts each group of accounts sharing a name.
		boolean addTitle = i == 0;
		Account previousAccount = null;
		if (i == 0) {
		    addTitle = true;
		} else {
		    previousAccount = (Account) accounts.get(i - 1);
		    // For names A, A, B, titles go before rows 0 and 2. Each title shows the code and
		    // display name of the first account in its run, so accounts with the same name must be
		    // next to each other to share a title.
		    if (!previousAccount.getName().equals(account.getName())) {
			addTitle = true;
		    }
		}
		if (addTitle) {
		    baddge = new AccountTitleListItem(getContext());
		    baddge.setPrimaryText(account.getCode());
		    baddge.setSecondaryText(account.getDisplayName());
		    baddge.showSecondaryText();
		    list.add(baddge);
		}
		// The account's branch is passed as the formatted account number.
		item = new AccountContextMenuItem(this, account, account.getBranch());
		// Parity follows the account index, not the list position, so title rows don't shift the
		// alternation.
		if (i % 2 == 0) {
		    item.setBackgroundAttr(AttrIds.s_list_item_background_even);
		} else {
		    item.setBackgroundAttr(AttrIds.s_list_item_background_odd);
		}
		list.add(item);
	    }
	}
    }

    @Override
    public final String getSummaryText(int position) {
	String result = "";
	// A missing summary list or a position outside 0..size-1 gives an empty string.
	if (summaries != null && position >= 0 && position < summaries.size()) {
	    BalanceRecord record = summaries.getRecord(position);
	    String currencyCode = record.getName();
	    // The record's name is used as the currency code to look up the number of decimal digits
	    // in CurrencyRegistry.
	    int currencyDecimals = CurrencyRegistry.getInstance().getCurrency(currencyCode).getDigits();
	    result = ViewHelper.joinWithSpace(AmountFormatter.format(record.getAmount(), currencyDecimals), currencyCode);
	}
	return result;
    }

}
