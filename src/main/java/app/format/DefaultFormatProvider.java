/*
 * FormatProvider whose package-visible type field starts as DATE and is returned as is.
 */
package app.format;

public final class DefaultFormatProvider implements FormatProvider
{
  FormatType type = FormatType.DATE;
  
  @Override
  public final FormatType getFormatType() {
    return type;
  }

}
