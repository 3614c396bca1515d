/*
 * Click listener that submits the login form through submitLogin on every click, with no check of
 * the button's enabled state.
 */
package eu.pelravex.mobilebanking.ui.access.login;

import android.view.View;

final class FormActionClickListener implements View.OnClickListener {
    final eLoginFirstStageForm form;

    FormActionClickListener(eLoginFirstStageForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        this.form.submitLogin();
    }
}
