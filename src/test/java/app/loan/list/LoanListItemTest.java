package app.loan.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;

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
 * A loan in the portfolio: a tap shows its repayments so far (window -145), its context menu its
 * details (window -167 for a loan), its schedule, and renames it through the bank's form (window
 * -150).
 */
@RunWith(RobolectricTestRunner.class)
public class LoanListItemTest {
	/**
	 * Index 7 of the 8 products the portfolio lists is the loan's row, the last one.
	 */
	private static final int LOAN_ROW = 7;
	private ListView portfolio;

	@Before
	public void openPortfolio() {
		TestBank.start();
		SignIn.jonas();
		Activity window = Screens.launch(eWindowManager.newBuilder(136).withString("PARAMETR", "P1001"));
		portfolio = Screens.list(window);
		// All 8 rows must be in before LOAN_ROW can index them.
		Screens.waitFor("the products", () -> portfolio.getAdapter().getCount() == 8);
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	@Test
	public void tapShowsTheRepayments() {
		Screens.tapItem(portfolio, LOAN_ROW);
		ListView history = Screens.list(Screens.startNext());
		Screens.waitFor("the repayments", () -> history.getAdapter().getCount() > 0);
		List<String> rows = Screens.rows(history);
		// a date, then the instalment paid on it, newest first
		assertEquals("INSTALMENT | Jonas Petraitis | Vilnius Centre | 646.73 | EUR", rows.get(1));
		// Two rows per repayment, a date and its instalment, so 40 rows are 20 repayments and
		// rows.get(1) is the newest instalment.
		assertEquals(20 * 2, rows.size());
	}

	@Test
	public void contextMenuShowsTheDetails() {
		Screens.contextMenu(portfolio, LOAN_ROW, "Details");
		ListView details = Screens.list(Screens.startNext());
		Screens.waitFor("the details", () -> details.getAdapter().getCount() > 0);
		List<String> rows = Screens.rows(details);
		assertTrue(rows.toString(), rows.contains("Capital owed | 98450.00 EUR"));
		assertTrue(rows.toString(), rows.contains("Monthly instalment | 646.73 EUR"));
	}

	@Test
	public void contextMenuShowsTheSchedule() {
		Screens.contextMenu(portfolio, LOAN_ROW, "Schedule");
		ListView schedule = Screens.list(Screens.startNext());
		Screens.waitFor("the schedule", () -> schedule.getAdapter().getCount() > 0);
		// Worked: 98450.00 × 4.2% / 12 = 344.58 interest, 646.73 − 344.58 = 302.15 repaid,
		// 98450.00 − 302.15 = 98147.85 owed.
		List<String> rows = Screens.rows(schedule);
		// the next instalment first: a month's interest on 98450.00 at 4.2%, the rest pays it down
		assertTrue(rows.get(0), rows.get(0).endsWith(" | Owed after it: 98147.85 EUR | 646.73 | EUR"));
		// One row per remaining instalment.
		assertEquals(20, rows.size());
	}

	@Test
	public void contextMenuRenames() {
		Screens.contextMenu(portfolio, LOAN_ROW, "Change name");
		Activity form = Screens.startNext();
		Screens.waitFor("the name", () -> Screens.withText(form, "Home loan") != null);
		((EditText) Screens.withText(form, "Home loan")).setText("Our flat");
		Screens.withText(form, "Save").performClick();
		AlertDialog done = Screens.dialog();
		assertEquals("Home loan is now named Our flat.", Screens.message(done));
		done.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		// A new portfolio window, so the new name has to come back from the bank rather than from
		// the form.
		ListView again = Screens.list(Screens.launch(eWindowManager.newBuilder(136).withString("PARAMETR", "P1001")));
		Screens.waitFor("the products", () -> again.getAdapter().getCount() == 8);
		assertTrue(Screens.rows(again).get(LOAN_ROW), Screens.rows(again).get(LOAN_ROW).contains("Our flat"));
	}

	@Test
	public void theHistoryOfAnUnknownLoanIsRefused() {
		// Opened directly with a loan the bank does not know, the window answers with a dialog
		// instead of a history.
		Screens.launch(eWindowManager.newBuilder(-145).withString("PARAMETR", "L0000"));
		assertEquals("Unknown loan L0000.", Screens.message(Screens.dialog()));
	}
}
