/*
 * List activity for deposit offers, driven by a DepositOfferListForm. In enabled mode, tapping an
 * offer opens a new DepositNewForm for it. In disabled mode, a tap either records the offer and
 * closes the window, or explains that the offer's title does not match the form's currency. On
 * close, the activity returns result code 100 with the chosen offer id, or -1 when the form is
 * enabled or Back was pressed.
 */
package eu.pelravex.mobilebanking.ui.deposit.v1;

import app.resources.AnimationIds;
import app.resources.StringIds;
import app.util.ResourceHelper;
import pelmedor.OfferItem;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingList;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;

public class eDepositOfferListV1 extends eMobileBankingList
{
	protected String selectedOfferId = null;

	@Override
	protected final String getEmptyText()
	{
		return ResourceHelper.getString(this, StringIds.IDS_DEPOSIT_OFFER_EMPTY_GRID);
	}

	@Override
	protected final void onStateChanged(BuildReason reason)
	{
		super.onStateChanged(reason);
		setTitle(StringIds.IDS_DEPOSIT_OFFER_FORM_TITLE);

		LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, AnimationIds.layout_cascade_scale);
		getListView().setLayoutAnimation(controller);
	}

	@Override
	public final void onCloseRequested(CloseReason reason)
	{
		super.onCloseRequested(reason);
		Intent intent = new Intent();
		// The -1 goes in as an int extra and a chosen id as a String extra under the same key;
		// selectedOfferId stays null if no offer was picked.
		if (((DepositOfferListForm) getListController()).isEnabled() || CloseReason.Back_Button_Clicked == reason)
		{
			intent.putExtra("eu.pelravex.mobilebanking.SelectedDepositOfferId", -1);
		}
		else
		{
			intent.putExtra("eu.pelravex.mobilebanking.SelectedDepositOfferId", selectedOfferId);
		}
		setResult(100, intent);
	}

	@Override
	public final int getWindowId()
	{
		return 39;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		OfferItem item = (OfferItem) parent.getItemAtPosition(position);
		String code = item.getName();
		if (((DepositOfferListForm) getListController()).isEnabled())
		{
			try
			{
				// DepositNewForm rejects only a null id, so the empty context id is accepted, and
				// the tapped offer's name is passed in the currency code position.
				DepositNewForm form = new DepositNewForm("", code);
				form.open();
			}
			catch (Exception e)
			{
				ErrorReporter.showError(e, 29);
			}
		}
		else
		{
			// Example: with the form's currency EUR, an offer titled EUR is accepted, while one
			// titled USD shows a message naming USD and asking for EUR.
			if (((DepositOfferListForm) getListController()).getCurrency().equals(item.getTitle()))
			{
				this.selectedOfferId = code;
				try
				{
					// Closed_By_Developer is not Back_Button_Clicked, so onCloseRequested returns
					// this selectedOfferId while the form is disabled.
					this.getListController().sendMessage(new FinishWindowMessage(CloseReason.Closed_By_Developer));
				}
				catch (Exception e)
				{
					ErrorReporter.showError(e, 5681);
				}
			}
			else
			{
				String message = ResourceHelper.getFormattedString(StringIds.IDS_DEPOSIT_OFFER_MSG_DEPOSIT_OFFER_CANT_CHOOSEN, new String[]
					{ item.getTitle() });
				message += "\n" + ResourceHelper.getFormattedString(StringIds.IDS_DEPOSIT_OFFER_MSG_CHOOSE_IN_CURRENCY, new String[]
					{ ((DepositOfferListForm) getListController()).getCurrency() });
				getNavigator().showMessage(getResources().getString(StringIds.IDS_INFORMATION), message);
			}
		}
	}
}
