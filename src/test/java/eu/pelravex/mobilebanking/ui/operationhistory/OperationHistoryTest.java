package eu.pelravex.mobilebanking.ui.operationhistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.List;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import accountmodel.Account;
import accountmodel.AccountDescriptor;
import accountmodel.AccountsService;
import app.query.ResultCode;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.mobilebanking.ui.transfer.internal.InternalTransferRequest;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.TestBank;

/** The operation history (window 201, package "OH") lists what the customer did in the app. */
@RunWith(RobolectricTestRunner.class)
public class OperationHistoryTest {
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
	public void listsTheOperationsDone() {
		// The first two accounts of package "AA" are the everyday and the savings account.
		AccountDescriptor accounts = ((AccountsService) SignIn.load("AA").createRequest("AA", null)).getAccountDescriptor();
		Account everyday = accounts.getAccountAt(0);
		Account savings = accounts.getAccountAt(1);
		// The transfer is sent straight to the bank and must succeed; it is the operation the
		// history must then list.
		assertEquals(ResultCode.Ok, SignIn.send(new InternalTransferRequest(everyday, savings, 120.0, "Holiday savings", new Date()))
				.getHandler().getResultCode());

		Activity history = Screens.open(eWindowManager.newBuilder(201));
		// The one transfer gives two rows; only the first is checked.
		Screens.waitFor("the operations", () -> Screens.list(history) != null && Screens.list(history).getAdapter().getCount() == 2);
		List<String> rows = Screens.rows(Screens.list(history));
		assertTrue(rows.toString(), rows.get(0).contains("Holiday savings"));
		// The amount 120.0 shows as "120.00".
		assertTrue(rows.get(0), rows.get(0).contains("120.00"));
	}

	@Test
	public void nothingDoneShowsAnEmptyList() {
		Activity history = Screens.open(eWindowManager.newBuilder(201));
		// The text must be shown, not merely present, since it can exist while hidden.
		Screens.waitFor("the empty list", () -> Screens.withText(history, "The list is empty.") != null
				&& Screens.withText(history, "The list is empty.").isShown());
		Screens.settle();
		// The model must hold no items, so none are hidden behind the empty text.
		assertEquals(0, ((OperationHistoryLauncher) Screens.fragment(history)).getModel().getVisibleItems().size());
	}
}
