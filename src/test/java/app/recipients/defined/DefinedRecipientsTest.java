package app.recipients.defined;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import eu.pelravex.base.system.eWindowManager;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.TestBank;

/** The defined recipients (window 217, app.beneficiary.BeneficiaryActivity over DefinedRecipientListWindow, package "DR"): each recipient with the account paid. */
@RunWith(RobolectricTestRunner.class)
public class DefinedRecipientsTest {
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
	public void listed() {
		Activity recipients = Screens.open(eWindowManager.newBuilder(217));
		// The wait is for both recipients, so rows are never read from a list that is still partly
		// loaded.
		Screens.waitFor("the recipients", () -> Screens.list(recipients) != null && Screens.list(recipients).getAdapter().getCount() == 2);
		// Each row is "name | account paid", in the order the bank lists them.
		assertEquals("[Ruta Kazlauske | LT447300000000300013, Namu valdos | LT777044000099990001]", Screens.rows(Screens.list(recipients)).toString());
	}
}
