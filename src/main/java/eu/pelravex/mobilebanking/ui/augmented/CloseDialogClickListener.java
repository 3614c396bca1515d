/*
 * Closes the augmented screen with reason Closed_From_Message when the user answers the no-camera
 * dialog.
 */
package eu.pelravex.mobilebanking.ui.augmented;

import android.content.DialogInterface;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;

/**
 * Listener okna dialogowego, ktore pojawia sie gdy nastapi problem
 */

final class CloseDialogClickListener implements DialogInterface.OnClickListener {
	final AugmentedFragment activity;

    ///Konstruktor
    CloseDialogClickListener(AugmentedFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
		// Any button closes the screen; which is ignored.
		activity.getBankingController().closeWithReason(CloseReason.Closed_From_Message);
}
}
