/*
 * Formats an amount with the digit count registered for its currency code, and lets
 * AmountFormatter produce the text.
 */
package app.util2;

import app.util.AmountFormatter;
import app.config4.CurrencyRegistry;

public final class CurrencyFormatter
{
	public static String formatAmount(double amount, String curr)
	{		
		int nominal = CurrencyRegistry.getInstance().getCurrency(curr).getDigits();
		
		return AmountFormatter.format(Double.valueOf(amount).doubleValue(), nominal, curr);
	}
}
