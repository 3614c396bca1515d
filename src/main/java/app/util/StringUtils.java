/*
 * String helpers: fixed-precision formatting of doubles, plus null and empty checks.
 */
package app.util;

public final class StringUtils {

	public static String formatDouble(double value, int prec) {
		String result;
		if (Double.isNaN(value)) {
			result = "NaN";
		} else {
			if (prec < 0) {
				throw new IllegalArgumentException("format(double value, int prec) => prec < 0");
			}

			int ap = 0;
			StringBuffer sb = new StringBuffer();
			// The sign is written first and the value made positive, so the digit logic below only
			// handles non-negative numbers.
			if (value < 0) {
				sb.append("-");
				ap = 1;
				value = -value;
			}

			value = MathUtils.round(value, prec);
			long max = MathUtils.pow10(prec);
			// val holds the rounded value scaled to a whole number; if max is 100 for prec 2, the
			// digits of 3.14 become 314.
			long val = (long) MathUtils.round(value * max, prec);

			if (prec == 0) {
				sb.append(val);
			} else {
				long len = String.valueOf(val).length();

				if (val < max) {
					// number 0.01 shoul be with one zero in final number
					sb.append("0.");
					// Pads with prec - len zeros, e.g. val 5 with prec 3 gives 0.005.
					for (int i = 0; i < (prec - len); i++) {
						sb.append("0");
					}
					sb.append(val);

				}
				else {
					sb.append(val);
					// The point goes after len - prec digits, shifted by ap past any leading
					// minus, e.g. val 314, prec 2 gives 3.14.
					sb.insert((int) (len - prec) + ap, ".");
				}
			}
			result = sb.toString();
		}

		return result;
	}

	public static String nullToEmpty(String string) {
		return (string == null) ? "" : string;
	}

	public static final boolean isEmptyObject(Object val) {
		if (val == null) {
			// Null is rejected rather than treated as empty, unlike isNullOrEmpty.
			throw new NullPointerException();
		}

		return val.toString().length() == 0;
	}

	public static final boolean isNullOrEmpty(String val) {
		return (val == null) ? true : (val.length() == 0) ? true : false;
	}

	public static final boolean isNotEmpty(String val) {
		return !isNullOrEmpty(val);
	}
}
