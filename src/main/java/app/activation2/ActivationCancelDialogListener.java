/*
 * Listener for the back-confirmation dialog. When the user picks the positive (first) button it
 * calls reportLaunch on the application. Any other button closes the dialog with no further
 * action.
 */
package app.activation2;

import android.content.DialogInterface;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

final class ActivationCancelDialogListener implements DialogInterface.OnClickListener {

    final ActivationForm form;

    ActivationCancelDialogListener(ActivationForm form) {
        this.form = form;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON1) {
            eMobileBankingApp.getInstance().reportLaunch();
        }
    }
}
