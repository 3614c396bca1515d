package eu.pelravex.mobilebanking.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.query.QueryContext;
import app.records.RecordEntry;
import app.records.RecordTable;
import app.session.DeviceType;
import app.session.HelloRequest;
import app.session.LoginAuthRequest;
import eu.pelravex.base.system.eWindowManager;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.TestBank;

/**
 * The automatic log-in setting (window -3997): switching it off asks the bank to stop logging the
 * customer in to the active profile, so the next login leaves the choice of profile open.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoLoginSettingsTest {
	/**
	 * Each test logs in again afresh, so the setting starts switched on.
	 */
	@Before
	public void signIn() {
		TestBank.start();
		SignIn.jonas();
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	/** The profile the bank makes active at a new login, or null when it leaves the choice open. */
	private static RecordEntry profileAtNextLogin() {
		// A new session, hello then login, as the app makes it, so the answer shows what the bank
		// will do at the next login.
		SignIn.send(new HelloRequest());
		QueryContext login = SignIn.send(new LoginAuthRequest(SignIn.JONAS, SignIn.JONAS_PASSWORD, "", true, "", DeviceType.STANDARD));
		// findActiveRecord gives null when no profile is marked active, which is the open choice.
		return ((RecordTable) login.createRequest("PR", null).getChild("PRF")).findActiveRecord();
	}

	private static AutoLoginSettingsForm open() {
		AutoLoginSettingsForm form = Screens.fragment(Screens.open(eWindowManager.newBuilder(-3997)));
		Screens.settle();
		return form;
	}

	@Test
	public void switchingAutoLoginOffIsKeptByTheBank() {
		AutoLoginSettingsForm form = open();
		form.autoLoginSwitch.setChecked(false);
		Screens.withText(form.getActivity(), "Save").performClick();
		Screens.waitFor("the form closed", () -> form.getActivity().isFinishing());
		// Switching off leaves the app's login handler where it was.
		assertEquals("P1001", eu.pelravex.mobilebanking.system.eMobileBankingApp.getSettings().getLoginHandler().getKey());

		assertNull(profileAtNextLogin());
	}

	@Test
	public void leavingItOnSendsNothing() {
		AutoLoginSettingsForm form = open();
		Screens.withText(form.getActivity(), "Save").performClick();
		Screens.waitFor("the form closed", () -> form.getActivity().isFinishing());

		assertNotNull(profileAtNextLogin());
	}
}
