package eu.pelravex.mobilebanking.ui.choiceobject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.query.PostQuery;
import eu.pelravex.base.system.eWindowManager;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.TestBank;

/**
 * The choice window (-163): breaking a renewable deposit in the deposits window (37) makes the bank
 * ask (a Virtual answer, substatus 7, with "CO") whether to break it now or stop its renewal; the
 * window shows the question and the choices and sends the one tapped (SET_CO); once it closes, the
 * deposits window asks for its list again.
 */
@RunWith(RobolectricTestRunner.class)
public class ChoiceObjectTest {
	private Activity depositsWindow;
	private ListView deposits;
	private Activity choice;
	private ListView choices;

	@Before
	public void breakARenewableDeposit() {
		TestBank.start();
		SignIn.jonas();
		// a renewable 12-month deposit of 1000 EUR from the everyday account: D7002
		SignIn.send(new PostQuery("NEW_DEP", new String[] { "TD12-1", "1000.00", "LT117300000000100011", "1", "0" }));
		// Two deposits are expected: the one already there, and the new D7002 at index 1, whose
		// menu is used below.
		depositsWindow = Screens.launch(eWindowManager.newBuilder(37));
		deposits = Screens.list(depositsWindow);
		Screens.waitFor("the deposits", () -> deposits.getAdapter().getCount() == 2);
		Screens.contextMenu(deposits, 1, "Revoke deposit");
		choice = Screens.startNext();
		// The bank's question is shown as a dialog on the choice window, ahead of its list of
		// choices.
		assertEquals("The deposit renews at maturity. Break it now or stop its renewal?", Screens.message(Screens.dialog()));
		choices = Screens.list(choice);
		Screens.waitFor("the choices", () -> choices.getAdapter().getCount() == 2);
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	@Test
	public void chosenStopOfRenewalIsSent() {
		assertEquals("[Break now, interest forfeited, Stop renewal, pay out at maturity]", Screens.rows(choices).toString());
		Screens.tapItem(choices, 1);
		AlertDialog answer = Screens.dialog();
		// The expected maturity is today plus the deposit's 12-month term.
		assertEquals("Deposit D7002 will be paid out at maturity, " + maturity() + ".", Screens.message(answer));
		answer.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		Screens.waitFor("the choice window closed", () -> choice.isFinishing());
	}

	@Test
	public void aDepositBrokenNowLeavesTheList() {
		Screens.tapItem(choices, 0);
		AlertDialog answer = Screens.dialog();
		assertEquals("Deposit D7002 closed: 1000.00 EUR paid back to LT117300000000100011.", Screens.message(answer));
		answer.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		Screens.waitFor("the choice window closed", () -> choice.isFinishing());
		// The choice window's result code and intent are handed to the deposits window explicitly.
		// Only then does it ask for its list again, without D7002.
		Shadows.shadowOf(depositsWindow).receiveResult(choice.getIntent(), Shadows.shadowOf(choice).getResultCode(),
				Shadows.shadowOf(choice).getResultIntent());
		Screens.waitFor("the deposit gone", () -> deposits.getAdapter().getCount() == 1);
		// The one remaining deposit is the one that existed before D7002 was opened.
		assertEquals("12-month term deposit (EUR) | Balance: 5000.00 Interest: 3.10", Screens.rows(deposits).get(0));
	}

	@Test
	public void aDepositBrokenMeanwhileIsRefused() {
		// D7002 is broken directly with SET_CO first, so tapping "Stop renewal" refers to a
		// deposit the bank no longer knows. The window stays open after the refusal.
		SignIn.send(new PostQuery("SET_CO", new String[] { "D7002", "NOW", null }));
		Screens.tapItem(choices, 1);
		assertEquals("Unknown deposit D7002.", Screens.message(Screens.dialog()));
		assertFalse(choice.isFinishing());
	}

	/**
	 * Uses the current time in the default time zone. Locale.UK fixes how the yyyy-MM-dd date is
	 * written.
	 */
	private static String maturity() {
		java.util.Calendar end = java.util.Calendar.getInstance();
		end.add(java.util.Calendar.MONTH, 12);
		return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.UK).format(end.getTime());
	}
}
