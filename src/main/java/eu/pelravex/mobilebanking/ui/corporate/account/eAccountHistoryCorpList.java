/*
 * A transaction history list for corporate accounts, registered as window 116, with refresh
 * enabled and a localized empty-list text. Each state change reapplies the title and a fade-in
 * layout animation after the base handling. Tapping a row that holds HistoryData launches window
 * -167. The launch carries the record key under "PARAMETR" and the ACCOUNT_HISTORY product type
 * ordinal under "ITEM_TYPE". Taps on any other kind of row do nothing.
 */
package eu.pelravex.mobilebanking.ui.corporate.account;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;

import app.history.HistoryData;
import app.products.ProductType;
import app.resources.AnimationIds;
import app.resources.StringIds;
import app.util.ResourceHelper;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingExtendList;

public class eAccountHistoryCorpList extends eMobileBankingExtendList {

    @Override
    protected final String getEmptyText() {
        return ResourceHelper.getString(StringIds.IDS_TRANSACTIONS_HISTORY_EMPTY_LIST);
    }


    @Override
    protected final boolean isRefreshEnabled() {
        return true;
    }

    @Override
    protected final void onStateChanged(BuildReason reason) {
        // The base handling runs first; the title and animation are then set again on every state
        // change, not only the first.
        super.onStateChanged(reason);

        setTitle(StringIds.IDS_TRANSACTIONS_HISTORY_FORM_TITLE);

        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, AnimationIds.layout_fade_in);
        getListView().setLayoutAnimation(controller);
    }

    @Override
    public final int getWindowId() {
        return 116;
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The base result is ignored and true is returned for every selection, which marks the
        // selection as handled.
        super.onContextItemSelected(item);

        return true;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public void onItemClick(AdapterView l, View v, int position, long id) {
        Object selectedObject = l.getItemAtPosition(position);

        if (selectedObject instanceof HistoryData) {
            String key = ((HistoryData) selectedObject).getKey();
            eWindowManager.WindowLauncherBuilder builder = eWindowManager.newBuilder(-167);
            builder.withString("PARAMETR", key);
            // The product type is passed as its ordinal int, so the receiving window has to map it
            // back using the same enum order.
            builder.withObject("ITEM_TYPE", ProductType.ACCOUNT_HISTORY.ordinal());
            try {
                builder.start();
            } catch (Exception e) {
                // Launch failures are shown to the user instead of propagating out of the click
                // handler.
                ErrorReporter.showError(e, 0x20e);
            }
        }
    }
}
