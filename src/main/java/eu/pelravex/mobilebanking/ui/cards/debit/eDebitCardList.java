/*
 * List screen for debit cards, window 14, targeted by DebitCardListModel.createIntent. On every
 * state change it sets the title and a cascade layout animation, and for an empty list it shows
 * the model's empty-list text or the default message.
 */
package eu.pelravex.mobilebanking.ui.cards.debit;

import app.resources.AnimationIds;
import app.resources.StringIds;
import app.util.ResourceHelper;

import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingList;

public class eDebitCardList extends eMobileBankingList {

	@Override
	public final int getWindowId() {
		return 14;
	}

	@Override
	protected final boolean isRefreshEnabled() {
		return true;
	}


	@Override
	protected final void onStateChanged(BuildReason reason) {
		super.onStateChanged(reason);
		this.setTitle(StringIds.IDS_DBTCARD_LIST_FORM_TITLE);
		// The animation is reloaded and applied on each state change, not only the first.
		LayoutAnimationController lacc = AnimationUtils.loadLayoutAnimation(this, AnimationIds.layout_cascade_scale);
		this.getListView().setLayoutAnimation(lacc);
	}

    @Override
    protected final String getEmptyText() 
    {
      this.getListController();
      String txt = DebitCardListModel.getEmptyListText();
      // Both null and empty text fall back to the default resource string.
      if (txt == null || txt.equals(""))
        return ResourceHelper.getContextString(this, StringIds.IDS_DBTCARD_LIST_EMPTY_LIST);
      else
        return txt;
    }
	
}
