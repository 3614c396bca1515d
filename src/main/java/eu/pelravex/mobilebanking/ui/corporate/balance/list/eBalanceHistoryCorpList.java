/*
 * Activity for window 112, the balance history list: it supplies the empty-list text and title,
 * enables refresh, animates the list, and opens details for a tapped entry through
 * BalanceHistoryListForm.showDetails.
 */
package eu.pelravex.mobilebanking.ui.corporate.balance.list;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;

import app.payment.PaymentInfo;
import app.resources.AnimationIds;
import app.resources.StringIds;
import app.util.ResourceHelper;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingExtendList;

public class eBalanceHistoryCorpList extends eMobileBankingExtendList
{
	@Override
	protected final String getEmptyText()
	{
		return ResourceHelper.getContextString(this, StringIds.IDS_BALANCES_HISTORY_EMPTY_LIST);
	}

	@Override
	protected final boolean isRefreshEnabled()
	{
		return true;
	}

	@Override
	protected final void onStateChanged(BuildReason reason)
	{
		super.onStateChanged(reason);
		setTitle(StringIds.IDS_BALANCES_HISTORY_FORM_TITLE);
		// The cascade layout animation is loaded and attached again on every state change.
		LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this,
				AnimationIds.layout_cascade_scale);
		getListView().setLayoutAnimation(controller);
	}

	@Override
	public final int getWindowId()
	{
		return 112;
	}

	@Override
	public void onItemClick(AdapterView adapter, View view, int position, long rowID)
	{
		try
		{
			PaymentInfo selectedPayment = (PaymentInfo) adapter.getItemAtPosition(position);
			getListScreen();
			// Opens details by building a controller straight from the entry, rather than
			// launching window 120 with "PARAMETR" as the list item does.
			BalanceHistoryListForm.showDetails(selectedPayment);
		}
		catch (Exception e)
		{
			// Errors use code 227, the same code the list item reports.
			ErrorReporter.showError(e, 227);
		}
	}
}
