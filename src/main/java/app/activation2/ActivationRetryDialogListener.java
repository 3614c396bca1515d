/*
 * Retry handler for the status-3 information dialog. Any button press calls requestActivation on
 * the owning listener again.
 */
package app.activation2;

import android.content.DialogInterface;

final class ActivationRetryDialogListener implements DialogInterface.OnClickListener {

    final ActivationCommunicationListener owner;

    ActivationRetryDialogListener(ActivationCommunicationListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.requestActivation();
    }
}
