/*
 * Handles the answer to the credit card confirmation dialog: on the positive button it registers a
 * ConfirmCommunicationCallback on the parent list's controller, then asks the app storage to call
 * restrictCard for the current card's title with that same controller.
 */
package app.creditcard.action;

import android.content.DialogInterface;

import app.card.CardDetails;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

final class ConfirmClickListener implements DialogInterface.OnClickListener
{
	final CreditCardConfirmScreen screen;

	ConfirmClickListener(CreditCardConfirmScreen screen)
	{
		this.screen = screen;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// Any other button does nothing and sends no request.
		if (which == DialogInterface.BUTTON_POSITIVE)
		{
			// The callback is installed before restrictCard is called, so the controller already
			// holds it when the request is made with it.
			screen.parentList.getController().setFailureHandler(new ConfirmCommunicationCallback(this, screen.parentList));
			// Deletes the card stored under the current card's title; the cast assumes getDetails()
			// returns a CardDetails.
			eMobileBankingApp.getInstance().getStorage().restrictCard(screen.parentList.getController(), ((CardDetails) screen.getDetails()).getTitle(), 0, 0);
		}
	}
}
