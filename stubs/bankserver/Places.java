// Stand-in for the bank's server, for tests on this machine; not served by any registry.
package bankserver;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The bank's branches and ATMs for the map (window -111), public like the rates. Packages: "MS"
 * the map's settings ("MST" the categories, a child naming its parent's key; "MSS" the services,
 * one bit each; "MSP" whether objects have extra geo data), "MM" the markers inside an area, "ML"
 * the objects nearest to a point, nearest first, and "MO" one object's details. The area and the
 * nearest list take the chosen categories (keys joined by ";") and services (hex bits): an object
 * is shown when it has one of the categories and, if it offers services, one of the services.
 */
final class Places {
	/** Category keys. */
	static final String BRANCH = "BR";
	static final String ATM = "ATM";
	static final String DEPOSIT_ATM = "ATMD";
	/** Service bits. */
	static final int EXCHANGE = 0;
	static final int SAFE_BOXES = 1;
	static final int DEPOSIT = 2;

	/** Categories: key, name, parent key. */
	static final String[][] CATEGORIES = {
			{ BRANCH, "Branches", null },
			{ ATM, "ATMs", null },
			{ DEPOSIT_ATM, "ATMs taking deposits", ATM } };
	/** Services by bit: name, code. */
	static final String[][] SERVICES = {
			{ "Currency exchange", "FX" },
			{ "Safe deposit boxes", "SDB" },
			{ "Cash deposit", "DEP" } };

	/** Opening hours of a week, Monday to Saturday: day, from, to in minutes after midnight. */
	private static final int[][] OFFICE = { { 1, 540, 1080 }, { 2, 540, 1080 }, { 3, 540, 1080 }, { 4, 540, 1080 },
			{ 5, 540, 1080 }, { 6, 600, 840 } };

	static final Place[] PLACES = {
			new Place("B1", "City Centre Branch", "Marszalkowska 104, 00-017 Warsaw", "+1 555 555 0110", 52.2325, 21.0063,
					new String[] { BRANCH }, new int[] { EXCHANGE, SAFE_BOXES }, OFFICE, false),
			new Place("B2", "Old Town Branch", "Nowy Swiat 22, 00-373 Warsaw", "+1 555 555 0111", 52.2341, 21.0183,
					new String[] { BRANCH }, new int[] { EXCHANGE }, OFFICE, false),
			new Place("B3", "Mokotow Branch", "Pulawska 145, 02-715 Warsaw", "+1 555 555 0112", 52.1925, 21.0224,
					new String[] { BRANCH }, new int[] { SAFE_BOXES }, OFFICE, false),
			new Place("A1", "ATM Central Station", "Aleje Jerozolimskie 54, 00-024 Warsaw", null, 52.2289, 21.0031,
					new String[] { ATM, DEPOSIT_ATM }, new int[] { DEPOSIT }, null, true),
			new Place("A2", "ATM Palace Square", "Plac Defilad 1, 00-901 Warsaw", null, 52.2318, 21.0060,
					new String[] { ATM }, new int[0], null, true),
			new Place("A3", "ATM Wilanow", "Klimczaka 1, 02-797 Warsaw", null, 52.1636, 21.0897,
					new String[] { ATM }, new int[0], null, true),
			new Place("B4", "Krakow Main Square Branch", "Rynek Glowny 1, 31-042 Krakow", "+1 555 555 0113", 50.0614, 19.9372,
					new String[] { BRANCH }, new int[] { EXCHANGE }, OFFICE, false) };

	/** The most objects the nearest list holds. */
	static final int NEAREST = 10;

	static final class Place {
		final String id;
		final String name;
		final String address;
		final String phone;
		final double latitude;
		final double longitude;
		final List<String> categories;
		final int[] services;
		/** Day (1 Monday), from, to; null for an object that never closes. */
		final int[][] hours;
		final boolean allDay;

		Place(String id, String name, String address, String phone, double latitude, double longitude,
				String[] categories, int[] services, int[][] hours, boolean allDay) {
			this.id = id;
			this.name = name;
			this.address = address;
			this.phone = phone;
			this.latitude = latitude;
			this.longitude = longitude;
			this.categories = Arrays.asList(categories);
			this.services = services;
			this.hours = hours;
			this.allDay = allDay;
		}

		/** The app's theme names the icon of a place kind on the map (Map...) or in a list (List...). */
		String icon(String where) {
			return where + (categories.contains(BRANCH) ? "BranchIco" : "CashpointIco");
		}

		/** Shown under the chosen categories and services (null: not given, anything). */
		boolean matches(List<String> chosen, BigInteger wanted) {
			boolean category = false;
			for (String c : categories) {
				category |= chosen == null || chosen.contains(c);
			}
			boolean service = services.length == 0 || wanted == null;
			for (int s : services) {
				service |= wanted != null && wanted.testBit(s);
			}
			return category && service;
		}

		/** Metres to the point, along the earth's surface. */
		double distanceTo(double lat, double lon) {
			double dLat = Math.toRadians(lat - latitude);
			double dLon = Math.toRadians(lon - longitude);
			double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
					+ Math.cos(Math.toRadians(latitude)) * Math.cos(Math.toRadians(lat)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
			return 6371000 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
		}
	}

	private Places() {
	}

	static boolean writes(String name) {
		return name.equals("MS") || name.equals("MM") || name.equals("ML") || name.equals("MO");
	}

	/** Writes the package; answers null, or the message of a refusal. */
	static String write(Answer a, String name, String version, List<String> params, String stamp) {
		if (name.equals("MO")) {
			Place p = find(version);
			if (p == null) {
				return "Unknown place " + version + ".";
			}
			a.beginPage(name, version, stamp);
			details(a, p);
			return null;
		}
		a.beginPage(name, version, stamp);
		if (name.equals("MS")) {
			settings(a);
		} else if (name.equals("MM")) {
			// west, north, east, south, -, services, categories, scale
			double west = number(params, 0);
			double north = number(params, 1);
			double east = number(params, 2);
			double south = number(params, 3);
			a.beginTable("MOI");
			for (Place p : PLACES) {
				if (p.matches(categories(params, 6), services(params, 5)) && p.latitude <= north && p.latitude >= south
						&& p.longitude >= west && p.longitude <= east) {
					// id, name, address, icon type, visible, latitude, longitude
					a.row(p.id, p.name, p.address, p.icon("Map"), "1", p.latitude, p.longitude);
				}
			}
		} else {
			// longitude, latitude, -, services, categories
			final double lon = number(params, 0);
			final double lat = number(params, 1);
			List<Place> near = new ArrayList<Place>();
			for (Place p : PLACES) {
				if (p.matches(categories(params, 4), services(params, 3))) {
					near.add(p);
				}
			}
			Collections.sort(near, new Comparator<Place>() {
				@Override
				public int compare(Place x, Place y) {
					return Double.compare(x.distanceTo(lat, lon), y.distanceTo(lat, lon));
				}
			});
			a.beginTable("MLI");
			for (Place p : near.subList(0, Math.min(NEAREST, near.size()))) {
				// id, name, address, icon type, distance in metres, longitude, latitude
				a.row(p.id, p.name, p.address, p.icon("List"), Math.round(p.distanceTo(lat, lon)), p.longitude, p.latitude);
			}
		}
		return null;
	}

	/** "MST" key, bits, name, hint, bits, group, parent, enabled; "MSS" bit, name, code; "MSP" geo data. */
	private static void settings(Answer a) {
		a.beginTable("MST");
		for (String[] c : CATEGORIES) {
			a.row(c[0], "0", c[1], null, "0", null, c[2], "1");
		}
		a.beginTable("MSS");
		for (int i = 0; i < SERVICES.length; i++) {
			a.row(i, SERVICES[i][0], SERVICES[i][1]);
		}
		a.beginTable("MSP");
		a.row("0");
	}

	/**
	 * "MOD" (read by app.payment.operation.OperationRecord) services (hex bits), open all day, id,
	 * name, address, hours, phone, e-mail, note; "MOC" the categories; "MOH" day (1 Monday to 7
	 * Sunday), from, to (minutes after midnight), note.
	 */
	private static void details(Answer a, Place p) {
		a.beginTable("MOD");
		StringBuilder hours = new StringBuilder();
		if (p.hours != null) {
			hours.append(String.format("Mon-Fri %d:%02d-%d:%02d", p.hours[0][1] / 60, p.hours[0][1] % 60, p.hours[0][2] / 60, p.hours[0][2] % 60));
		}
		a.row(Bank.bits(p.services), Bank.flag(p.allDay), p.id, p.name, p.address, hours.length() == 0 ? null : hours.toString(),
				p.phone, null, null);
		a.beginTable("MOC");
		for (String c : p.categories) {
			a.row(c);
		}
		if (p.hours != null) {
			a.beginTable("MOH");
			for (int[] day : p.hours) {
				a.row(day[0], day[1], day[2], "");
			}
		}
	}

	static Place find(String id) {
		for (Place p : PLACES) {
			if (p.id.equals(id)) {
				return p;
			}
		}
		return null;
	}

	private static double number(List<String> params, int i) {
		return Double.parseDouble(params.get(i).replace(',', '.'));
	}

	private static List<String> categories(List<String> params, int i) {
		return i < params.size() && params.get(i).length() > 0 ? Arrays.asList(params.get(i).split(";")) : null;
	}

	private static BigInteger services(List<String> params, int i) {
		return i < params.size() && params.get(i).length() > 0 ? new BigInteger(params.get(i), 16) : null;
	}
}
