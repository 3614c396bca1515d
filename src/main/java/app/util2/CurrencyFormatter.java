package app.util2;

import app.util.AmountFormatter2;
import currency.CurrencyRegistry;

public final class CurrencyFormatter
{
	public static String formatAmount(double amount, String curr)
	{		
		// Decimals come from the currency registry; an unknown code fails here.
		int nominal = CurrencyRegistry.getInstance().find(curr).getDecimals();
		
		return AmountFormatter2.format(Double.valueOf(amount).doubleValue(), nominal, curr);
	}
}
