/*
 * Controller that opens eTokenTransactionForm as window -3987 and loads no data for it.
 */
package eu.pelravex.mobilebanking.ui.token;

import android.content.Context;
import android.content.Intent;

import menu.WindowDescription;

import app.query.QueryCollection;

import eu.pelravex.mobilebanking.ui.form.BankingFormBase;

public final class TokenTransactionAction extends BankingFormBase {
    public TokenTransactionAction() {
        super();
    }
    
    @Override
    public final Intent createIntent(final Context context) {
        return new Intent(context, eTokenTransactionForm.class);
    }
    
    @Override
    public final WindowDescription getWindowDescription() {
        // -3987 must match the value eTokenTransactionForm.getWindowId returns.
        return new WindowDescription(-3987);
    }
    
    @Override
    public final void showForm(QueryCollection lastCollection) {
        
    }
}
