package eu.pelravex.mobilebanking.ui.token;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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

/** The token's passwords (window -3988): the transaction password entry opens the code form (window -3987). */
@RunWith(RobolectricTestRunner.class)
public class TokenTest {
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
	public void transactionPasswordOpensTheCodeForm() {
		Activity token = Screens.launch(eWindowManager.newBuilder(-3988));
		Screens.settle();
		assertEquals("[Login Password | Login Password, Transaction Password | Obtain a transaction password, Change PIN | Change your token PIN]",
				Screens.rows(Screens.list(token)).toString());

		Screens.tapItem(Screens.list(token), 1);
		Activity form = Screens.startNext();
		assertEquals(eTokenTransactionForm.class, form.getClass());
		assertNotNull(Screens.withText(form, "Enter transaction code:"));
	}

	/** The token's list keeps the signed-in session at the bank: the accounts then are jonas's, not the demo's. */
	@Test
	public void theAccountsStayTheBanks() {
		Screens.launch(eWindowManager.newBuilder(-3988));
		Screens.settle();
		assertEquals("{CUR01=2450.75, SAV01=10000.00, CUR02=1200.00}", Screens.balances().toString());
	}
}
