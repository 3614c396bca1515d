/*
 * Holds an amount and a currency name as a serializable value; construction also looks up the
 * currency's digit count in CurrencyRegistry, so the registry must be ready first.
 */
package converters;

import app.config4.CurrencyRegistry;

import java.io.Serializable;

public final class Price implements Serializable
{
  private double amount;
  private String currency;
  private int code;

  public Price(double amount, String currency)
  {
    this.amount = amount;
    this.currency = currency;
    code = CurrencyRegistry.getInstance().getCurrency(currency).getDigits();
  }

  public final double getAmount()
  {
    return amount;
  }

  public final String getCurrency()
  {
    return currency;
  }
}
