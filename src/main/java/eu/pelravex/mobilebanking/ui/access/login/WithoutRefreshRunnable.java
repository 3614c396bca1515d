/*
 * Deferred action that LoginController.showForm passes to ErrorReporter.showErrorThen when the
 * single profile is rejected. It sends MSG_FINISH_ACTIVITY with the Without_Refresh ordinal as
 * request code, and rethrows any failure as an unchecked RuntimeException.
 */
package eu.pelravex.mobilebanking.ui.access.login;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;

final class WithoutRefreshRunnable implements Runnable {

    final LoginController loginController;

    WithoutRefreshRunnable(LoginController loginController) {
        this.loginController = loginController;
    }

    @Override
    public final void run() {
        WindowMessage m = new WindowMessage(WindowMessage.MSG_FINISH_ACTIVITY);
        m.requestCode = CloseReason.Without_Refresh.ordinal();

        try {
            this.loginController.sendMessage(m);
        } catch (Exception e) {
            throw new RuntimeException();
        }
    }
}
