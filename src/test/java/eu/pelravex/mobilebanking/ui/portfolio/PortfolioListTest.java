package eu.pelravex.mobilebanking.ui.portfolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ListView;

import java.util.Arrays;
import java.util.List;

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
 * The portfolio (window 136): all products of the profile on one list, under a header for each
 * kind, each opening its own window; an account's menu sends a currency transfer through the
 * bank's form (window -150) and repays the credit card repaid from it (31).
 */
@RunWith(RobolectricTestRunner.class)
public class PortfolioListTest {
	@Before
	public void startBank() {
		TestBank.start();
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	@Test
	public void listsTheProductsOfTheProfile() {
		SignIn.jonas();
		List<String> rows = Screens.rows(portfolio("P1001"));
		assertEquals(Arrays.asList("Accounts",
				"Everyday account 0011 (EUR) | Balance: 2450.75 EUR | Available: 2950.75 EUR",
				"Savings account 0029 (EUR) | Balance: 10000.00 EUR | Available: 10000.00 EUR",
				"USD account 0037 (USD) | Balance: 1200.00 USD | Available: 1200.00 USD",
				"Deposits",
				"12-month term deposit | Balance: 5000.00 EUR",
				"Loans"), rows.subList(0, 7));
		// The middle of the row, between "Next instalment: " and the amount, is not checked.
		assertTrue(rows.get(7), rows.get(7).startsWith("Home loan | Capital to repay: 98450.00 EUR | Next instalment: "));
		assertTrue(rows.get(7), rows.get(7).endsWith(" - 646.73 EUR"));
	}

	@Test
	public void aProfileWithoutDepositsOrLoansShowsItsAccountsOnly() {
		SignIn.as(SignIn.RUTA, SignIn.RUTA_PASSWORD);
		// A kind with no products gets no header.
		assertEquals(Arrays.asList("Accounts", "Everyday account 0013 (EUR) | Balance: 820.40 EUR | Available: 820.40 EUR"),
				Screens.rows(portfolio("P1002")));
	}

	@Test
	public void aDepositOpensItsDetails() {
		SignIn.jonas();
		ListView list = portfolio("P1001");
		// Row 5 is the 12-month term deposit.
		Screens.tapItem(list, 5);
		ListView details = Screens.list(Screens.startNext());
		// Any rows will do, since the number of detail rows is not fixed.
		Screens.waitFor("the details", () -> details.getAdapter().getCount() > 0);
		assertTrue(Screens.rows(details).toString(), Screens.rows(details).contains("Amount | 5000.00 EUR"));
	}

	@Test
	public void anAccountsCurrencyTransfer() {
		SignIn.jonas();
		// Row 3 is the USD account.
		Screens.contextMenu(portfolio("P1001"), 3, "Currency transfer");
		Activity form = Screens.startNext();
		// The form offers 2 accounts to choose from.
		Screens.waitFor("the form", () -> Screens.spinner(form) != null && Screens.spinner(form).getCount() == 2);
		// The other account is chosen by its number.
		Screens.choose(Screens.spinner(form), "LT117300000000100011");
		Screens.typeKeys(Screens.fields(form).get(0), "100");
		Screens.withText(form, "Send").performClick();
		AlertDialog done = Screens.dialog();
		assertEquals("The currency transfer has been carried out.", Screens.message(done));
		done.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		ListView list = portfolio("P1001");
		// the list shows the copy the app holds until the bank's fresh one is there
		Screens.waitFor("the new balance", () -> Screens.rows(list).get(3).contains("1100.00 USD"));
		// 1200.00 - 100 = 1100.00 USD, both booked and available.
		assertEquals("USD account 0037 (USD) | Balance: 1100.00 USD | Available: 1100.00 USD", Screens.rows(list).get(3));
	}

	/** The account a credit card is repaid from repays the card from its menu (window 31 for the account). */
	@Test
	public void anAccountRepaysItsCreditCard() {
		SignIn.jonas();
		// Row 1 is the everyday account, from which the credit card is repaid.
		Screens.contextMenu(portfolio("P1001"), 1, "Repay");
		Activity form = Screens.startNext();
		// The form is ready once it shows the minimum repayment, 420.50.
		Screens.waitFor("the form", () -> Screens.withText(form, "Minimum repayment (420.50)") != null);
		Screens.withText(form, "Repay").performClick();
		// Repaying the 420.50 minimum clears the card, leaving 0.00 EUR owed.
		assertEquals("The card 5213 **** **** 8830 is repaid 420.50 EUR; it owes 0.00 EUR.", Screens.message(Screens.dialog()));
	}

	private static ListView portfolio(String id) {
		Activity window = Screens.launch(eWindowManager.newBuilder(136).withString("PARAMETR", id));
		ListView list = Screens.list(window);
		// More than one row, not an exact count, because profiles differ in length; a lone header
		// is not enough.
		Screens.waitFor("the products", () -> list.getAdapter().getCount() > 1);
		return list;
	}
}
