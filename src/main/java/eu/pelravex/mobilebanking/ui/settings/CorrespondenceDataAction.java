/*
 * Action for the correspondence-data entry: it opens window -167 with PARAMETR set to
 * "EMB_Correspondence_Data" and ITEM_TYPE set to the ProductType.UNDEFINED ordinal.
 */
package eu.pelravex.mobilebanking.ui.settings;

import app.products.ProductType;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;

import simplelist.Action;

final class CorrespondenceDataAction implements Action {
    final CorrespondenceDataItem owner;

    CorrespondenceDataAction(CorrespondenceDataItem owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The builder is filled before the try, so only launchWindow failures are caught, and they
        // are only printed.
        WindowLauncherBuilder builder = eWindowManager.newBuilder(-167);
        builder.withString("PARAMETR", "EMB_Correspondence_Data");
        builder.withInt("ITEM_TYPE", ProductType.UNDEFINED.ordinal());

        try {
            owner.settings.launchWindow(builder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
