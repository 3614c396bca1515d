/*
 * Action for the profile-details entry: it opens window -167 with PARAMETR set to the owner
 * profile's secondary key and ITEM_TYPE set to the PROFILE_HISTORY ordinal.
 */
package eu.pelravex.mobilebanking.ui.settings;

import app.products.ProductType;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.base.system.exceptions.ErrorReporter;

import simplelist.Action;

final class ProfileDetailsAction implements Action {
	final ProfileDetailsItem owner;

	ProfileDetailsAction(ProfileDetailsItem owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			WindowLauncherBuilder builder = eWindowManager.newBuilder(-167);
			// The key is held as an Object, so it goes in through withObject rather than
			// withString.
			Object param = owner.profile.getSecondaryKey();
			String PARAMETR = "PARAMETR";
			builder.withObject(PARAMETR, param);
			String ITEM_TYPE = "ITEM_TYPE";
			int ordinal = ProductType.PROFILE_HISTORY.ordinal();
			builder.withInt(ITEM_TYPE, ordinal);
			owner.settings.launchWindow(builder);
		} catch (Exception e) {
			// Any failure is reported through ErrorReporter with code 404.
			ErrorReporter.showError(e, 404);
		}
	}
}
