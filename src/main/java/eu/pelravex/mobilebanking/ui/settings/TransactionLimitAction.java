/*
 * Action for the transaction-limit entry: it opens window -150 with PARAMETR "EMB_UserLimit" and
 * no ITEM_TYPE, through the owner's settings provider.
 */
package eu.pelravex.mobilebanking.ui.settings;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;

import simplelist.Action;

final class TransactionLimitAction implements Action {
    final TransactionLimitItem owner;

    TransactionLimitAction(TransactionLimitItem owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        WindowLauncherBuilder builder = eWindowManager.newBuilder(-150);
        builder.withString("PARAMETR", "EMB_UserLimit");
        // Only the launch is guarded, and its exceptions are printed.
        try {
            owner.settings.launchWindow(builder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
