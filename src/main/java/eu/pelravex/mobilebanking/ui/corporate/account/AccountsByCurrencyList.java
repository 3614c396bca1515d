/*
 * Lists only the accounts whose currency code matches the key passed to the constructor. showForm
 * must run before populate, because it fills accounts2 from the service locator after the base
 * form is shown. Until then populate adds nothing, and it also adds nothing when the source is
 * empty. Each account must carry flag 0 and match the currency, and is wrapped by
 * createAccountItem into a CorporateAccountItem tied to this list.
 */
package eu.pelravex.mobilebanking.ui.corporate.account;

import android.content.Context;
import android.content.Intent;

import app.products.ServiceLocator;
import app.query.QueryCollection;

import accountmodel.Account;
import accountmodel.AccountDescriptor;

import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.account.AccountSummaryList;
import gridmodel.BaseListItem;

import java.util.List;

public final class AccountsByCurrencyList extends AccountSummaryList {

    /**
     * Compared with equals, so the match is exact and case-sensitive; it is set once from the
     * constructor key.
     */
    protected String currency;

    protected AccountDescriptor accounts2;

    public AccountsByCurrencyList(String key) {
        currency = key;
    }

    @Override
    public final Intent createIntent(Context context) {
        return new Intent(context, eCorporateAccountList.class);
    }

    @Override
    protected final BaseListItem createAccountItem(final Account account) {
        return new CorporateAccountItem(this, account);
    }

    @Override
    protected final void populate(List items) {
        // Example: accounts in "EUR", "USD" and "EUR", all with flag 0, and currency "EUR" give
        // two items, in source order.
        if (accounts2 != null && accounts2.size() > 0) {
            for (int i = 0; i < accounts2.size(); i++) {
                Account account = accounts2.getAccountAt(i);

                if (account.hasFlag((byte) 0)) {
                    BaseListItem item = createAccountItem(account);

                    if (account.getCurrencyCode().equals(currency)) {
                        items.add(item);
                    }
                }
            }
        }
    }

    @Override
    public final void showForm(QueryCollection descriptor) throws CodedException {
        super.showForm(descriptor);
        accounts2 = ServiceLocator.getAccountsService();
    }
}
