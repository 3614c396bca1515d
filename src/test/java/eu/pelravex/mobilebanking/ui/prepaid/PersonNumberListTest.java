package eu.pelravex.mobilebanking.ui.prepaid;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import testsupport.PhoneBook;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.TestBank;

/**
 * The phone to top up taken from the phone's contacts (the icon of the top-up form's phone field):
 * a contact with several numbers opens the list of its numbers (window 7151), and the one tapped
 * fills the field.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonNumberListTest {
	@Before
	public void signIn() {
		TestBank.start();
		SignIn.jonas();
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	@Test
	public void numberIsChosenFromTheContact() {
		ePrepaidForm form = PrepaidTest.openForm();
		// The contact has two phone numbers, so the form goes on to the list of numbers.
		Intent picked = new Intent().setData(PhoneBook.contact("Ona", "Kazlauskiene", Arrays.asList("+370 5212-3456", "+370 612-34567"),
				Collections.<String>emptyList()));
		// The icon starts the contact picker; its result is handed back by hand.
		form.phoneField.getIcon().performClick();
		Shadows.shadowOf(form).receiveResult(Screens.nextStarted(), Activity.RESULT_OK, picked);

		// Several numbers open window 7151.
		Intent opened = Screens.nextStarted();
		Activity numbers = Screens.start(opened);
		Screens.waitFor("the numbers", () -> Screens.list(numbers) != null && Screens.list(numbers).getAdapter().getCount() == 2);
		assertEquals(Arrays.asList("+370 5212-3456", "+370 612-34567"), Screens.rows(Screens.list(numbers)));
		Screens.tapItem(Screens.list(numbers), 1);
		// The number list's result reaches the form the same way the picker's did.
		Shadows.shadowOf(form).receiveResult(opened, Shadows.shadowOf(numbers).getResultCode(), Shadows.shadowOf(numbers).getResultIntent());
		// "+370 612-34567" is stored as "+37061234567", without spaces or dashes.
		assertEquals("+37061234567", form.phoneField.getValue());
	}
}
