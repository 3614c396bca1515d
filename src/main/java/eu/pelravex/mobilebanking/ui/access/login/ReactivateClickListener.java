/*
 * Click listener held by LoginController for the reactivation link: it asks a yes/no question
 * through the controller's navigator and hands the answer to an ExitOnClickListener bound to the
 * same controller.
 */
package eu.pelravex.mobilebanking.ui.access.login;

import android.view.View;

import app.resources.StringIds;
import app.util.ResourceHelper;

final class ReactivateClickListener implements View.OnClickListener {

    final LoginController loginController;

    ReactivateClickListener(LoginController loginController) {
        this.loginController = loginController;
    }

    @Override
    public final void onClick(View v) {
        this.loginController.getNavigator().showYesNo(ResourceHelper.getString(StringIds.IDS_CAUTION),
                ResourceHelper.getString(StringIds.IDS_LOGON_MSG_QUERY_REACTIVATE),
                new ExitOnClickListener(this.loginController));
    }
}
