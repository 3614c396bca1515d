package eu.pelravex.mobilebanking.ui.makler;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ia.IaGroup;
import app.offline.PackageKey;
import app.resources.ViewIds;
import client.ClientSession;
import eu.pelravex.base.system.eWindowManager;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.StockScreens;
import testsupport.TestBank;

/**
 * The brokerage accounts to switch to (window 208, from the account bar of a brokerage window):
 * the active account is not offered, and the one tapped becomes the active account, whose
 * financial instruments (-161) the brokerage windows then show.
 */
@RunWith(RobolectricTestRunner.class)
public class BrokerAccountListTest {
	@Before
	public void startBank() {
		TestBank.start();
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	@Test
	public void theAccountTappedBecomesTheActiveOne() {
		SignIn.jonas();
		// The brokerage accounts ("IA") must be loaded before the brokerage windows read them.
		SignIn.load("IA");
		Activity history = Screens.launch(eWindowManager.newBuilder(230).withString("PARAMETR", "INV-1001"));
		StockScreens.waitForRows(history, ViewIds.simple_list_list_body, 8);
		assertEquals("Brokerage account | Jonas Petraitis - 73000-1001", Screens.text(history.findViewById(ViewIds.account_bar_text_layout)));

		history.findViewById(ViewIds.account_bar_text_layout).performClick();
		Activity accounts = Screens.startNext();
		StockScreens.waitForRows(accounts, ViewIds.simple_list_list_body, 2);
		// The first row is a header; the active INV-1001 is not offered, so only the other account
		// is listed.
		assertEquals(Arrays.asList("Switch to account", "Pension savings account | Jonas Petraitis - 73000-1002"),
				Screens.rows(Screens.list(accounts)));

		// Index 1 skips the header.
		Screens.tapItem(Screens.list(accounts), 1);
		// The switch goes through the bank, so the test waits until the session's "IA" group names
		// INV-1002 as active.
		Screens.waitFor("the bank's answer", () -> "INV-1002".equals(((IaGroup) ClientSession.getInstance().fetch(new PackageKey("IA"))).getIac().findActive().getName()));
		Activity instruments = Screens.launch(eWindowManager.newBuilder(-161));
		StockScreens.waitForRows(instruments, ViewIds.simple_list_list_body, 2);
		// Window -161 now shows the instruments of the newly active account.
		assertEquals(Arrays.asList("Shares", "IGN1L | 1.83 | % | Ignitis grupe"), Screens.rows(Screens.list(instruments)));
	}
}
