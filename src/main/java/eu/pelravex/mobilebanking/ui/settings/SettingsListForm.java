package eu.pelravex.mobilebanking.ui.settings;

import android.os.Bundle;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import simplelist.SimpleListController;
import simplelist.StaticListProvider;

/**
 * List screen whose entries and controller both come from SettingsListProvider.
 */
public class SettingsListForm extends SimpleListController {

	@Override
	protected final StaticListProvider getProvider() {
		// Each call builds a separate instance, so the provider and the controller each read the
		// login state at their own construction time.
		return new SettingsListProvider();
	}

	@Override
	protected final BaseController createController(Bundle state) {
		return new SettingsListProvider();
	}

	@Override
	public final int getWindowId() {
		return -56;
	}
}
