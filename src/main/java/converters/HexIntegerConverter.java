/*
 * Converts between base-16 text and Integer values for one element type.
 */
package converters;

import app.util.StringUtils;

/**
 * @name: HexIntegerConverter - Utilized to convert hexadecimal encoded values into integers.
 */
public final class HexIntegerConverter extends Converter
{
  public HexIntegerConverter(int type)
  {
    super(type);
  }

  private static Integer parse(String value)
  {
    // Empty text gives null; otherwise "ff" parses to 255, and text with non-hex characters throws
    // NumberFormatException.
    return StringUtils.isEmptyObject(value) ? null : Integer.parseInt(value, 16);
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
    // Writes lowercase base 16, so 255 becomes "ff", and a negative value keeps its sign, so -1
    // becomes "-1".
    return object == null ? null : Integer.toString((Integer) object, 16);
  }
}
