package app.loan.details;

import static org.junit.Assert.assertEquals;

import java.util.List;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Screens;
import testsupport.SignIn;
import testsupport.TestBank;

/**
 * The loan application (window 244), which the main menu offers: the bank's form takes the account
 * the loan is paid to, the amount and the term; Apply answers the instalments it would be repaid in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanDetailsTest {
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
	public void applicationAnswersTheInstalments() {
		Intent opened = Screens.mainMenuEntry("Apply for a loan");
		assertEquals("244", Screens.window(opened).getId());
		Activity form = Screens.start(opened);
		// The spinner can be missing or empty until the accounts arrive, so "Everyday" is chosen
		// only once it holds at least one account.
		Screens.waitFor("the accounts", () -> Screens.spinner(form) != null && Screens.spinner(form).getCount() > 0);
		Screens.choose(Screens.spinner(form), "Everyday");
		// The form's text fields in order: the amount first, then the term in months.
		List<EditText> fields = Screens.fields(form);
		fields.get(0).setText("5000");
		fields.get(1).setText("24");
		// The total is the instalment times the term: 225.91 × 24 = 5421.84.
		Screens.withText(form, "Apply").performClick();
		// the annuity of 5000.00 at 7.90% a year over 24 months
		assertEquals("Your application for 5000.00 EUR over 24 months has been received: 24 monthly instalments of 225.91 EUR,"
				+ " 5421.84 EUR in all.", Screens.message(Screens.dialog()));
	}
}
