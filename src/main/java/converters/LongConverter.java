/*
 * Converts between decimal text and Long values for one element type.
 */
package converters;

import app.util.StringUtils;

/**
 * @name: LongConverter - utilized to convert values into long objects
 */
public final class LongConverter extends Converter
{
  public LongConverter(int type)
  {
    super(type);
  }

  private static Long parse(String value)
  {
    // Null or empty text gives null; non-numeric text, or text outside the long range, throws
    // NumberFormatException.
    return StringUtils.isNullOrEmpty(value) ? null : Long.parseLong(value);
  }

  @Override
  public final Object wrap(Object value)
  {
    return parse((String)value);
  }

  @Override
  public final Object fromString(String value)
  {
    return parse(value);
  }

  @Override
  public final String format(Object object)
  {
    Long value = (Long) object;
    // Writes plain decimal, so 42L becomes "42".
    return value == null ? null : Long.toString(value);
  }
}
