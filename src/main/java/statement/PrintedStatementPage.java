/*
 * Model of the printed statement form. The constructor queues the AA package, and showForm stores
 * the accounts service's entries, filtered with byte 14, as the list the fragment shows.
 * requestStatement hands the chosen account and date range to app storage along with this page's
 * controller.
 */
package statement;

import app.offline.PackageKey;
import app.products.ServiceLocator;
import app.query.QueryCollection;
import util.BundleField;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import accountmodel.AccountDescriptor;

import menu.WindowDescription;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.form.BankingFormBase;

import java.util.Date;
import java.util.List;

public final class PrintedStatementPage
extends BankingFormBase {
    private List statements;
    /**
     * Filled from the PARAMETR bundle key. A non-null value makes the fragment preselect and lock
     * that account, and it is part of the window description.
     */
    @BundleField(key="PARAMETR")
    private String accountId;
    private AccountDescriptor accounts;

    public PrintedStatementPage(Bundle extras) {
        super(extras);
        commandChannel.enqueue(new PackageKey("AA"));
    }

    public final void requestStatement(String accountId, Date dateFrom, Date dateTo) {
        eMobileBankingApp.getInstance().getStorage().requestStatement(this.getController(), accountId, dateFrom, dateTo);
    }

    @Override
    public final WindowDescription getWindowDescription() {
        return new WindowDescription(141, accountId);
    }

    public final String getAccountId() {
        return this.accountId;
    }

    public final List getStatements() {
        return this.statements;
    }
    
    @Override
    public final Intent createIntent(Context context) {
        return new Intent(context, PrintedStatementFragment.class);
    }
    
    @Override
    public final void showForm(QueryCollection collection) {
        AccountDescriptor accountsService = ServiceLocator.getAccountsService();
        this.accounts = accountsService;
        this.statements = this.accounts.filterToList((byte)14);
    }
    
}
