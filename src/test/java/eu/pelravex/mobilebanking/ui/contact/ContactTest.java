package eu.pelravex.mobilebanking.ui.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import app.resources.ViewIds;
import eu.pelravex.base.system.eWindowManager;
import testsupport.Screens;
import testsupport.StartDialog;
import testsupport.TestBank;

/**
 * Contact, window -130, before login: each button asks first and then opens the dialer with the
 * bank's number, a message to the bank or the bank's page; declining starts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactTest {
	private Activity contact;

	@Before
	public void openContact() {
		TestBank.start();
		StartDialog.show();
		// The window is started before login, over the start dialog. startNext picks up that
		// start.
		eWindowManager.newBuilder(-130).start();
		contact = Screens.startNext();
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	@Test
	public void callsTheBankAfterConfirmation() {
		assertEquals("Call the bank?", answer(ViewIds.contact_phone_button, AlertDialog.BUTTON_POSITIVE));
		Intent call = started();
		assertEquals(Intent.ACTION_DIAL, call.getAction());
		// The "+" of the number is encoded as %2B in the URI.
		assertEquals("tel:%2B15555550100", call.getData().toString());
	}

	@Test
	public void writesOrOpensThePageOnlyWhenConfirmed() {
		// Declining is checked first, so no intent started by a later confirmed answer can be
		// mistaken for one started here.
		answer(ViewIds.contact_facebook_button, AlertDialog.BUTTON_NEGATIVE);
		assertNull(Shadows.shadowOf(contact).getNextStartedActivity());

		answer(ViewIds.contact_sms_button, AlertDialog.BUTTON_POSITIVE);
		Intent sms = started();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:%2B15555550101", sms.getData().toString());
		// The prefilled text travels in the "sms_body" extra.
		assertEquals("Please call me back.", sms.getStringExtra("sms_body"));

		answer(ViewIds.contact_facebook_button, AlertDialog.BUTTON_POSITIVE);
		Intent page = started();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("http://www.facebook.com", page.getData().toString());
	}

	/** Clicks the button, answers its question and returns the question. */
	private String answer(int button, int which) {
		contact.findViewById(button).performClick();
		// Settles so the click's dialog exists before the latest one is read. getLatestAlertDialog
		// returns the newest dialog, which is the one this click opened.
		Screens.settle();
		AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
		String text = Shadows.shadowOf(question).getMessage().toString();
		question.getButton(which).performClick();
		// Settles again so the intent started by the answer is recorded before the test reads it.
		Screens.settle();
		return text;
	}

	private Intent started() {
		// getNextStartedActivity takes the intent off Robolectric's queue, so successive calls
		// return the starts in order, and null once none are left.
		return Shadows.shadowOf(contact).getNextStartedActivity();
	}
}
