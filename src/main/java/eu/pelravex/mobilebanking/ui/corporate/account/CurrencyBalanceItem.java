/*
 * One row of the currency list, showing a currency name with its booking and available totals. The
 * label strings are built once in the constructor from the balance record, so bindViews only
 * copies them into three text views of the balance layout. Tapping a row opens an
 * AccountsByCurrencyList keyed by the tapped record's name. This links each currency row to the
 * list of accounts in that currency.
 */
package eu.pelravex.mobilebanking.ui.corporate.account;

import android.view.View;
import android.widget.AdapterView;

import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.AmountFormatter;
import app.util.ResourceHelper;

import balance.view.BalanceRecord;

import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import gridmodel.BaseListItem;

public final class CurrencyBalanceItem extends BaseListItem {

    protected BalanceRecord item;
    protected String currency;
    protected String bookingBalanceText;
    protected String availableBalanceText;
    protected WindowController parentList;

    public CurrencyBalanceItem(WindowController parentList, final BalanceRecord item) {
        super(parentList.getActivityContext().getContext(), item);
        this.item = item;
        this.parentList = parentList;

        currency = item.getName();
        // The booking text uses getBalance and the available text uses getAmount; each is a
        // localized label, ": ", the formatted amount, a space and the currency name.
        bookingBalanceText = ResourceHelper.getString(StringIds.IDS_CORPO_CURR_ITEM1_LIST_LABEL) + ": " + AmountFormatter.format(item.getBalance()) + " " + currency;
        availableBalanceText = ResourceHelper.getString(StringIds.IDS_CORPO_CURR_ITEM2_LIST_LABEL) + ": " + AmountFormatter.format(item.getAmount()) + " " + currency;
    }

    @Override
    protected final void bindViews() {
        helper.setTextById(itemView, ViewIds.balance_currency_amount_currency, currency);
        helper.setTextById(itemView, ViewIds.balance_currency_amount_booking_balance, bookingBalanceText);
        helper.setTextById(itemView, ViewIds.balance_currency_amount_avaialble_balance, availableBalanceText);
    }

    @Override
    public final void onItemClick(AdapterView l, View v, int position, long id) {
        super.onItemClick(l, v, position, id);
        // The record is read from the adapter at the clicked position, not from this row's field,
        // and its name becomes the currency key for the account list.
        BalanceRecord item = (BalanceRecord) l.getItemAtPosition(position);
        try {
            new AccountsByCurrencyList(item.getName()).open();
        } catch (Exception e) {
            // Any exception from opening the account list is shown to the user rather than thrown
            // out of the handler.
            ErrorReporter.showError(e, 0x13b);
        }
    }

    @Override
    public final boolean matchesQuery(String filterString) {
        // Returns false for every filter string.
        return false;
    }

    @Override
    protected final int getLayoutRes() {
        return LayoutIds.balance_currency_account_list_item;
    }

}
