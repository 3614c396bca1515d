package einvoice;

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

/** The e-invoices (window 181, package "EI"): the list, and a tap opens an invoice's details (window -167). */
@RunWith(RobolectricTestRunner.class)
public class EInvoicesTest {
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
	public void listAndDetails() {
		Activity invoices = Screens.open(eWindowManager.newBuilder(181));
		// The wait is for both invoices before any row is read.
		Screens.waitFor("the invoices", () -> Screens.list(invoices) != null && Screens.list(invoices).getAdapter().getCount() == 2);
		List<String> rows = Screens.rows(Screens.list(invoices));
		// A list row carries the creditor and the amount.
		assertTrue(rows.toString(), rows.get(0).contains("Energija") && rows.get(0).contains("48.12"));

		Screens.tapItem(Screens.list(invoices), 0);
		Activity details = Screens.startNext();
		// The wait ends at the first row, yet rows 0 and 1 are read, so the details must load
		// together.
		Screens.waitFor("the details", () -> Screens.list(details) != null && Screens.list(details).getAdapter().getCount() > 0);
		List<String> lines = Screens.rows(Screens.list(details));
		assertEquals("Creditor | Energija", lines.get(0));
		assertEquals("Amount | 48.12 EUR", lines.get(1));
		// contains is used because this row's position in the details is not fixed.
		assertTrue(lines.toString(), lines.contains("Creditor's account | LT617300000099990002"));
	}
}
