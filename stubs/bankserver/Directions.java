// Stand-in for the directions web service that the map's route asks (the address of the resource
// directions_adres), for tests on this machine; not served by any registry.
package bankserver;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

/**
 * Answers GET PATH?origin=LAT,LNG&destination=LAT,LNG as the directions service does, in the JSON
 * that app.dialog2.RouteOverlay reads: one route whose overview line (an encoded polyline, 1e-5
 * degree steps) runs from the origin along its parallel to the destination's meridian, then along
 * that to the destination. A request without both points gets status INVALID_REQUEST and no
 * route. Served by BankServer beside the bank.
 */
final class Directions implements HttpHandler {
	static final String PATH = "/maps/api/directions/json";

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		try {
			double[] origin = point(exchange, "origin");
			double[] destination = point(exchange, "destination");
			String json;
			if (origin == null || destination == null) {
				json = "{\"status\":\"INVALID_REQUEST\",\"routes\":[]}";
			} else {
				double[][] route = { origin, { origin[0], destination[1] }, destination };
				json = "{\"status\":\"OK\",\"routes\":[{\"overview_polyline\":{\"points\":\""
						+ encode(route).replace("\\", "\\\\") + "\"}}]}";
			}
			byte[] body = json.getBytes("UTF-8");
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		} finally {
			exchange.close();
		}
	}

	/** The "lat,lng" of the query's parameter, or null. */
	private static double[] point(HttpExchange exchange, String name) throws IOException {
		String query = exchange.getRequestURI().getRawQuery();
		if (query == null) {
			return null;
		}
		for (String pair : query.split("&")) {
			if (pair.startsWith(name + "=")) {
				// Only a "lat,lng" pair is read; the public directions service also takes an
				// address or place name, which this stub answers with INVALID_REQUEST.
				String[] values = URLDecoder.decode(pair.substring(name.length() + 1), "UTF-8").split(",");
				try {
					return values.length == 2 ? new double[] { Double.parseDouble(values[0]), Double.parseDouble(values[1]) } : null;
				} catch (NumberFormatException e) {
					return null;
				}
			}
		}
		return null;
	}

	/** The encoded polyline of the points: each latitude and longitude as its step from the one before. */
	private static String encode(double[][] points) {
		StringBuilder encoded = new StringBuilder();
		long lastLat = 0;
		long lastLng = 0;
		for (double[] p : points) {
			long lat = Math.round(p[0] * 1e5);
			long lng = Math.round(p[1] * 1e5);
			encode(lat - lastLat, encoded);
			encode(lng - lastLng, encoded);
			lastLat = lat;
			lastLng = lng;
		}
		return encoded.toString();
	}

	private static void encode(long step, StringBuilder encoded) {
		long value = step < 0 ? ~(step << 1) : step << 1;
		while (value >= 0x20) {
			encoded.append((char) ((0x20 | (value & 0x1F)) + 63));
			value >>= 5;
		}
		encoded.append((char) (value + 63));
	}
}
