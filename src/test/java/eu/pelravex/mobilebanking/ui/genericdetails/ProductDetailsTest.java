package eu.pelravex.mobilebanking.ui.genericdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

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

/**
 * The product details windows (8 an account, -10 a booking, 50001 a debit card, 29 a credit card,
 * -32 a credit card's transaction): WindowResolver hands each to a DelegatingDetailsContext of the
 * product type, which opens eGenericDetailsListV2 with the details ("GD") of its parameter.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailsTest {
	static final String EVERYDAY = "LT117300000000100011";

	@Before
	public void signIn() {
		TestBank.start();
		SignIn.jonas();
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	private Activity details;

	/**
	 * Every product window must resolve to eGenericDetailsListV2 and reach exactly `rows` rows;
	 * any other count times out. The activity is kept for creditCard's title check.
	 */
	private List<String> details(int window, String parameter, int rows) {
		details = Screens.launch(eWindowManager.newBuilder(window).withString("PARAMETR", parameter));
		assertEquals(eGenericDetailsListV2.class, details.getClass());
		// The list and its adapter may be null until the details arrive.
		Screens.waitFor(rows + " rows", () -> Screens.list(details) != null && Screens.list(details).getAdapter() != null
				&& Screens.list(details).getAdapter().getCount() == rows);
		return Screens.rows(Screens.list(details));
	}

	@Test
	public void account() {
		List<String> rows = details(8, EVERYDAY, 8);
		assertEquals("Account number | " + EVERYDAY, rows.get(0));
		// The everyday account's balance, the same 2450.75 the other tests start from.
		assertEquals("Balance | 2450.75 EUR", rows.get(3));
	}

	@Test
	public void booking() {
		List<String> rows = details(-10, "S20011", 8);
		assertEquals("Title | Salary March", rows.get(0));
		assertEquals("Amount | 2850.00 EUR", rows.get(1));
	}

	@Test
	public void debitCard() {
		List<String> rows = details(50001, "C5001", 6);
		assertEquals("Number | 4169 **** **** 2741", rows.get(1));
		assertEquals("Account | " + EVERYDAY, rows.get(3));
	}

	@Test
	public void creditCard() {
		// Joined so the checks do not depend on where the rows fall.
		String rows = String.join("\n", details(29, "C5002", 11));
		assertTrue(rows, rows.contains("Credit limit | 3000.00 EUR"));
		assertTrue(rows, rows.contains("Owed | 420.50 EUR"));
		// the card's name heads its details
		assertTrue(Screens.withText(details, "Mastercard Gold 5213 **** **** 8830") != null);
	}

	@Test
	public void creditCardTransaction() {
		List<String> rows = details(-32, "K1", 8);
		assertEquals("Title | Restaurant LOKYS", rows.get(0));
		assertEquals("Amount | -58.20 EUR", rows.get(1));
	}

	/** A debit card's window refuses a credit card, and the bank's refusal is shown. */
	@Test
	public void otherKindOfCardRefused() {
		// C5002 is the credit card of creditCard(), so window 50001, the debit card window, shows
		// the bank's refusal.
		Screens.launch(eWindowManager.newBuilder(50001).withString("PARAMETR", "C5002"));
		assertEquals("Unknown card C5002.", Screens.message(Screens.dialog()));
	}
}
