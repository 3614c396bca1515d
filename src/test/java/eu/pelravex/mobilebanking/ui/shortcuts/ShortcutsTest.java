package eu.pelravex.mobilebanking.ui.shortcuts;

import static org.junit.Assert.assertEquals;

import java.util.List;

import android.app.Activity;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import eu.pelravex.base.system.eWindowManager;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.TestBank;

/**
 * The shortcut choice (window -119, package "CL"): the customer ticks the shortcuts wanted, within
 * the bank's limit, and confirms; the bank keeps the choice (post SET_CL).
 */
@RunWith(RobolectricTestRunner.class)
public class ShortcutsTest {
	@Before
	public void signIn() {
		TestBank.start();
		SignIn.jonas();
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	private static Activity open() {
		Activity activity = Screens.open(eWindowManager.newBuilder(-119).withString("PARAMETR", "EMB_SHORTCUTS"));
		Screens.waitFor("the shortcuts", () -> Screens.list(activity) != null && Screens.list(activity).getAdapter().getCount() > 0);
		return activity;
	}

	private static ShortcutListModel model(Activity activity) {
		return (ShortcutListModel) ((ShortcutListActivity) Screens.fragment(activity)).getModel();
	}

	private static void tap(Activity activity, String row) {
		ListView list = Screens.list(activity);
		List<String> rows = Screens.rows(list);
		Screens.tapItem(list, rows.indexOf(row));
	}

	@Test
	public void chosenShortcutsAreKept() {
		Activity activity = open();
		// RATES starts unticked, while HISTORY is ticked from the start.
		assertEquals(Boolean.FALSE, model(activity).checkedState.get("RATES"));
		tap(activity, "Exchange rates");
		// OK sends the choice to the bank, and the window closes once the bank has taken it.
		Screens.withText(activity, "OK").performClick();
		Screens.waitFor("the window closed", () -> activity.isFinishing());

		Activity again = open();
		assertEquals(Boolean.TRUE, model(again).checkedState.get("RATES"));
		// The shortcut already ticked stays ticked alongside the new one.
		assertEquals(Boolean.TRUE, model(again).checkedState.get("HISTORY"));
	}

	@Test
	public void noMoreThanTheLimitCanBeTicked() {
		Activity activity = open();
		tap(activity, "Exchange rates");
		tap(activity, "Payments");
		// Ticking does not change the order of the rows.
		assertEquals("[Accounts, Payments, Own transfer, Payment, History, Exchange rates, Messages]",
				Screens.rows(Screens.list(activity)).toString());
		tap(activity, "Own transfer");
		assertEquals(Boolean.TRUE, model(activity).checkedState.get("OWN_TRANSFER"));

		// With HISTORY and these four, five are ticked, which is the limit.
		tap(activity, "Messages");
		assertEquals(Boolean.TRUE, model(activity).checkedState.get("MESSAGES"));
		// A sixth tick is refused: the row stays unticked, the count stays at 5, and one toast
		// tells why.
		tap(activity, "Payment");
		assertEquals(Boolean.FALSE, model(activity).checkedState.get("PAYMENT"));
		assertEquals(5, model(activity).countChecked());
		assertEquals(1, ShadowToast.shownToastCount());
	}
}
