/*
 * Action for the limits entry: it opens window -167 with PARAMETR "EMB_User_Limits" and ITEM_TYPE
 * set to the ProductType.UNDEFINED ordinal, as CorrespondenceDataAction does with its own
 * parameter.
 */
package eu.pelravex.mobilebanking.ui.settings;

import app.products.ProductType;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;

import simplelist.Action;

final class LimitsAction implements Action {
    final LimitsItem owner;

    LimitsAction(LimitsItem owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        WindowLauncherBuilder builder = eWindowManager.newBuilder(-167);
        builder.withString("PARAMETR", "EMB_User_Limits");
        builder.withInt("ITEM_TYPE", ProductType.UNDEFINED.ordinal());

        // Only launchWindow is guarded; its exceptions are printed, not reported.
        try {
            owner.settings.launchWindow(builder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
