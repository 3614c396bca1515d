package testsupport;

import java.net.InetAddress;
import java.net.URI;
import java.util.concurrent.FutureTask;

import org.robolectric.RuntimeEnvironment;

import app.query.ExecutorRegistry;
import app.query.SourceType;
import app.resources.ServerIds;
import bankserver.BankServer;
import client.ClientSession;
import eu.pelravex.base.mobilebanking.ui.base.ControllerHolder;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

/**
 * The stand-in of the bank's server (stubs/bankserver) for screen tests. The app's configuration
 * names the bank's real address; its settings screen (system.ePrefActivity) offers the addresses of
 * the resource array server_adres, the first of which is the stand-in's. Call start() in @Before and
 * stop() in @After.
 */
public final class TestBank {
	/** The application of the last test that started the bank or the app. */
	private static eMobileBankingApp formerApp;

	private TestBank() {
	}

	/**
	 * Starts a fresh bank on a free port of this machine and points the app at it, as the settings
	 * screen does when the address of server_adres[0] is chosen (with the port the bank took, so
	 * that test runs side by side do not meet).
	 */
	public static void start() {
		forgetFormerTest();
		// Scheme, host and path come from the first server_adres entry; only the port is replaced.
		String address = RuntimeEnvironment.getApplication().getResources().getStringArray(ServerIds.server_adres)[0];
		try {
			// Port 0 lets the bank take any free port, which getPort reports once it has started.
			BankServer.start(0);
			URI uri = new URI(address);
			address = new URI(uri.getScheme(), null, uri.getHost(), BankServer.getPort(), uri.getPath(), null, null).toString();
		} catch (Exception e) {
			throw new IllegalStateException("the bank stand-in does not start for " + address, e);
		}
		ClientSession.getInstance().setIdentity(address);
		pointDirectionsAtTheBank();
	}

	/**
	 * The map's route asks the directions service of the resource directions_adres; its stand-in
	 * runs beside the bank's, at the same path.
	 */
	private static void pointDirectionsAtTheBank() {
		String address = RuntimeEnvironment.getApplication().getString(eu.pelravex.mobilebanking.R.string.directions_adres);
		try {
			URI uri = new URI(address);
			// Only the resource's path is kept; the directions go over plain http to the loopback
			// host at the bank's port.
			address = new URI("http", null, InetAddress.getLoopbackAddress().getHostAddress(), BankServer.getPort(), uri.getPath(), null, null).toString();
		} catch (Exception e) {
			throw new IllegalStateException("no directions stand-in for " + address, e);
		}
		eMobileBankingApp.getSettings().setDirectionsAddress(address);
	}

	/**
	 * The app keeps its preferences in a static holder (app.preferences.PreferencesStore) made for
	 * one process; each test has a fresh application and preferences, so the holder of the test
	 * before (with the language it chose ...) is dropped.
	 */
	private static void forgetPreferences() {
		forget(app.preferences.PreferencesStore.class);
	}

	/** Drops the process-wide instance that the class holds in its static field "instance". */
	private static void forget(Class<?> holder) {
		try {
			// The field must be declared by the class itself and named "instance";
			// getDeclaredField does not search superclasses. A static field is set with a null
			// receiver.
			java.lang.reflect.Field instance = holder.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Drops what the test before left in static holders of the app (tests that show the app
	 * without the bank, StartDialog.show(), call it too).
	 */
	static void forgetFormerTest() {
		forgetPreferences();
		// the windows' controllers by id (ControllerHolder), which would show a window of the
		// test before when one closes
		forget(ControllerHolder.class);
		stopFormerSessionTimer();
	}

	/**
	 * A login starts the app's session timer (eMobileBankingApp.getLifecycle(), on a thread of its
	 * own that outlives the test): when it expires (after the bank's timeouts, or 25 s when they are
	 * not in the shared cache) it opens the login window and logs out through the shared
	 * ClientSession, ending the session of whatever test runs then. Each test has a fresh
	 * application, so the timer of the former test's application is stopped, and stop() stops the
	 * timer of the test's own.
	 */
	private static void stopFormerSessionTimer() {
		eMobileBankingApp app = eMobileBankingApp.getInstance();
		// With the same application nothing is stopped. The application is kept so that the next
		// test's call stops its timer.
		if (formerApp != null && formerApp != app) {
			formerApp.getLifecycle().stop();
		}
		formerApp = app;
	}

	/**
	 * Ends what the test leaves running: the windows still open are detached, as when they close
	 * (a forex quote's countdown, on a timer thread of its own, would otherwise cancel its deal at
	 * whatever bank runs 30 s later), the requests under way are waited for, then the session
	 * timer and the bank are stopped.
	 */
	public static void stop() {
		WindowController[] open = eMobileBankingApp.getInstance().getMainWindow().toArray();
		// Windows are detached from the top down, in the reverse of the order they opened.
		for (int i = open.length - 1; i >= 0; i--) {
			open[i].detach();
		}
		// The requests are waited for before the bank stops, so none of them is still talking to
		// it when it goes.
		awaitRequests();
		eMobileBankingApp.getInstance().getLifecycle().stop();
		BankServer.stop();
	}

	/**
	 * Waits until the requests under way have ended: each runs, with its listener, on the one
	 * thread of its source (ExecutorRegistry), so a task queued behind them runs once they have.
	 */
	private static void awaitRequests() {
		for (SourceType source : SourceType.values()) {
			// The empty task is done only once the source's single thread has run everything
			// queued before it.
			FutureTask<Void> behind = new FutureTask<Void>(() -> {
			}, null);
			ExecutorRegistry.getExecutor(source).execute(behind);
			// Waiting through Screens.waitFor keeps the main looper running meanwhile, so answers
			// the requests post there are handled.
			Screens.waitFor("the requests under way", behind::isDone);
		}
	}
}
