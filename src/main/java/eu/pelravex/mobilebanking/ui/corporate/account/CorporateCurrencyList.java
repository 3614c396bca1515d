/*
 * Loads balances grouped by currency and shows one CurrencyBalanceItem per record. The constructor
 * queues a package key with the loader. showForm then takes the balance group from the service
 * locator. populate turns each record into a row in index order, or leaves the list empty if the
 * group is null or has no records. The data source uses window 115, the same id the hosting screen
 * reports.
 */
package eu.pelravex.mobilebanking.ui.corporate.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.offline.PackageKey;
import app.products.ServiceLocator;
import app.query.QueryCollection;

import balance.view.BalanceGroup;
import balance.view.BalanceRecord;

import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;

import java.util.List;

import menu.WindowDescription;

public final class CorporateCurrencyList extends BaseMobileBankingList {

    protected BalanceGroup currencies;

    public CorporateCurrencyList(Bundle bundle) {
        super(bundle);
        // Queued in the constructor, so the request exists before showForm reads the balance
        // group.
        loader.enqueue(new PackageKey("BS"));
    }

    @Override
    public final Intent createIntent(Context context) {
        // Returns null, so no intent is built to open this list by itself.
        return null;
    }

    @Override
    protected final void populate(List items) {
        if (currencies != null && currencies.size() > 0) {
            int size = currencies.size();
            for (int i = 0; i < size; i++) {
                BalanceRecord record = currencies.getRecord(i);
                items.add(new CurrencyBalanceItem(this, record));
            }
        }
    }

    @Override
    public final void showForm(QueryCollection descriptor) throws CodedException {
        super.showForm(descriptor);
        try {
            currencies = ServiceLocator.getBalanceGroup();
        } catch (Exception e) {
            // Any failure while fetching the group is rethrown as an application error, and
            // populate then never reads a half-set field.
            ErrorReporter.rethrowAsAppError(e, 316);
        }
    }

    @Override
    public final WindowDescription createDataSource() {
        return new WindowDescription(115);
    }
}
