package eu.pelravex.mobilebanking.ui.forex.menu;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.items.ItemData;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.mobilebanking.ui.forex.pairrates.eForexPairRatesList_v2;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.TestBank;

/** The forex menu (window -123) lists the bank's forex windows and opens them. */
@RunWith(RobolectricTestRunner.class)
public class ForexMenuTest {
	@Before
	public void startBank() {
		TestBank.start();
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	@Test
	public void listsTheForexWindowsAndOpensTheChosenOne() {
		SignIn.jonas();
		eForexMenuList menu = Screens.launch(eWindowManager.newBuilder(-123));
		ListView list = menu.getListView();
		// Four windows, from the pair rates first to the settings last.
		Screens.waitFor("the forex windows", () -> list.getCount() == 4);
		assertEquals("Currency pair rates", ((ItemData) list.getItemAtPosition(0)).getTitle());
		assertEquals("Forex settings", ((ItemData) list.getItemAtPosition(3)).getTitle());

		// Only the started intent is checked; the pair-rates window itself is not started.
		Screens.tapItem(list, 0);
		assertEquals(eForexPairRatesList_v2.class.getName(), Screens.nextStarted().getComponent().getClassName());
	}
}
