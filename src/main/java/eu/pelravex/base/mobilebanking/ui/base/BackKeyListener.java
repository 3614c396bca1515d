/*
 * Handles the back key on a fragment's dialog window. When the key is released, the fragment's
 * handleBack runs first, and only if it declines is the result cancelled and the active controller
 * closed.
 */
package eu.pelravex.base.mobilebanking.ui.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyListener implements DialogInterface.OnKeyListener {
    final BaseFragment fragment;

    BackKeyListener(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        boolean ret = true;
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            if (!this.fragment.handleBack()) {
                this.fragment.setResult(Activity.RESULT_CANCELED, null);
                this.fragment.getActiveController().closeWithReason(CloseReason.Back_Button_Clicked);
            }
        } else {
            // Other keys, and the key-down of back, are left to the dialog's default handling.
            ret = false;
        }
        return ret;
    }
}
