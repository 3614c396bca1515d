/*
 * Another credit card list screen, built on eMobileBankingList with refresh enabled.
 * onStateChanged sets the title and a cascading layout animation after the base handling.
 * getEmptyText takes the first card number from the CreditCardListForm controller and falls back
 * to the empty-list string when that is null.
 */
package eu.pelravex.mobilebanking.ui.cards.credit;

import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import app.resources.AnimationIds;
import app.resources.StringIds;
import app.util.ResourceHelper;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingList;

public class eCreditCardList extends eMobileBankingList
{
	@Override
	public final int getWindowId()
	{
		return 28;
	}

	@Override
	protected final boolean isRefreshEnabled()
	{
		return true;
	}
	
	@Override
	protected final String getEmptyText()
    {
        // The cast requires the list controller to be a CreditCardListForm; exceptions here are
        // not caught.
        String  msg = ((CreditCardListForm) getListController()).getFirstCardNumber();

        if(msg == null)
        {
            msg = ResourceHelper.getContextString(this, StringIds.IDS_CRDTCARD_LIST_EMPTY_LIST);
        }

        return msg;
    }


    @Override
    protected final void onStateChanged(BuildReason buildReason)
    {
        super.onStateChanged(buildReason);
        setTitle(StringIds.IDS_CRDTCARD_LIST_FORM_TITLE);

        LayoutAnimationController anim = AnimationUtils.loadLayoutAnimation(this, AnimationIds.layout_cascade_scale);
        getListView().setLayoutAnimation(anim);

    }
}
