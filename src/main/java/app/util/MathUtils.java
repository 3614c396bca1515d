package app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class MathUtils {

	/**
	 * 10 to the power of exp, for exp from 0 to 18.
	 */
	public static long pow10(int exp) {
		long result = 1;
		for (int i = 0; i < exp; i++) {
			result *= 10;
		}
		return result;
	}

	/**
	 * Rounds half away from zero to prec fraction digits.
	 */
	public static double round(double value, int prec) {
		if (Double.isNaN(value) || Double.isInfinite(value)) {
			// BigDecimal cannot hold NaN or infinity; valueOf would throw NumberFormatException.
			return value;
		}
		// valueOf uses the double's shortest decimal text, so 2.675 with prec 2 gives 2.68.
		return BigDecimal.valueOf(value).setScale(prec, RoundingMode.HALF_UP).doubleValue();
	}
}
