package app.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowWebView;

import app.resources.ViewIds;
import eu.pelravex.base.system.eWindowManager;
import payment.wallet.PaymentWalletRecord;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.TestBank;

/**
 * The mailbox (window 242, package "PW") lists the messages; tapping one opens it (window 246,
 * package "PD"), which marks it read; the arrows page through the listed messages; a message can be
 * deleted, and answered through the bank's reply form (window -150, form "EMB_Message_Reply").
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
	private MessageListFragment mailbox;
	private Activity list;

	@Before
	public void openMailbox() {
		TestBank.start();
		SignIn.jonas();
		list = Screens.open(eWindowManager.newBuilder(242));
		mailbox = Screens.fragment(list);
		// The mailbox holds 2 messages, the newest first.
		Screens.waitFor("the messages", () -> mailbox.getListView().getCount() == 2);
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	private PaymentWalletRecord message(int i) {
		// Reads the record of the i-th listed message; indices shift as messages are deleted or
		// replies added.
		return (PaymentWalletRecord) mailbox.getModel().getVisibleItems().get(i).getSerializableData();
	}

	private static String shown(Activity details) {
		ShadowWebView.LoadDataWithBaseURL page = Shadows.shadowOf((WebView) details.findViewById(ViewIds.message_base_content_webview))
				.getLastLoadDataWithBaseURL();
		// "" until the details have loaded a page.
		return page == null ? "" : page.data;
	}

	/** The first text field after the label. */
	private static EditText fieldAfter(View view, String label, boolean[] seen) {
		// Checked before the label, so nothing is taken until the label has been seen.
		if (view instanceof EditText && seen[0]) {
			return (EditText) view;
		}
		if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
			seen[0] = true;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			EditText found = fieldAfter(((ViewGroup) view).getChildAt(i), label, seen);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void readingAMessageMarksItRead() {
		assertEquals("New card limits", message(0).getName());
		// Flag 0 is what marks a message read.
		assertFalse(message(0).hasFlag(0));

		Screens.tapItem(mailbox.getListView(), 0);
		Intent opened = Screens.nextStarted();
		Activity details = Screens.start(opened);
		Screens.waitFor("the message", () -> shown(details).contains("the daily card limit is 2000 EUR"));

		details.onBackPressed();
		// The finished details' result is handed to the list by hand, which then marks the message
		// read.
		Shadows.shadowOf(list).receiveResult(opened, Shadows.shadowOf(details).getResultCode(), Shadows.shadowOf(details).getResultIntent());
		Screens.waitFor("the message read", () -> message(0).hasFlag(0));
		// Only the message that was opened is marked.
		assertFalse(message(1).hasFlag(0));
	}

	@Test
	public void arrowsPageThroughTheListedMessages() {
		Screens.tapItem(mailbox.getListView(), 1);
		Activity details = Screens.startNext();
		Screens.waitFor("the second message", () -> shown(details).contains("Deposit offer"));
		TextView counter = (TextView) details.findViewById(ViewIds.message_base_details_textview);
		assertEquals("(2/2)", counter.getText().toString());

		// The right arrow on the last message wraps round to the first, (2/2) to (1/2).
		details.findViewById(ViewIds.message_base_details_right_btn).performClick();
		Screens.waitFor("the first message", () -> shown(details).contains("New card limits"));
		assertEquals("(1/2)", counter.getText().toString());
	}

	@Test
	public void deleteAsksAndRemovesTheMessage() {
		((MessageItem) mailbox.getModel().getVisibleItems().get(0)).onContextItemSelected(new RoboMenuItem(502));
		AlertDialog question = Screens.dialog();
		// Answering no keeps both messages.
		question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Screens.settle();
		assertEquals(2, mailbox.getListView().getCount());

		((MessageItem) mailbox.getModel().getVisibleItems().get(0)).onContextItemSelected(new RoboMenuItem(502));
		Screens.dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screens.waitFor("the message deleted", () -> mailbox.getListView().getCount() == 1);
		// With the first message gone, Deposit offer moves up to index 0.
		assertEquals("Deposit offer", message(0).getName());
		assertTrue(message(0).hasFlag(1));
	}

	@Test
	public void aReplyIsSentAndListed() {
		((MessageItem) mailbox.getModel().getVisibleItems().get(0)).onContextItemSelected(new RoboMenuItem(501));
		Intent opened = Screens.nextStarted();
		Activity form = Screens.start(opened);
		Screens.waitFor("the reply form", () -> Screens.withText(form, "Send") != null);
		assertTrue(Screens.text(form.getWindow().getDecorView()).contains("Re: New card limits"));

		Screens.withText(form, "Send").performClick();
		// An empty message is refused by the form before anything is sent.
		AlertDialog empty = Screens.dialog();
		assertEquals("Please fill in \"Message\".", Screens.message(empty));
		empty.dismiss();

		// A new flag array each call, so the search starts before the label again.
		fieldAfter(form.getWindow().getDecorView(), "Message", new boolean[1]).setText("Please raise my limit to 3000 EUR.");
		Screens.withText(form, "Send").performClick();
		Screens.waitFor("the answer", () -> Screens.message(Screens.dialog()).equals("Your message was sent."));
		Screens.dialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		Screens.waitFor("the form closed", () -> form.isFinishing());

		// The form's result is handed to the list by hand; the reply then heads the list as a sent
		// message, making 3.
		Shadows.shadowOf(list).receiveResult(opened, Shadows.shadowOf(form).getResultCode(), Shadows.shadowOf(form).getResultIntent());
		Screens.waitFor("the reply listed", () -> mailbox.getListView().getCount() == 3);
		assertEquals("Re: New card limits", message(0).getName());
		assertEquals(payment.wallet.PaymentDirection.SENT, message(0).getDirection());
	}
}
