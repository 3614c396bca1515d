package testsupport;

import java.net.URI;

import org.robolectric.RuntimeEnvironment;

import app.resources.ServerIds;
import bankserver.BankServer;
import client.ClientSession;

/**
 * The stand-in of the bank's server (stubs/bankserver) for screen tests. The app's configuration
 * names the bank's real address; its settings screen (system.ePrefActivity) offers the addresses of
 * the resource array server_adres, the first of which is the stand-in's. Call start() in @Before and
 * stop() in @After.
 */
public final class TestBank {
	private TestBank() {
	}

	/**
	 * Starts a fresh bank on a free port of this machine and points the app at it, as the settings
	 * screen does when the address of server_adres[0] is chosen (with the port the bank took, so
	 * that test runs side by side do not meet).
	 */
	public static void start() {
		String address = RuntimeEnvironment.getApplication().getResources().getStringArray(ServerIds.server_adres)[0];
		try {
			BankServer.start(0);
			URI uri = new URI(address);
			address = new URI(uri.getScheme(), null, uri.getHost(), BankServer.getPort(), uri.getPath(), null, null).toString();
		} catch (Exception e) {
			throw new IllegalStateException("the bank stand-in does not start for " + address, e);
		}
		ClientSession.getInstance().setIdentity(address);
	}

	public static void stop() {
		BankServer.stop();
	}
}
