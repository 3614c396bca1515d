package eu.pelravex.mobilebanking.ui.forex.settings;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.device.DeviceMode;
import app.device.DeviceState;
import app.products.ServiceLocator;
import eu.pelravex.base.mobilebanking.ui.base.form.items.SpinnerFormItem;
import eu.pelravex.base.system.eWindowManager;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.TestBank;

/** The forex settings (window -125) keep the refresh mode and the account a deal uses by default. */
@RunWith(RobolectricTestRunner.class)
public class ForexSettingsTest {
	private static final String SAVINGS = "LT107300000000100029";

	@Before
	public void startBank() {
		TestBank.start();
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	@Test
	public void savesTheRefreshModeAndTheDefaultAccounts() {
		SignIn.jonas();
		Activity window = Screens.launch(eWindowManager.newBuilder(-125));
		ForexSettingsPage page = Screens.fragment(window);
		// The account spinners are keyed by currency and appear only once the accounts have
		// loaded.
		Screens.waitFor("the accounts", () -> page.accountItemsByKey.containsKey("EUR"));
		SpinnerFormItem euros = page.accountItemsByKey.get("EUR");
		// Choice 1 of the euro spinner is expected to be SAVINGS, as the check below shows.
		euros.setSelectedIndex(1);
		// The second choice is the automatic refresh.
		page.refreshKindItem.getRadioButtonAt(1).performClick();
		Screens.withText(window, "Save").performClick();
		// The window closes once the settings are saved; reading them earlier could find the old
		// values.
		Screens.waitFor("the window to close", window::isFinishing);

		// The saved settings are read back after loading "TP".
		SignIn.load("TP");
		assertEquals(SAVINGS, ServiceLocator.getTopUp("EUR").getDefaultAccount());
		assertEquals(DeviceMode.Automatic, DeviceState.getInstance().getMode());
	}
}
