package converters;

import app.util.StringUtils;

/**
 * @name: FloatConverter - utilized to convert values into Float objects
 */
public final class FloatConverter extends Converter
{
  /**
   * @name: scale
   * @type: int
   * @type.Classification: Kernel (used by class, only.)
   * @description: Reference to the number of decimal points to format encoded
   *    values.  By default, this is '2'
   */
  private int scale;

  private FloatConverter(int type)
  {
    super(type);
    // The scale is always 2 because no constructor takes a scale.
    scale = 2;
  }

  public FloatConverter(int type, byte none)
  {
    // The byte argument is ignored; it only gives this public constructor a signature different
    // from the private one.
    this(type);
  }

  private static Float parse(String value)
  {
    if (StringUtils.isEmptyObject(value))
      return Float.NaN;

    // Everything up to and including the first "+" is discarded, so "+1.5" and "x+1.5" both parse
    // as 1.5.
    if (value.indexOf("+") != -1)
      value = value.substring(value.indexOf("+") + 1);

    // After stripping, empty text or the literal "NaN" yields NaN; other unparsable text throws
    // NumberFormatException.
    return value == null || value.length() == 0 || value.equals("NaN")
        ? Float.NaN
        : Float.parseFloat(value);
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
  public final String format(Object value)
  {
    return StringUtils.formatDouble((Float) value, scale);
  }
}
