package eu.pelravex.mobilebanking.ui.access.login;

import android.view.KeyEvent;
import android.view.View;

/**
 * Like FirstStageEnterKeyListener, but proceeds only when the login button is enabled.
 */
final class FirstStageEnabledEnterKeyListener implements View.OnKeyListener {
    final eLoginFirstStageForm form;

    FirstStageEnabledEnterKeyListener(eLoginFirstStageForm form) {
        this.form = form;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Key down of Enter (66) or D-pad center (23)
        if(event.getAction() == 0 && (keyCode == 66 || keyCode == 23)) {
            if(this.form.loginButton.isEnabled()) {
                // A confirm key pressed while the button is disabled does nothing. Compare
                // FirstStageEnterKeyListener, which submits regardless.
                eLoginFirstStageForm.performLoginAction(this.form);
            }

            // The confirm key is consumed even when the button is disabled, so it never falls
            // through to other handlers.
            return true;
        } else {
            // Key-up events and all other keys are not consumed and reach other handlers.
            return false;
        }
    }
}
