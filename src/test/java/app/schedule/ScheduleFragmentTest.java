package app.schedule;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import android.app.Activity;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import eu.pelravex.base.system.eWindowManager;
import testsupport.Screens;
import testsupport.TestBank;

/**
 * The details of a branch or ATM (window 3334, opened from the map with the place's id): the
 * place ("MO"), its categories and services named as in the map's settings ("MS"), and its
 * opening hours a day at a time; a place the bank does not know is told of.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleFragmentTest {
	/**
	 * No sign-in here: the place's details are opened without a session.
	 */
	@Before
	public void startBank() {
		TestBank.start();
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	private static ListView open(String place) {
		Activity details = Screens.open(eWindowManager.newBuilder(3334).withObject("PARAMETR", place));
		// The wait ends at two rows, yet the tests compare every row, so the whole list must be in
		// by then.
		Screens.waitFor("the place", () -> Screens.list(details) != null && Screens.list(details).getCount() > 1);
		return Screens.list(details);
	}

	@Test
	public void showsTheBranchWithItsServicesAndHours() {
		// The branch has a phone and a summary of its hours; the ATM has neither. Each service row
		// is "name | code".
		assertEquals(Arrays.asList("Information", "Name | City Centre Branch", "Address | Marszalkowska 104, 00-017 Warsaw",
				"Opening hours | Mon-Fri 9:00-18:00", "Phone | +1 555 555 0110", "Categories", "Branches", "Services",
				"Currency exchange | FX", "Safe deposit boxes | SDB", "Opening hours", "Monday | 09:00 - 18:00",
				"Tuesday | 09:00 - 18:00", "Wednesday | 09:00 - 18:00", "Thursday | 09:00 - 18:00", "Friday | 09:00 - 18:00",
				"Saturday | 10:00 - 14:00", "Sunday | Closed"), Screens.rows(open("B1")));
	}

	@Test
	public void showsAnAtmOpenAllDay() {
		assertEquals(Arrays.asList("Information", "Name | ATM Central Station", "Address | Aleje Jerozolimskie 54, 00-024 Warsaw",
				"Categories", "ATMs", "ATMs taking deposits", "Services", "Cash deposit | DEP", "Opening hours",
				"Monday | Open 24 hours", "Tuesday | Open 24 hours", "Wednesday | Open 24 hours", "Thursday | Open 24 hours",
				"Friday | Open 24 hours", "Saturday | Open 24 hours", "Sunday | Open 24 hours"), Screens.rows(open("A1")));
	}

	@Test
	public void tellsOfAnUnknownPlace() {
		// open() is not used because an unknown place yields a dialog, not a list.
		Screens.open(eWindowManager.newBuilder(3334).withObject("PARAMETR", "X9"));
		assertEquals("Unknown place X9.", Screens.message(Screens.dialog()));
	}
}
