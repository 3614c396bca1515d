/*
 * Registers the help screen under window id -151 and supplies a HelpModel built from the incoming
 * bundle as its controller.
 */
package eu.pelravex.mobilebanking.ui.help;

import android.os.Bundle;

import app.info.InfoActivity;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;

/**
 * Descriptor for help form.
 */
public class HelpFormDescriptor extends InfoActivity {

	@Override
	public final int getWindowId() {
		return -151;
	}

	@Override
	protected final BaseController createController(final Bundle bundle) {
		return new HelpModel(bundle);
	}

}
