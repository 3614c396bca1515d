/*
 * Menu action that opens the authentication-method window for a result. It builds a launcher with
 * the PARAMETR string and the ordinal of ProductType.UNDEFINED as ITEM_TYPE, then launches it
 * through the provider's form with the value 1710.
 */
package eu.pelravex.mobilebanking.ui.settings;

import app.products.ProductType;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import simplelist.Action;

final class AuthenticationMenuAction implements Action {
	final AuthenticationMenuProvider provider;


	AuthenticationMenuAction(AuthenticationMenuProvider provider) {
		this.provider = provider;
	}


	@Override
	public final void run() {
		WindowLauncherBuilder wlb = eWindowManager.newBuilder(-167).withString("PARAMETR", "EMB_Authentication_Method").withInt("ITEM_TYPE", ProductType.UNDEFINED.ordinal());
		provider.form.launchWindowForResult(wlb, 1710);
	}
}
