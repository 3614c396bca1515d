package app.query;

import java.util.HashMap;

import org.apache.http.impl.client.DefaultHttpClient;

/**
 * One HTTP client per server address, kept for the life of the process so that its connections
 * and cookies are reused.
 */
final class HttpClientCache {
	/**
	 * Raw map guarded by the class lock that getClient holds.
	 */
	private static HashMap clients = new HashMap();

	/**
	 * Keyed by the exact URL string, so two spellings of one server get two clients.
	 */
	static synchronized DefaultHttpClient getClient(String url) {
		DefaultHttpClient client = (DefaultHttpClient) clients.get(url);
		if (client == null) {
			client = new DefaultHttpClient();
			clients.put(url, client);
		}
		return client;
	}
}
