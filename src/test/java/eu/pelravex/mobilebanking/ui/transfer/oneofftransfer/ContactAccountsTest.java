package eu.pelravex.mobilebanking.ui.transfer.oneofftransfer;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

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
 * The recipient of a payment taken from the phone's contacts (the icon of the account field): a
 * contact with several account numbers opens the list of them (window 7152,
 * ui.transfer.TransferContactAccountsList), and the one tapped fills the account and the name.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactAccountsTest {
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
	public void accountIsChosenFromTheContact() {
		eOneOffTransferForm form = OneOffTransferTest.openForm();
		// A contact with two account numbers, so picking it opens the list of them rather than
		// filling the field.
		Intent picked = new Intent().setData(PhoneBook.contact("Ona", "Kazlauskiene", Collections.<String>emptyList(),
				Arrays.asList("LT447300000000300013", "LT601010012345678901")));
		form.receiverAccountItem.getIcon().performClick();
		// The icon started the contacts picker, and its result is handed back to the form as
		// though a contact had been picked.
		Shadows.shadowOf(form).receiveResult(Screens.nextStarted(), Activity.RESULT_OK, picked);

		Intent opened = Screens.nextStarted();
		Activity accounts = Screens.start(opened);
		Screens.waitFor("the accounts", () -> Screens.list(accounts) != null && Screens.list(accounts).getAdapter().getCount() == 2);
		List<String> rows = Screens.rows(Screens.list(accounts));
		// Compared as sets, so the test does not depend on the order of the rows.
		assertEquals(new HashSet<String>(Arrays.asList("LT447300000000300013", "LT601010012345678901")), new HashSet<String>(rows));
		Screens.tapItem(Screens.list(accounts), rows.indexOf("LT447300000000300013"));
		// The accounts list's result is delivered to the form by hand, with its own result code
		// and intent.
		Shadows.shadowOf(form).receiveResult(opened, Shadows.shadowOf(accounts).getResultCode(), Shadows.shadowOf(accounts).getResultIntent());
		assertEquals("LT447300000000300013", form.receiverAccountItem.getValue());
		// The name filled is the contact's first and last names joined by a space.
		assertEquals("Ona Kazlauskiene", form.receiverNameItem.getValue());
	}
}
