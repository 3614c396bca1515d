package app.broker.history;

import static org.junit.Assert.assertTrue;

import java.util.List;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.query.PostQuery;
import eu.pelravex.base.system.eWindowManager;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.TestBank;

/** The orders history (window 232) lists the orders carried out on the active account, by trade day; each opens its details. */
@RunWith(RobolectricTestRunner.class)
public class OrdersHistoryTest {
	@Before
	public void startBank() {
		TestBank.start();
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	@Test
	public void listsTheOrdersCarriedOutByDay() {
		SignIn.jonas();
		Activity window = Screens.launch(eWindowManager.newBuilder(232));
		// Four rows: the orders are rows 1 and 3, under their trade days.
		Screens.waitFor("the orders", () -> Screens.list(window) != null && Screens.list(window).getAdapter() != null
				&& Screens.list(window).getAdapter().getCount() == 4);
		List<String> rows = Screens.rows(Screens.list(window));
		assertTrue(rows.get(1), rows.get(1).startsWith("APG1L Apranga | SALE"));
		assertTrue(rows.get(1), rows.get(1).contains("150/150 | Price:  | 2.41 EUR"));
		assertTrue(rows.get(3), rows.get(3).startsWith("APG1L Apranga | PURCHASE"));

		Screens.tapItem(Screens.list(window), 1);
		Activity details = Screens.startNext();
		Screens.waitFor("the order's details", () -> Screens.withText(details, "Sale") != null);
		String shown = String.join("\n", Screens.rows(Screens.list(details)));
		assertTrue(shown, shown.contains("Units | 150") && shown.contains("Price | 2.41 EUR"));
	}

	@Test
	public void listsTheOrdersOfTheActiveAccountOnly() {
		SignIn.jonas();
		// Makes INV-1002 the active account, and reloading IA gives window 232 that account, so
		// only its two rows are listed.
		SignIn.send(new PostQuery("OBJECTS_EXECUTE_ACTION", new String[] { "1", "30", "INV-1002" }));
		SignIn.load("IA");
		Activity window = Screens.launch(eWindowManager.newBuilder(232));
		Screens.waitFor("the orders", () -> Screens.list(window) != null && Screens.list(window).getAdapter() != null
				&& Screens.list(window).getAdapter().getCount() == 2);
		List<String> rows = Screens.rows(Screens.list(window));
		assertTrue(rows.get(1), rows.get(1).startsWith("IGN1L Ignitis grupe | PURCHASE"));
		assertTrue(rows.get(1), rows.get(1).contains("20/20 | Price:  | 21.50 EUR"));
	}
}
