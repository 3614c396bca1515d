/*
 * Click listener for the login button. When the RememberLoginEnteredByUser feature is active, it
 * saves the typed login as the session's secondary credential, then runs the form's login action.
 */
package eu.pelravex.mobilebanking.ui.access.login;

import android.view.View;

import app.config2.Feature;
import app.util.StringUtils;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

final class FirstStageRememberLoginClickListener implements View.OnClickListener {
    final eLoginFirstStageForm form;

    FirstStageRememberLoginClickListener(eLoginFirstStageForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        if(this.form.getLoginController().getActiveFlags().hasCapability(Feature.RememberLoginEnteredByUser)) {
            try {
                String e = "";
                // Only a visible login field is read; otherwise e stays empty and no credential is
                // stored.
                if(this.form.getLoginController().getActiveFlags().hasCapability(Feature.LoginVisible)) {
                    e = this.form.loginItem.getValue();
                }

                if(!StringUtils.isNullOrEmpty(e)) {
                    eMobileBankingApp.getSession().setSecondaryCredential(e);
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        eLoginFirstStageForm.performLoginAction(this.form);
    }
}
