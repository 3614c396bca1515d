package eu.pelravex.mobilebanking.ui.concierge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.resources.ViewIds;
import eu.pelravex.base.system.eWindowManager;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.TestBank;

/**
 * The assistance service: its menu (window 168, the bank's "SM" EMB_AC) greets the customer once,
 * shows the client number ("CA") and lists the concierge services; a service opens its details
 * (window 169), which the app carries in its demo package "SS": the adviser's line and the
 * service's description, with a button that tells more.
 */
@RunWith(RobolectricTestRunner.class)
public class ConciergeTest {
	@Before
	public void signIn() {
		TestBank.start();
		SignIn.jonas();
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	/**
	 * Opens window 168 with PARAMETR EMB_AC and waits for its two services.
	 */
	private static Activity openMenu() {
		Activity menu = Screens.launch(eWindowManager.newBuilder(168).withString("PARAMETR", "EMB_AC"));
		Screens.waitFor("the services", () -> Screens.list(menu) != null && Screens.list(menu).getAdapter().getCount() == 2);
		return menu;
	}

	@Test
	public void menuListsTheServicesWithTheClientNumber() {
		Activity menu = openMenu();
		assertEquals("Welcome to the assistance service. Choose how we can help you.", Screens.message(Screens.dialog()));
		// The greeting dialog must be dismissed with its positive button before the list is read.
		Screens.dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(Arrays.asList("Travel assistance | TRAVEL", "Home assistance | HOME"), Screens.rows(Screens.list(menu)));
		// The client number appears on its own schedule, so it is waited for rather than asserted
		// at once.
		Screens.waitFor("the client number", () -> Screens.withText(menu, "1001") != null);
	}

	@Test
	public void serviceShowsItsDetails() {
		Activity menu = openMenu();
		Screens.tapItem(Screens.list(menu), 0);
		// The intent's target class is checked before the window is started from it.
		Intent next = Screens.nextStarted();
		assertEquals(eConciergeDetailsList.class.getName(), next.getComponent().getClassName());
		Activity details = Screens.start(next);
		Screens.waitFor("the details", () -> Screens.list(details) != null && Screens.list(details).getAdapter().getCount() == 2);
		List<String> rows = Screens.rows(Screens.list(details));
		assertEquals("+37052000100 | Adviser line, 24/7", rows.get(0));
		assertTrue(rows.get(1), rows.get(1).contains("Medical help, lost documents and cards"));
		assertNotNull("the service's title", Screens.withText(details, "Travel assistance"));

		// the adviser's icon dials the line
		Screens.list(details).getChildAt(0).findViewById(ViewIds.pelravex_double_line_text_icon_list_item_image).performClick();
		// Uri.encode turns "+" into %2B, so the expected data is "tel:%2B37052000100".
		assertEquals("tel:" + Uri.encode("+37052000100"), Screens.nextStarted().getDataString());

		// the service's own button tells its text
		Button insurance = (Button) Screens.withText(details, "Insurance");
		assertNotNull(insurance);
		insurance.performClick();
		assertEquals("Your travel insurance covers medical costs abroad up to 100000 EUR.", Screens.message(Screens.dialog()));
	}

	/** A service without a button of its own offers the default one, with the general information. */
	@Test
	public void defaultButtonTellsTheGeneralInformation() {
		Activity menu = openMenu();
		Screens.tapItem(Screens.list(menu), 1);
		Activity details = Screens.startNext();
		// The home service has no button of its own, so the default "Call" button appears and
		// shows the general information.
		Screens.waitFor("the details", () -> Screens.withText(details, "Call") != null);
		Screens.withText(details, "Call").performClick();
		assertEquals("Information", Screens.message(Screens.dialog()));
	}
}
