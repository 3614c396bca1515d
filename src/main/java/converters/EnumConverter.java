package converters;

import app.util.StringUtils;

/**
 * @name: EnumConverter - class for handling enumerations.
 *
 * Usage -  Enumerations are encoded as their ordinal values.
 */
public final class EnumConverter extends Converter
{
  private Class enumType;

  /**
   * Initializes a converter for enumerations.
   * @param type int
   * @param enumType {@link Class} provided class to parse enums from...
   */
  public EnumConverter(int type, Class enumType)
  {
    super(type);
    this.enumType = enumType;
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

  public final Enum parse(String value)
  {
    // Empty text yields null; otherwise the text must be the decimal ordinal of the constant.
    if (StringUtils.isEmptyObject(value))
      return null;

    int ordinal = Integer.parseInt(value);
    Enum[] enums = (Enum[])enumType.getEnumConstants();

    // An ordinal outside the range of constants throws ArrayIndexOutOfBoundsException, and
    // non-numeric text throws NumberFormatException. Reordering the enum's constants changes what
    // stored ordinals mean.
    return enums[ordinal];
  }

  @Override
  public final String format(Object object)
  {
    // Writes the ordinal, for example "2" for the third constant; a null value gives null.
    return object == null ? null : Integer.toString(((Enum) object).ordinal());
  }
}
