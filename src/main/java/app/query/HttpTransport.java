/*
 * Sends a Request as an HTTP POST and feeds the reply back into it. send serializes the request to
 * XML and adds headers. Depending on the comm level, it also adds a SHA-1 signature and AES
 * encryption, then prepares the HttpPost. execute runs later on an executor: it posts the body,
 * reports failures and status codes, then decrypts, inflates, buffers and checks the reply before
 * passing it to Request.processStream. send must come first, since execute uses the client, post
 * and body that send stored, and cancel may abort in between.
 */
package app.query;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import javax.net.ssl.SSLException;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpException;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;

import app.codec.ByteUtils;
import app.codec.CryptoUtils;
import app.config4.DateFormatter;
import app.crypto.AesCipher;
import app.crypto4.ByteArrays;
import app.crypto4.EldCommLevel;
import app.errors.ErrorReporter;
import eu.pelravex.base.system.exceptions.CodedException;

public class HttpTransport implements Transport {
	private static boolean logEnabled = true;

	private static boolean retryPending = false;

	public static boolean isRetryPending() {
		return retryPending;
	}

	public static void clearRetryPending() {
		retryPending = false;
	}

	/**
	 * Holds the plain XML body, replaced by the AES ciphertext at the naive level; execute zeroes
	 * it after the post returns.
	 */
	protected byte[] requestBody;
	protected HttpResponse response;
	protected Request request;

	private HeaderTable headers = new HeaderTable();
	private HttpPost httpPost;
	/**
	 * Set by cancel and checked just before the stream reaches the request, so a cancel that
	 * arrives after the reply yields CANCEL rather than COMPLETE.
	 */
	private boolean cancelled = false;
	/**
	 * Applied as both the socket and the connection timeout; the default of 90000 ms is 90 seconds
	 * unless setTimeout runs before send.
	 */
	private int timeoutMillis = 90000;
	private DefaultHttpClient httpClient;

	@Override
	public final void setTimeout(int timeoutMillis) {
		this.timeoutMillis = timeoutMillis;
	}

	/**
	 * Reads the whole stream into memory and returns a ByteArrayInputStream over it, so later
	 * steps work on a finished copy. If reading fails, the error is reported and the original,
	 * possibly part-read, stream is returned.
	 */
	private static InputStream bufferStream(InputStream stream) {
		InputStream result = stream;
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] chunk = new byte[2048];
			int bytesRead;
			while ((bytesRead = stream.read(chunk)) != -1) {
				out.write(chunk, 0, bytesRead);
			}
			System.currentTimeMillis();
			byte[] bytes = out.toByteArray();
			new String(bytes);
			result = new ByteArrayInputStream(bytes);
		} catch (Exception ex) {
			ErrorReporter.reportExceptionFor(ex, 5586, 500);
		}
		return result;
	}

	@Override
	public final void send(Request request) throws CodedException {
		// Read once here; it decides which headers are added and whether the body is encrypted.
		EldCommLevel level = Environment.getInstance().getCommLevel();
		this.request = request;
		if (request == null) {
			ErrorReporter.showError(1, 5574L);
		}
		try {
			// The URL value is the request's requestId, used both to look up the client and,
			// below, as the POST URI.
			httpClient = HttpClientCache.getClient(request.getUrlValue());
			headers.put("Content-Type", "text/xml; charset=utf-8");
			headers.put("EldLang", Environment.getInstance().getLanguage());
			headers.put("EldAcceptEncoding", "gzip");
			headers.put("User-Agent", Environment.getInstance().getUserAgent());
			requestBody = request.toXmlString().getBytes();
			// Length of the plain XML before any encryption; deriveKey mixes this same number into
			// the naive-level key.
			headers.put("EldContentLen", Integer.toString(requestBody.length));
			HeaderTable table = headers;
			int commLevelValue;
			String signature;
			// Each handled level sends the hex SHA-1 of the plain body. Level 77 and the
			// no-encryption level lower-case it. The naive level keeps ByteUtils' case and then
			// encrypts the body.
			switch (level) {
			case EldCommLevel77:
				table.put("EldCommLevel", "77");
				signature = ByteUtils.toHex(CryptoUtils.sha1(requestBody)).toLowerCase();
				table.put("EldCommSign", signature);
				commLevelValue = EldCommLevel.EldCommLevel77.getValue();
				table.put("EldCommParam", Integer.toString(commLevelValue));
				break;
			case EldCommLevelNaive:
				table.put("EldCommLevel", "67");
				signature = ByteUtils.toHex(CryptoUtils.sha1(requestBody));
				table.put("EldCommSign", signature);
				// The key comes from the plain length and today's formatted date; see deriveKey.
				byte[] key = deriveKey(requestBody.length);
				byte[] iv = new byte[16];
				AesCipher cipher = new AesCipher(key, iv);
				requestBody = cipher.encrypt(requestBody);
				break;
			case EldCommLevelNoEncryption:
				table.put("EldCommLevel", "62");
				signature = ByteUtils.toHex(CryptoUtils.sha1(requestBody)).toLowerCase();
				table.put("EldCommSign", signature);
				break;
			}
		} catch (Throwable ex) {
			ErrorReporter.reportException(ex, 5575);
		}
		// Reports the size of the body about to be sent (the ciphertext at the naive level);
		// setStartTime passes it to a progress listener's onComplete.
		request.setStartTime(requestBody.length);
		try {
			httpPost = new HttpPost(new URI(request.getUrlValue()));
			HttpConnectionParams.setSoTimeout(httpPost.getParams(), timeoutMillis);
			HttpConnectionParams.setConnectionTimeout(httpPost.getParams(), timeoutMillis);
			headers.addHeadersTo(httpPost);
		} catch (Throwable ex) {
			ErrorReporter.reportException(ex, 5576);
		}
	}

	@Override
	public final boolean cancel() {
		// Returns false before send has built the post, and after execute has cleared it.
		boolean handled;
		if (httpPost != null) {
			cancelled = true;
			httpPost.abort();
			handled = true;
		} else {
			handled = false;
		}
		return handled;
	}

	@Override
	public final CompletionStatus execute() {
		try {
			InputStream inputStream = null;
			HttpEntity entity = null;
			System.currentTimeMillis();
			Exception failure = null;

			// A failure to attach the body only goes to ErrorReporter.showError. failure is set,
			// and the post skipped, only if that call itself throws.
			try {
				httpPost.setEntity(new ByteArrayEntity(requestBody));
			} catch (Exception e) {
				try {
					ErrorReporter.showError(1, 5581L);
				} catch (Exception ex) {
					// a failure while reporting skips sending the request
					failure = ex;
				}
			}

			if (failure == null) {
				try {
					response = httpClient.execute(httpPost);
					if (response == null) {
						ErrorReporter.showErrorFor(1, 5582L, 110);
					}
					// The post has returned, so the body is overwritten with zeros in place; its
					// length stays the same.
					request.setStartTime(requestBody.length);
					for (int i = 0; i < requestBody.length; i++) {
						requestBody[i] = 0;
					}
				} catch (Exception err) {
					failure = err;
				}
			}

			// An aborted post means cancel ran, which is treated as a cancellation rather than an
			// error. Other failures are reported with a distinct code per exception type.
			if (failure != null) {
				if (httpPost.isAborted()) {
					return CompletionStatus.CANCEL;
				} else if (failure instanceof ClientProtocolException) {
					ErrorReporter.reportExceptionFor(failure, 5577, 100);
				} else if (failure instanceof SSLException) {
					ErrorReporter.reportExceptionFor(failure, 5578, 127);
				} else if (failure instanceof SocketTimeoutException) {
					ErrorReporter.reportExceptionFor(failure, 5579, 116);
				} else {
					ErrorReporter.reportExceptionFor(failure, 5580, 111);
				}
			}

			// Statuses 500, 401, 403, 404 and 405 each map to an error code, and the body is
			// buffered before reporting. Any other status, including 200, passes through.
			try {
				int statusCode = response.getStatusLine().getStatusCode();
				int errorCode = -1;
				if (statusCode == 500) {
					errorCode = 105;
				} else if (statusCode == 401) {
					errorCode = 101;
				} else if (statusCode == 403) {
					errorCode = 102;
				} else if (statusCode == 404) {
					errorCode = 103;
				} else if (statusCode == 405) {
					errorCode = 104;
				}
				if (errorCode != -1) {
					entity = response.getEntity();
					bufferStream(entity.getContent());
					HttpException cause = new HttpException("http status code: " + statusCode);
					ErrorReporter.reportExceptionFor(cause, 5583, errorCode);
				}
			} catch (Exception e) {
				ErrorReporter.reportException(e, 5584);
			}

			// From here cancel returns false; the cancelled flag still stops delivery.
			httpPost = null;
			Header commLevelHeader = response.getFirstHeader("EldCommLevel");
			Header contentEncoding = response.getFirstHeader("EldContentEncoding");
			entity = response.getEntity();

			try {
				inputStream = entity.getContent();
			} catch (IllegalStateException e) {
			} catch (IOException e) {
			}

			// A reply carrying the EldCommLevel header is read whole and passed through
			// decryptResponse. A missing header while this client runs at the naive level is
			// reported instead.
			if (commLevelHeader != null) {
				byte[] responseBytes = readFully(inputStream);
				byte[] decrypted = decryptResponse(responseBytes);
				inputStream = new ByteArrayInputStream(decrypted);
			} else if (Environment.getInstance().getCommLevel() == EldCommLevel.EldCommLevelNaive) {
				ErrorReporter.showErrorFor(290, 5606L, 302);
			}

			try {
				request.setEndTime(entity.getContentLength());
				// The inflater only wraps the stream; the following bufferStream call does the
				// actual reading and inflating.
				if (contentEncoding != null && contentEncoding.getValue().equalsIgnoreCase("gzip")) {
					Inflater inflater = new Inflater();
					inputStream = new InflaterInputStream(inputStream, inflater, 2048);
				}
			} catch (Exception e) {
				ErrorReporter.reportExceptionFor(e, 5585, 110);
			}

			inputStream = bufferStream(inputStream);

			// At the naive level, the decrypted and inflated body is hashed with SHA-1 and
			// compared, ignoring case, with the reply's EldCommSign header, the same format send
			// produces.
			if (Environment.getInstance().getCommLevel() == EldCommLevel.EldCommLevelNaive) {
				try {
					byte[] bodyBytes = readFully(inputStream);
					inputStream = new ByteArrayInputStream(bodyBytes);
					MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
					byte[] digest = sha1.digest(bodyBytes);
					String computed = ByteUtils.toHex(digest);
					String expected = response.getFirstHeader("EldCommSign").getValue();
					if (!computed.equalsIgnoreCase(expected)) {
						ErrorReporter.showError(5605, 112L);
					}
				} catch (IOException e) {
					ErrorReporter.reportExceptionFor(e, 5607, 500);
				}
			}

			try {
				// The buffered stream goes to the request; finally closes it on every path.
				if (!cancelled) {
					request.processStream(inputStream);
					entity.consumeContent();
					return CompletionStatus.COMPLETE;
				}
				return CompletionStatus.CANCEL;
			} catch (Exception e) {
				ErrorReporter.reportExceptionFor(e, 5587, 500);
			} finally {
				IoUtils.closeQuietly(inputStream);
			}
			// Reached only when processing threw and the reporter returned normally, so the caller
			// gets a null status.
			return null;
		} catch (Throwable thrown) {
			// Any throwable, checked ones included, propagates unchanged through rethrow.
			throw rethrow(thrown);
		}
	}

	@Override
	public final boolean isReady() {
		return Environment.getInstance().isOnline();
	}

	/**
	 * Decrypts only when the reply's level header is 67 and that number equals the naive level's
	 * value. The key uses the reply's EldContentLen rather than the request length, and the IV is
	 * built the same way as in send. Other levels return the bytes unchanged.
	 */
	private byte[] decryptResponse(byte[] encryptedBytes) {
		byte[] result = encryptedBytes;
		String commLevelValue = response.getFirstHeader("EldCommLevel").getValue();
		if (commLevelValue.equals("67")
				&& Integer.valueOf(commLevelValue).intValue() == EldCommLevel.EldCommLevelNaive.getValue()) {
			try {
				Header contentLen = response.getFirstHeader("EldContentLen");
				int contentLength = Integer.valueOf(contentLen.getValue()).intValue();
				byte[] key = deriveKey(contentLength);
				byte[] iv = new byte[16];
				AesCipher cipher = new AesCipher(key, iv);
				result = cipher.decrypt(encryptedBytes);
			} catch (Exception ex) {
				ErrorReporter.reportExceptionFor(ex, 5604, 110);
			}
		}
		return result;
	}

	/**
	 * Runs PBKDF2 for 1500 iterations to a 16-byte key. The first input is the key material
	 * followed by today's formatted date in ASCII. The second is the decimal length followed by
	 * the IV material as a string; length 120, for example, contributes "120" first. The date is
	 * read on every call, so send and decryptResponse can get different keys across a date change.
	 */
	private static byte[] deriveKey(int length)
			throws UnsupportedEncodingException, InvalidKeyException,
			NoSuchAlgorithmException {
		Environment env = Environment.getInstance();
		byte[] password = env.getKeyMaterial();
		String dateStr = DateFormatter.getDateFormat().format(new Date());
		byte[] salt = ByteArrays.concat(password,
				dateStr.getBytes("ASCII"));
		String saltStr = new String(env.getIvMaterial());
		byte[] derivedKey = CryptoUtils.pbkdf2(salt,
				(length + saltStr).getBytes("ASCII"), 1500, 16);
		return derivedKey;
	}

	/**
	 * Reads to end of stream in 2048-byte chunks; an empty stream gives an empty array.
	 */
	private static byte[] readFully(InputStream inputStream) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int bytesRead;
		byte[] chunk = new byte[2048];
		while ((bytesRead = inputStream.read(chunk)) != -1) {
			out.write(chunk, 0, bytesRead);
		}
		return out.toByteArray();
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast is erased at runtime, so the original throwable escapes. The RuntimeException
		// return type only lets callers write throw rethrow(...).
		throw (T) thrown;
	}
}
