/*
 * Activity for the token menu filled by TokenListScreen. Tapping the second row opens the
 * transaction-password form; other rows do nothing beyond the base handling.
 */
package eu.pelravex.mobilebanking.ui.token;

import android.view.View;
import android.widget.AdapterView;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingList;

public class eTokenList extends eMobileBankingList {
    
    @Override
    protected final void onStateChanged(BuildReason reason) {
        super.onStateChanged(reason);
        setTitle("Token");
        // The app is marked active every time the list state changes.
        eMobileBankingApp.getInstance().setActive(true);
    }
    
    @Override
    public final int getWindowId() {
        // Same id as TokenListScreen.createDataSource.
        return -3988;
    }
    
    @Override
    public void onItemClick(AdapterView parent, View v, int position, long id) {
        super.onItemClick(parent, v, position, id);
        
        switch (position) {
        // Position 1 is "Transaction Password" in TokenListScreen.populate; errors while opening
        // are only printed.
        case 1:
            try {
                new TokenTransactionAction().open();
            } catch (Exception exc) {
                exc.printStackTrace();
            }
            break;
        default:
            break;
        }
    }
}
