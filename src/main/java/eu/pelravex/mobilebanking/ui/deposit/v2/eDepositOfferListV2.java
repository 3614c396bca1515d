/*
 * Lists deposit offers and behaves in one of two ways depending on the controller's isEditable.
 * When editable, tapping an offer opens window 40 with the controller's title and the offer key.
 * Otherwise the list works as a picker. It accepts only offers whose currency equals the
 * controller's getOfferId value, closes itself, and returns the key to the caller through
 * onCloseRequested.
 */
package eu.pelravex.mobilebanking.ui.deposit.v2;

import app.util.ResourceHelper;
import app.resources.AnimationIds;
import app.resources.StringIds;
import pelmedor.OfferItem;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingList;

public class eDepositOfferListV2 extends eMobileBankingList {
    private String selectedOfferId = null;


	@Override
	protected final String getEmptyText() {
		return ResourceHelper.getContextString(this, StringIds.IDS_DEPOSIT_OFFER_EMPTY_GRID);
	}

	@Override
	protected final void onStateChanged(BuildReason reason) {
		super.onStateChanged(reason);

		this.setTitle(StringIds.IDS_DEPOSIT_OFFER_FORM_TITLE);
		final LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, AnimationIds.layout_cascade_scale);
		getListView().setLayoutAnimation(controller);
	}

	/**
	* Form close handler. Sends offer id into a calling form.
	*/
	@Override
	public final void onCloseRequested(CloseReason reason) {
		super.onCloseRequested(reason);

		// Closes caused by a child result leave the result untouched; any other close sets result
		// code 100 with the offer id extra.
		if (reason != CloseReason.Close_By_Child_Result) {
			final Intent dataBundle = new  Intent();

			// Editable mode or the back button returns the int -1; otherwise it returns the stored
			// key, which is still null if no offer was accepted.
			if (((DepositOfferTypeForm)getListController()).isEditable() || CloseReason.Back_Button_Clicked == reason){
				dataBundle.putExtra("eu.pelravex.mobilebanking.SelectedDepositOfferId", -1);
			}else{
				dataBundle.putExtra("eu.pelravex.mobilebanking.SelectedDepositOfferId", selectedOfferId);
			}
			this.setResult(100, dataBundle);
		}
	}

	@Override
	public final int getWindowId() {
		return 39;
	}


	@Override
	public void onItemClick(AdapterView l, View v, int position, long id) {
		OfferItem offerItem = ((OfferItem) l.getItemAtPosition(position));
		// This local variable shadows the field; the field is set only when an offer is accepted
		// below.
		String selectedOfferId = offerItem.getKey();

		if (((DepositOfferTypeForm)getListController()).isEditable()){
			try {
			    final String accountName = ((DepositOfferTypeForm)getListController()).getTitle();

			    final  WindowLauncherBuilder windowBuilder =	eWindowManager.newBuilder(40);
			    // The controller's title is sent under both keys.
			    windowBuilder.withString("SRC_ACCOUNT_ID", accountName);
			    windowBuilder.withString("PARAMETR", accountName);
			    windowBuilder.withString("DEPOSIT_OFFER_ID", selectedOfferId);
			    windowBuilder.start();
			} catch (final Exception e) {
				ErrorReporter.showError(e, 506);
			}
		} else {
			if (((DepositOfferTypeForm)getListController()).getOfferId().equals(offerItem.getCurrency())){
                // Stored before the finish message is sent, because onCloseRequested returns this
                // field as the result.
                this.selectedOfferId = selectedOfferId;
				try {
					getListController().sendMessage(new FinishWindowMessage(CloseReason.Closed_By_Developer));
				} catch (final Exception e) {
					ErrorReporter.showError(e, 5683);
				}
			} else {
				// The first line names the tapped offer's currency and the second line the
				// required value from getOfferId.
				String message = ResourceHelper.getFormattedString(StringIds.IDS_DEPOSIT_OFFER_MSG_DEPOSIT_OFFER_CANT_CHOOSEN, new String[]{offerItem.getCurrency()});
				message += "\n" + ResourceHelper.getFormattedString(StringIds.IDS_DEPOSIT_OFFER_MSG_CHOOSE_IN_CURRENCY, new String[]{((DepositOfferTypeForm)getListController()).getOfferId()});

				getNavigator().showMessage(getResources().getString(StringIds.IDS_INFORMATION), message);
			}
		}
	}
}
