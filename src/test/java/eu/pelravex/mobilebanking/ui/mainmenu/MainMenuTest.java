package eu.pelravex.mobilebanking.ui.mainmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.actionbarsherlock.internal.view.menu.ActionMenuItem;

import app.offline.PackageKey;
import app.query.QueryCollection;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.ui.eCircleView;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.TestBank;

/**
 * The main menu (-6; in this app app.settings.SettingsFragment, a MainMenuFragment on a circle):
 * the menu package "MN" of the signed-in profile; a tap opens the item's window or switches the
 * profile, the centre logs out.
 */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	private Activity menu;
	private eCircleView circle;

	@Before
	public void openMainMenu() {
		TestBank.start();
		SignIn.jonas();
		menu = Screens.open(eWindowManager.newBuilder(-6));
		circle = (eCircleView) menu.findViewById(eu.pelravex.mobilebanking.R.id.eMenuView_menuView);
		// The items stay null until the profile's menu package has loaded.
		Screens.waitFor("the menu", () -> circle.getItems() != null);
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	@Test
	public void showsTheMenuOfTheProfile() {
		List<String> labels = new ArrayList<String>();
		for (int i = 0; i < circle.getItems().size(); i++) {
			labels.add(circle.getItems().getItem(i).getLabel());
		}
		assertEquals(Arrays.asList("Accounts", "History", "Transfers", "Debit cards", "Credit cards", "Deposits",
				"Apply for a loan", "Exchange rates", "Rates history", "Services", "Switch to Petraitis Consulting"), labels);
		// The selected item is the centre, and the centre logs out.
		assertEquals("LOGOUT", circle.getItems().getSelectedItem().getId());
		// The title bar's back button shows the signed-in profile's name.
		assertEquals("Jonas Petraitis", ((Button) menu.findViewById(eu.pelravex.mobilebanking.R.id.eTitleBar_buttonBack)).getText().toString());
	}

	@Test
	public void tapOpensTheWindowOfTheItem() {
		// Index 0 is "Accounts", which opens window 7.
		circle.selectItem(0);
		assertEquals("7", Screens.window(Screens.nextStarted()).getId());
	}

	/** "Debit cards" lists the cards of every account: the entry hands on no account. */
	@Test
	public void debitCardsItemListsTheCards() {
		// The indices follow the order asserted in showsTheMenuOfTheProfile, so reordering the
		// menu breaks them; index 3 is "Debit cards".
		circle.selectItem(3);
		Activity cards = Screens.startNext();
		Screens.waitFor("the card", () -> Screens.listOrNull(cards) != null
				&& Screens.rows(Screens.list(cards)).equals(Arrays.asList("Visa Debit 4169 **** **** 2741")));
	}

	/** "Services" opens the services' submenu (window 149) with the bank's entries. */
	@Test
	public void servicesItemOpensTheServicesMenu() {
		// Index 9 is "Services".
		circle.selectItem(9);
		Intent services = Screens.nextStarted();
		assertEquals("149", Screens.window(services).getId());
		Activity list = Screens.start(services);
		Screens.waitFor("the services", () -> Screens.list(list) != null && Screens.rows(Screens.list(list)).contains("Operation history"));
	}

	/**
	 * "Switch to ...": the app acts for that profile (PROFILE) and the main menu opens again, now
	 * the business profile's.
	 */
	@Test
	public void switchItemActsForTheOtherProfile() {
		// The switch entry is always the last item, whatever the profile.
		circle.selectItem(circle.getItems().size() - 1);

		Activity business = Screens.startNext();
		// The login handler's key is now the business profile's, so the app acts for it.
		assertEquals("B2001", eMobileBankingApp.getSettings().getLoginHandler().getKey());
		// The old menu is finished, not left under the business profile's menu.
		assertTrue(menu.isFinishing());
		final eCircleView businessCircle = (eCircleView) business.findViewById(eu.pelravex.mobilebanking.R.id.eMenuView_menuView);
		Screens.waitFor("the menu", () -> businessCircle.getItems() != null);
		assertEquals("Switch to Jonas Petraitis", businessCircle.getItems().getItem(businessCircle.getItems().size() - 1).getLabel());
		assertEquals("Petraitis Consulting", ((Button) business.findViewById(eu.pelravex.mobilebanking.R.id.eTitleBar_buttonBack)).getText().toString());
	}

	/** A change of profile: the options menu's entry closes the menu and opens the profile list. */
	@Test
	public void profilesEntryOpensTheProfileList() {
		MainMenuFragment fragment = Screens.fragment(menu);
		// A hand-built ActionMenuItem carrying the fragment's id reaches the handler without an
		// action bar.
		fragment.onOptionsItemSelected(new ActionMenuItem(menu, 0, fragment.profilesMenuId, 0, 0, "Profiles"));

		Intent list = Screens.nextStarted();
		assertEquals("-5", Screens.window(list).getId());
		// The profile list is opened so that back does not close it.
		assertFalse(list.getBundleExtra("ACTIVITY_BUNDLE").getBoolean("PROFILE_LIST_CLOSE_ON_BACK"));
		assertTrue(menu.isFinishing());
	}

	@Test
	public void logoutEndsTheSessionAndReturnsToTheStart() {
		// Laying out the circle with LOGOUT as its selected centre logs out here, as the asserts
		// below show.
		circle.layout();

		assertEquals("3333", Screens.window(Screens.nextStarted()).getId());
		assertFalse(eMobileBankingApp.getInstance().isActive());
		// A request for the accounts ("AA") after logout is answered Unauthorized, so the session
		// has ended at the bank too.
		QueryCollection accounts = new QueryCollection();
		accounts.insertItem(new PackageKey("AA"));
		assertEquals(app.query.ResultCode.Unauthorized, SignIn.send(accounts).getHandler().getResultCode());
	}
}
