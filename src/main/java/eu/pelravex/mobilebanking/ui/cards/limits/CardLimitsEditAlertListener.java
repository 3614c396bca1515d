/*
 * Dialog button handler for eCardLimitsEditForm, attached to the caution shown when the card has
 * no limits. Any button asks the controller to close the window with an undefined close reason,
 * and a failed send is shown with error code 5668.
 */
package eu.pelravex.mobilebanking.ui.cards.limits;

import android.content.DialogInterface;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;

final class CardLimitsEditAlertListener implements DialogInterface.OnClickListener {

	final eCardLimitsEditForm form;

	CardLimitsEditAlertListener(eCardLimitsEditForm form) {
		this.form = form;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		try {
			form.getBankingForm().sendMessage(new FinishWindowMessage(CloseReason.Not_Defined));
		} catch (Exception e1) {
			ErrorReporter.showError(e1, 5668);
		}
	}

}
