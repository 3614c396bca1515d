package eu.pelravex.mobilebanking.ui.stocks.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.resources.ViewIds;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.StockScreens;
import testsupport.TestBank;

/**
 * One instrument's details (window 195, as other screens open it with the instrument's id), which
 * the customer may add to the watched instruments.
 */
@RunWith(RobolectricTestRunner.class)
public class StockDetailsTest {
	@Before
	public void startBank() {
		TestBank.start();
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	@Test
	public void showsTheInstrumentAndAddsItToTheWatchedOnes() {
		SignIn.jonas();
		Activity details = open(StockScreens.NAFTA);
		String shown = StockScreens.item(top(details), 0);
		assertTrue(shown, shown.startsWith("Klaipedos nafta | 0.305 EUR | -0.013 | -4.09% | "));

		Screens.withText(details, "Add to watched").performClick();
		assertEquals(View.GONE, details.findViewById(ViewIds.action_bar_bottom_add_to_favorites).getVisibility());
		assertTrue(eMobileBankingApp.getSession().getStockInstrIds().endsWith(";" + StockScreens.NAFTA));
		StockScreens.openList(4);
	}

	@Test
	public void anInstrumentAlreadyWatchedIsNotOfferedAgain() {
		SignIn.jonas();
		Activity details = open(StockScreens.TELIA);
		assertEquals(View.GONE, details.findViewById(ViewIds.action_bar_bottom_add_to_favorites).getVisibility());
	}

	@Test
	public void anInstrumentWithoutATradeTodayShowsItsSinglePrice() {
		SignIn.jonas();
		String shown = StockScreens.item(top(open(StockScreens.LINAS)), 0);
		assertTrue(shown, shown.startsWith("Linas Agro Group | 1.620 EUR single price | 0.000 | - | "));
	}

	private static Activity open(String id) {
		Activity details = Screens.launch(eWindowManager.newBuilder(195).withString("PARAMETR", id));
		Screens.waitFor("the details", () -> top(details).getAdapter() != null && top(details).getAdapter().getCount() == 1
				&& StockScreens.item(top(details), 0).contains("Open"));
		return details;
	}

	private static AdapterView<?> top(Activity details) {
		return (AdapterView<?>) details.findViewById(ViewIds.stocks_details_top_gallery);
	}
}
