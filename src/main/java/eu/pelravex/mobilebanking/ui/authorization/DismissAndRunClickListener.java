/*
 * Dialog button handler that dismisses the dialog first and then, if a view click listener was
 * supplied, runs it with a null View, so the wrapped listener must not depend on its view
 * argument.
 */
package eu.pelravex.mobilebanking.ui.authorization;

import android.content.DialogInterface;
import android.view.View;

final class DismissAndRunClickListener implements DialogInterface.OnClickListener {

    DismissAndRunClickListener(ConfirmationController confirmationController, View.OnClickListener onClickListener) {
        this.confirmationController = confirmationController;
        listener = onClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (listener != null) {
            listener.onClick(null);
        }
    }

    final ConfirmationController confirmationController;
    final android.view.View.OnClickListener listener;
}
