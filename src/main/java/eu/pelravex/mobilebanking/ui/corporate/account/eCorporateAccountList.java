package eu.pelravex.mobilebanking.ui.corporate.account;

import app.resources.AnimationIds;
import app.resources.StringIds;

import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingList;

/**
 * List screen of the accounts in one currency, for AccountsByCurrencyList.
 */
public class eCorporateAccountList extends eMobileBankingList {

    @Override
    protected final void onStateChanged(BuildReason reason) {
        // The base class handles the state change first. The title and the fade-in animation are
        // applied afterwards, on every state change.
        super.onStateChanged(reason);
        setTitle(StringIds.IDS_CORPO_ACC_LIST_FORM_TITLE);
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, AnimationIds.layout_fade_in);
        getListView().setLayoutAnimation(controller);
    }

    @Override
    public final int getWindowId() {
        // The same id 7 that AccountsByCurrencyList inherits for its data source.
        return 7;
    }
}
