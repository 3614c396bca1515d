/*
 * Key listener that submits the login form on a key-down of Enter or the D-pad center, whether or
 * not the login button is enabled.
 */
package eu.pelravex.mobilebanking.ui.access.login;

import android.view.KeyEvent;
import android.view.View;

final class FirstStageEnterKeyListener implements View.OnKeyListener {
    final eLoginFirstStageForm form;

    FirstStageEnterKeyListener(eLoginFirstStageForm form) {
        this.form = form;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Key down of Enter (66) or D-pad center (23)
        if(event.getAction() == 0 && (keyCode == 66 || keyCode == 23)) {
            this.form.submitLogin();
            // The key down is consumed here; the matching key up and every other key return false
            // and keep their default handling.
            return true;
        } else {
            return false;
        }
    }
}
