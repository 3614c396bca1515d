// Stand-in for the bank's server, for tests on this machine; not served by any registry.
package bankserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.List;
import java.util.zip.DeflaterOutputStream;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

/**
 * Takes the app's POSTs as app.query.HttpTransport sends them: an XML body with the headers
 * EldCommLevel ("62": plain, signed), EldCommSign (SHA-1 of the body in hex), EldContentLen (the
 * body's length), EldLang and EldAcceptEncoding. A body whose signature or length does not match
 * is refused with HTTP 403; the app's encrypted level ("67") is refused the same way, since this
 * bank shares no key with the app. Answers are XML; when the app accepts "gzip" they are
 * compressed as HttpTransport reads them (a zlib stream) and marked EldContentEncoding: gzip.
 */
final class BankHandler implements HttpHandler {
	private final Bank bank;
	private final Packages packages;
	private final Posts posts;

	BankHandler(Bank bank) {
		this.bank = bank;
		this.packages = new Packages(bank);
		this.posts = new Posts(bank, packages);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		try {
			if (!exchange.getRequestURI().getPath().equals(BankServer.PATH)) {
				send(exchange, 404, null);
				return;
			}
			if (!exchange.getRequestMethod().equals("POST")) {
				send(exchange, 405, null);
				return;
			}
			byte[] body = readAll(exchange.getRequestBody());
			String level = exchange.getRequestHeaders().getFirst("EldCommLevel");
			String sign = exchange.getRequestHeaders().getFirst("EldCommSign");
			String length = exchange.getRequestHeaders().getFirst("EldContentLen");
			if (!("62".equals(level) || "77".equals(level)) || sign == null || !sign.equalsIgnoreCase(sha1(body))
					|| length == null || !length.equals(Integer.toString(body.length))) {
				send(exchange, 403, null);
				return;
			}
			BankRequest request;
			try {
				request = BankRequest.parse(body);
			} catch (Exception e) {
				send(exchange, 500, null);
				return;
			}
			Answer answer = answer(request);
			byte[] xml = answer.toXml().getBytes("UTF-8");
			String encoding = exchange.getRequestHeaders().getFirst("EldAcceptEncoding");
			if (encoding != null && encoding.toLowerCase().contains("gzip")) {
				ByteArrayOutputStream packed = new ByteArrayOutputStream();
				DeflaterOutputStream out = new DeflaterOutputStream(packed);
				out.write(xml);
				out.close();
				xml = packed.toByteArray();
				exchange.getResponseHeaders().set("EldContentEncoding", "gzip");
			}
			send(exchange, 200, xml);
		} catch (RuntimeException e) {
			send(exchange, 500, null);
		} finally {
			exchange.close();
		}
	}

	/**
	 * A post is carried out; a package query is answered with its packages, each needing a
	 * signed-in session unless it is public.
	 */
	Answer answer(BankRequest request) {
		Answer answer = new Answer();
		if (request.postId != null) {
			posts.handle(request, answer);
			return answer;
		}
		Session session = bank.session(request.sessionId);
		for (List<String> get : request.gets) {
			if (!Packages.isPublic(get.get(0)) && (session == null || !session.isSignedIn())) {
				Answer refused = new Answer();
				refused.setStatus(Answer.UNAUTHORIZED, "Your session has ended. Please log in again.");
				return refused;
			}
		}
		for (List<String> get : request.gets) {
			String refused = packages.write(answer, session, get.get(0), get.get(1), get.subList(2, get.size()));
			if (refused != null) {
				answer.setStatus(Answer.WARNING, refused);
			}
		}
		return answer;
	}

	private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
		if (body == null) {
			exchange.sendResponseHeaders(status, -1);
			return;
		}
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] chunk = new byte[4096];
		int n;
		while ((n = in.read(chunk)) != -1) {
			out.write(chunk, 0, n);
		}
		return out.toByteArray();
	}

	private static String sha1(byte[] data) {
		try {
			byte[] digest = MessageDigest.getInstance("SHA-1").digest(data);
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
