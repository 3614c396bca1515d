/*
 * Converts an amount between the two currencies of a pair; the records' number order and the order
 * side decide whether to multiply or divide by the rate and which currency unit scales the result.
 */
package eu.pelravex.mobilebanking.ui.forex;

import eu.pelravex.mobilebanking.ui.forex.pairrates.OrderSide;
import product.tp.TpRecord;

public final class ForexRateCalculator {
	/**
	 * Computes amount * rate * denom / num, e.g. amount 100, rate 4.5, num 100, denom 1 gives 4.5.
	 */
	private static double convertAmount(double amount, double rate, int num, int denom) {
		return (amount * rate * denom) / num;
	}

	/**
	 * Undoes convertAmount for the same num and denom: convertAmount(100, 4.5, 1, 1) is 450 and
	 * convertInverse(450, 4.5, 1, 1) is 100.
	 */
	private static double convertInverse(double amount, double rate, int num, int denom) {
		return (num * amount) / (denom * rate);
	}
	
	public static double calculateExchange(double amount, OrderSide side, TpRecord rec1, TpRecord rec2, double rate) {
		double result = 0.0;

		// A zero rate returns 0.0 instead of reaching the division by rate in convertInverse.
		if (rate != 0.0) {

			// Equal numbers fall into the else branch, where rec2's unit is passed as num.
			if (rec1.getNumber() < rec2.getNumber()) {
				if (side == OrderSide.Buy) {
					result =
							convertAmount(amount,
									rate,
									rec1.getCurrencyUnit(),
									rec2.getCurrencyUnit());
				} else {
					result =
							convertInverse(amount,
									rate,
									rec1.getCurrencyUnit(),
									rec2.getCurrencyUnit());
				}
			} else {
				if (side == OrderSide.Buy) {
					result =
							convertInverse(amount,
									rate,
									rec2.getCurrencyUnit(),
									rec1.getCurrencyUnit());
				} else {
					result =
							convertAmount(amount,
									rate,
									rec2.getCurrencyUnit(),
									rec1.getCurrencyUnit());
				}
			}
		}

		return result;
	}
}
