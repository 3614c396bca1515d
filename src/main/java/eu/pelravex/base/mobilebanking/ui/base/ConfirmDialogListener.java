/*
 * Click handler for the close-confirmation dialog from BaseFragment.confirmClose; it keeps the
 * fragment and the close reason to use.
 */
package eu.pelravex.base.mobilebanking.ui.base;

import android.content.DialogInterface;

final class ConfirmDialogListener implements DialogInterface.OnClickListener {

    final BaseFragment fragment;
    final CloseReason reason;

    ConfirmDialogListener(BaseFragment baseFragment, CloseReason reason) {
        this.fragment = baseFragment;
        this.reason = reason;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // -1 is DialogInterface.BUTTON_POSITIVE, which closes with the stored reason. -2 is
        // BUTTON_NEGATIVE, which only calls onBuildFinished. Other buttons do nothing.
        if(which == -1) {
            this.fragment.closeWith(this.reason);
        } else if(which == -2) {
            BaseFragment baseFragment = this.fragment;
            CloseReason reason = this.reason;
            baseFragment.onBuildFinished();
        }

    }
}
