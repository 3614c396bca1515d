/*
 * Converts between decimal text and Integer values for one element type.
 */
package converters;

import app.util.StringUtils;

/**
 * @name: IntegerConverter - utilized to convert values into integer objects
 */
public final class IntegerConverter extends Converter
{
  public IntegerConverter(int type)
  {
    super(type);
  }

  private static Integer parse(String value)
  {
    // Null or empty text gives Integer.MIN_VALUE, not null, so a later format call writes
    // "-2147483648" for it; non-numeric text throws NumberFormatException.
    return StringUtils.isNullOrEmpty(value) ? Integer.MIN_VALUE : Integer.parseInt(value);
  }

  @Override
  public final Object wrap(Object value)
  {
    return parse((String) value);
  }

  @Override
  public final Object fromString(String value)
  {
    return parse(value);
  }

  @Override
  public final String format(Object object)
  {
    Integer value = (Integer) object;
    // Only a null Integer formats as null.
    return value == null ? null :  Integer.toString(value);
  }
}
