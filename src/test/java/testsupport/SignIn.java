package testsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;

import app.offline.PackageKey;
import app.preferences.LanguageSettings;
import app.products.ServiceLocator;
import app.query.QueryCollection;
import app.query.QueryContext;
import app.query.Request;
import app.query.ResponseListener;
import app.query.ResultCode;
import app.records.RecordEntry;
import app.records.RecordTable;
import app.session.DeviceType;
import app.session.HelloRequest;
import app.session.LoginAuthRequest;
import app.util.LocaleProvider;
import app.util.ResourceHelper;
import app.session.ProfileRequest;
import client.ClientSession;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

/**
 * Signs a customer of the stand-in bank in through the app's own requests, as the login window
 * does: HELLO, LOGIN_AUTH and the profiles package "PR". Afterwards the app holds the signed-in
 * session and the customer's active profile (AppSettings.getLoginHandler), and is active, as after
 * the login window's answer; a screen test can then open its window (Screens.open). Needs
 * TestBank.start() first. Customers: jonas / Secret-123 (private profile saved as default) and
 * ruta / Ruta-2024 (no default: her first profile is chosen).
 */
public final class SignIn {
	public static final String JONAS = "jonas";
	public static final String JONAS_PASSWORD = "Secret-123";
	public static final String RUTA = "ruta";
	public static final String RUTA_PASSWORD = "Ruta-2024";

	private SignIn() {
	}

	/** Signs jonas in (two profiles; the private one is active). */
	public static RecordEntry jonas() {
		return as(JONAS, JONAS_PASSWORD);
	}

	/** Signs the customer in and returns the profile the app now acts for. */
	public static RecordEntry as(String login, String password) {
		// A language already chosen is kept; the splash screen's choice is copied only when there
		// is none.
		if (LanguageSettings.getLanguageCode() == null) {
			// the splash screen (DanskeSplashScreen) keeps the first language as the app's own
			LanguageSettings.setLanguageCode(ResourceHelper.getString(2131165879));
		}
		// as the app's windows do on start: the chosen language's locale (a test before may have
		// chosen another) formats amounts and dates
		LocaleProvider.applyLocale(RuntimeEnvironment.getApplication());
		// HELLO must succeed before LOGIN_AUTH is sent in the same session.
		assertEquals("HELLO", ResultCode.Ok, send(new HelloRequest()).getHandler().getResultCode());
		QueryContext auth = send(new LoginAuthRequest(login, password, "", true, "", DeviceType.STANDARD));
		assertEquals("LOGIN_AUTH: " + auth.getHandler().getBody(), ResultCode.Ok, auth.getHandler().getResultCode());

		QueryCollection query = new QueryCollection();
		query.insertItem(new PackageKey("PR"));
		Answers answers = new Answers();
		query.setListenerOnly(answers);
		// The answer comes on a request thread and lands in the queue, which the test thread polls
		// without idling the looper.
		ClientSession.getInstance().applyUpdate(query);
		assertEquals("PR", ResultCode.Ok, answers.next().getHandler().getResultCode());

		RecordTable profiles = ServiceLocator.getProfile();
		// A single profile is used even when it is not marked active. With more than one, the
		// active one (the saved default) is used, and null means none is saved.
		RecordEntry profile = profiles.size() == 1 ? profiles.getRecord(0) : profiles.findActiveRecord();
		eMobileBankingApp.getInstance().setActive(true);
		if (profile == null) {
			// No default profile saved: the first one is chosen, as on the profile list.
			return chooseProfile(profiles.getRecord(0).getKey());
		}
		eMobileBankingApp.getSettings().setLoginHandler(profile);
		return profile;
	}

	/** Switches the signed-in customer to the profile of the id (PROFILE), as the profile list does. */
	public static RecordEntry chooseProfile(String id) {
		QueryContext answer = send(new ProfileRequest(id, false));
		assertEquals("PROFILE: " + answer.getHandler().getBody(), ResultCode.Ok, answer.getHandler().getResultCode());
		// The active profile is read from the PROFILE answer's own PR package (table PRF), not
		// from ServiceLocator's cache.
		RecordEntry profile = ((RecordTable) answer.createRequest("PR", null).getChild("PRF")).findActiveRecord();
		assertNotNull("no active profile after PROFILE", profile);
		eMobileBankingApp.getSettings().setLoginHandler(profile);
		return profile;
	}

	/**
	 * Loads the packages afresh from the bank through the app's own query, as a screen's refresh
	 * does, and waits for the answer; the app's cache then holds them (ServiceLocator reads them).
	 */
	public static QueryContext load(String... packages) {
		QueryCollection query = new QueryCollection();
		for (String name : packages) {
			query.insertItem(new PackageKey(name));
		}
		Answers answers = new Answers();
		query.setListenerOnly(answers);
		ClientSession.getInstance().applyUpdate(query);
		return answers.next();
	}

	/** Sends the request through the app's transport and waits for its answer. */
	public static QueryContext send(Request request) {
		Answers answers = new Answers();
		request.start(answers);
		return answers.next();
	}

	private static final class Answers implements ResponseListener {
		/**
		 * Each instance serves one request. Success, failure and cancel all fill the queue, so
		 * next() returns the answer whatever its result code, and callers check that code.
		 * onResult adds nothing.
		 */
		private final BlockingQueue<QueryContext> queue = new LinkedBlockingQueue<QueryContext>();

		QueryContext next() {
			try {
				// A null poll means no outcome came within 30 s.
				QueryContext answer = queue.poll(30, TimeUnit.SECONDS);
				assertNotNull("no answer from the bank", answer);
				return answer;
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}

		public void onResult(QueryContext context) {
		}

		public void onSuccess(QueryContext context) {
			queue.add(context);
		}

		public void onFailure(QueryContext context) {
			queue.add(context);
		}

		public void onCancel(QueryContext context) {
			queue.add(context);
		}

		public boolean isPending() {
			return false;
		}
	}
}
