/*
 * A rate value paired with a Trend. It can be built only through parse, from text such as "+1.25",
 * where the first character gives the trend and the rest gives the number.
 */
package app.trend;

import app.util.StringUtils;

import java.io.Serializable;

public final class ERate implements Serializable {

	public double value;
	public Trend trend;

	private ERate(double value, Trend trend) {
		this.value = value;
		this.trend = trend;
	}

	/**
	 * Parses a rate whose first character is the trend sign ('+', '-' or '0').
	 */
	public static ERate parse(String rate) {

		if (StringUtils.isNullOrEmpty(rate)) {
			// Null or empty input returns a null rate instead of raising an error.
			return null;
		} else {
			char trendSign = rate.charAt(0);
			// Whatever follows the sign is parsed as a double, so "+" on its own throws
			// NumberFormatException. For example, "-0.5" gives 0.5 with DOWNWARD_TREND, because
			// the sign is stored only as the trend.
			double rateValue = Double.parseDouble(rate.substring(1));

			ERate eRate;
			switch (trendSign) {
				case '+': {
					eRate = new ERate(rateValue, Trend.UPWARD_TREND);
					break;
				}
				case '-': {
					eRate = new ERate(rateValue, Trend.DOWNWARD_TREND);
					break;
				}
				case '0': {
					eRate = new ERate(rateValue, Trend.CONST_TREND);
					break;
				}
				default:
					throw new IllegalArgumentException("eRate.getTrendColor(String value) -> trend sign is wrong");
			}
			return eRate;
		}
	}

	public final double getValue() {
		return value;
	}

	public final Trend getTrend() {
		return trend;
	}
}
