package converters;

import app.util.AmountFormatter;
import app.util.StringUtils;

/**
 * @name: DoubleConverter - utilized to convert values into Double objects
 */
public final class DoubleConverter extends Converter
{
  /**
   * @name: scale
   * @type: int
   * @type.Classification: Kernel (used by class, only.)
   * @description: Reference to the number of decimal points to format encoded
   *    values.  By default, this is '2'
   */
  private int scale;

  public DoubleConverter(int type)
  {
    // Values written by this form keep two decimal places, so 3.14159 is written as 3.14.
    this(type, 2);
  }

  public DoubleConverter(int type, int scale)
  {
    super(type);
    this.scale = scale;
  }

  private static Double parse(String value)
  {
    // Empty text yields NaN, not null, so callers must test with isNaN rather than comparing
    // against null.
    return StringUtils.isEmptyObject(value) ? Double.NaN : AmountFormatter.parse(value);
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
    // The scale affects only output; parsing keeps the full precision of the text.
    return StringUtils.formatDouble((Double) value, scale);
  }
}
