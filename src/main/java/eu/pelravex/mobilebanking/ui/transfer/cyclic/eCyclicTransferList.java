/*
 * List screen of cyclic transfers with window id 179, refresh enabled, an empty-list message and a
 * fade-in layout animation. Each state change resets the title and animation after the base
 * handling. A click branches on item type: a LoginParams at position 0 opens the default item, a
 * CniRecord opens its details if allowed, and anything else opens the new cyclic transfer type
 * submenu.
 */
package eu.pelravex.mobilebanking.ui.transfer.cyclic;

import app.login2.LoginParams;
import app.query.SourceType;
import app.resources.AnimationIds;
import app.resources.StringIds;
import app.util.ResourceHelper;
import cn.CniRecord;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingExtendList;
import eu.pelravex.mobilebanking.ui.submenu.SubMenuData;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;

public class eCyclicTransferList extends eMobileBankingExtendList {

    @Override
    public int getWindowId() {
        return 179;
    }

    @Override
    protected String getEmptyText() {
        return ResourceHelper.getString(StringIds.IDS_CYCLE_TRANSFER_LIST_EMPTY);
    }

    @Override
    protected boolean isRefreshEnabled() {
        return true;
    }

    @Override
    protected void onStateChanged(BuildReason reason) {
        super.onStateChanged(reason);
        setTitle(StringIds.IDS_CYCLE_TRANSFER_LIST_FORM_TITLE);
        // The animation is loaded and set again after super on every state change, so it applies
        // to the rebuilt list.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, AnimationIds.layout_fade_in);
        getListView().setLayoutAnimation(controller);

    }

    @Override
    public void onItemClick(AdapterView adapter, View view, int position, long id) {
        Object object = adapter.getItemAtPosition(position);
        // Both conditions are needed; a LoginParams at any other position falls to the else branch
        // and, not being a CniRecord, opens the submenu.
        if (position == 0 && object instanceof LoginParams) {
            openDefaultItem();
        } else {
            Object item = adapter.getItemAtPosition(position);
            if (item instanceof CniRecord) {
                // Flag 1 gates the details screen; a record without it gets a caution message
                // instead.
                if (((CniRecord) item).hasFlag((byte) 1)) {
                    CyclicTransferDetails details = new CyclicTransferDetails((CniRecord) item);
                    try {
                        details.open();
                    } catch (Exception e) {
                        ErrorReporter.showError(e, 5510);
                    }
                } else {
                    getNavigator()
                            .showMessage(ResourceHelper.getString(StringIds.IDS_CAUTION), ResourceHelper.getString(StringIds.IDS_VMB_CYCLIC_TRANS_DETAILS_UNAVAILABLE));
                }
            } else {
                try {
                    // The submenu is loaded from the "EMB_NEW_CYCLIC_TRANSFER_TYPE" key with the
                    // XML_DEMO source. Failures are only printed, and no message is shown to the
                    // user.
                    new SubMenuData("EMB_NEW_CYCLIC_TRANSFER_TYPE", SourceType.XML_DEMO).open();
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }

    }
}
