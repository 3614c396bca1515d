// Stand-in for the bank's server, for tests on this machine; not served by any registry.
package bankserver;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.sun.net.httpserver.HttpServer;

/**
 * A small stand-in of the bank's server on this machine, for the app's tests: it answers the app's
 * XML requests (see BankHandler, BankRequest, Answer) from an in-memory bank (BankData) at
 * http://127.0.0.1:PORT/mobile/Controller, the address the app's resources name (array
 * server_adres: port 8080). Each start begins with the bank as BankData makes it. It serves the
 * stand-in of the map's directions service (Directions) too.
 */
public final class BankServer {
	public static final String PATH = "/mobile/Controller";

	private static HttpServer server;
	private static ExecutorService executor;
	private static Bank bank;

	private BankServer() {
	}

	public static synchronized void start(int port) throws IOException {
		if (server != null) {
			stop();
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		bank = BankData.create();
		server.createContext("/", new BankHandler(bank));
		server.createContext(Directions.PATH, new Directions());
		executor = Executors.newFixedThreadPool(4);
		server.setExecutor(executor);
		server.start();
	}

	/** The port the server listens on (start(0) takes a free one). */
	public static synchronized int getPort() {
		return server.getAddress().getPort();
	}

	/**
	 * The bank pushes a notification of the customer's profile that points at a window of the app
	 * (Bank.push); answers the push's data that the app's notification carries.
	 */
	public static synchronized String push(String login, String profileId, int window, String parameter) {
		return bank.push(login, profileId, window, parameter);
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			executor.shutdownNow();
			server = null;
			executor = null;
		}
	}
}
