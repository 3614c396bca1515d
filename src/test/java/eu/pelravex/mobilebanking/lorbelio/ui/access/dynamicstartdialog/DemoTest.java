package eu.pelravex.mobilebanking.lorbelio.ui.access.dynamicstartdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.query.SourceType;
import client.ClientSession;
import eu.pelravex.mobilebanking.lorbelio.R;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.ui.eCircleView;
import testsupport.LoginWindow;
import testsupport.Screens;
import testsupport.StartDialog;

/**
 * The start dialog's Demo button: the app runs on the demo answers packed with it (assets
 * xml/common/general/demo), without the bank (none is started here). The login window comes filled
 * in; its steps open the demo customer's main menu, whose windows show the demo's data.
 */
@RunWith(RobolectricTestRunner.class)
public class DemoTest {

	/**
	 * Two accounts, two rows each, total 10450.75 EUR (2450.75 + 8000.00), all read from the demo
	 * answers rather than a bank.
	 */
	@Test
	public void demoOpensTheDemoMainMenuAndItsAccounts() {
		eCircleView circle = circle(demoMenu());
		assertEquals(Arrays.asList("Accounts", "History"), labels(circle));

		circle.selectItem(0);
		Activity accounts = Screens.startNext();
		// Each account fills two rows (name, then currency, number and balance), so the two demo
		// accounts make 4.
		Screens.waitFor("the demo accounts", () -> Screens.list(accounts).getAdapter().getCount() == 4);
		assertEquals(Arrays.asList("Demo current account 0018 | Demo current account", "EUR | CUR01 | 2450.75",
				"Demo savings account 0026 | Demo savings account", "EUR | SAV01 | 8000.00"), Screens.rows(Screens.list(accounts)));
		assertNotNull("the total of the demo accounts", Screens.withText(accounts, "10450.75 EUR"));
	}

	/** The centre logs out of the demo: the start dialog opens again and the app speaks to the bank. */
	@Test
	public void logoutEndsTheDemo() {
		// No bank is running in this class, so leaving the demo must switch the session back to
		// the server without asking one.
		circle(demoMenu()).layout();

		// Window 3333 is the start dialog, opened again when the demo ends.
		assertEquals("3333", Screens.window(Screens.nextStarted()).getId());
		assertFalse(eMobileBankingApp.getSettings().isDemoMode());
		// The demo mode flag and the session's source must both be reset; one without the other
		// leaves the app half in the demo.
		assertEquals(SourceType.SERVER, ClientSession.getInstance().getMode());
	}

	/** Taps Demo and the login window's two steps, as filled in for the demo. */
	private static Activity demoMenu() {
		Activity start = StartDialog.show();
		start.findViewById(R.id.demo_button).performClick();
		Intent loginIntent = Screens.nextStarted();
		// Window -4 is the login window, which the demo opens already filled in.
		assertEquals("-4", Screens.window(loginIntent).getId());
		Activity login = Screens.start(loginIntent);
		// One send for each of the login window's two steps; a single send does not reach the
		// menu.
		LoginWindow.send(login);
		LoginWindow.send(login);
		Activity menu = Screens.startNext();
		// The title bar's back button carries the customer's name, which shows the demo customer
		// is signed in.
		assertEquals("Demo Customer", ((Button) menu.findViewById(eu.pelravex.mobilebanking.R.id.eTitleBar_buttonBack)).getText().toString());
		return menu;
	}

	private static eCircleView circle(Activity menu) {
		final eCircleView circle = (eCircleView) menu.findViewById(eu.pelravex.mobilebanking.R.id.eMenuView_menuView);
		// The menu's items arrive after the window is shown and stay null until then.
		Screens.waitFor("the menu", () -> circle.getItems() != null);
		return circle;
	}

	private static List<String> labels(eCircleView circle) {
		List<String> labels = new ArrayList<String>();
		for (int i = 0; i < circle.getItems().size(); i++) {
			labels.add(circle.getItems().getItem(i).getLabel());
		}
		return labels;
	}
}
