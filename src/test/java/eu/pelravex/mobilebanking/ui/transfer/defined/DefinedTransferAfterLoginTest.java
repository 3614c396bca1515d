package eu.pelravex.mobilebanking.ui.transfer.defined;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import testsupport.Authorization;
import testsupport.LoginWindow;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.TestBank;

/**
 * A defined transfer sent from its list's menu right after the login, as nothing has loaded the
 * accounts yet: the bank's form (-150) loads them before it shows its account to pay from.
 */
@RunWith(RobolectricTestRunner.class)
public class DefinedTransferAfterLoginTest {
	@Before
	public void startBank() {
		TestBank.start();
		eMobileBankingApp.getSession().saveWhatsNewVersion();
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	@Test
	public void transferIsSentFromItsMenuAfterTheLogin() {
		LoginWindow.signIn(LoginWindow.open(), SignIn.JONAS, SignIn.JONAS_PASSWORD);
		assertEquals("-6", Screens.window(Screens.nextStarted()).getId());
		Activity transfers = Screens.start(Screens.mainMenuEntry("Transfers"));
		Screens.tapItem(Screens.list(transfers), Screens.rows(Screens.list(transfers)).indexOf("Defined transfers"));
		Activity list = Screens.startNext();
		Screens.waitFor("the defined transfers", () -> Screens.listOrNull(list) != null && Screens.list(list).getAdapter().getCount() == 2);
		Screens.contextMenu(Screens.list(list), 0, "Send");
		Activity form = Screens.startNext();
		Screens.waitFor("the account to pay from", () -> Screens.spinner(form) != null && Screens.spinner(form).getSelectedView() != null);
		AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue("no error over the form", shown == null || shown instanceof ProgressDialog);
		String from = Screens.text(Screens.spinner(form).getSelectedView());
		assertTrue(from, from.startsWith("Everyday account 0011 (EUR)"));
		assertEquals("Recipient | Namu valdos", Screens.text((View) Screens.withText(form, "Recipient").getParent()));
		Screens.withText(form, "Send").performClick();

		Activity summary = Screens.startNext();
		Authorization.confirm(summary, SignIn.JONAS);
		assertEquals("The payment has been sent.", Screens.message(Screens.dialog()));
	}
}
