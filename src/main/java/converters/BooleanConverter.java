package converters;

public final class BooleanConverter extends Converter
{
  /**
   * USAGE: Value returned for text that is neither "true"/"1" nor "false"/"0".
   *    True unless created by the no-argument constructor.
   */
  private boolean defaultValue = true;

  public BooleanConverter()
  {
    // The no-argument form always uses type 6 and makes unrecognised text read as false.
    super(6);
    defaultValue = false;
  }

  /**
   * Initializes a converter for the provided type.
   * @param type int A type of data-element expected to use this converter.
   */
  public BooleanConverter(int type)
  {
    super(type);
  }

  private Boolean parse(String value)
  {
    Boolean retVal = defaultValue;

    // Only "1" and "0" are exact; "true" and "false" ignore case. Null text throws
    // NullPointerException here, since there is no empty check.
    if (value.equalsIgnoreCase("true") || value.equals("1"))
      retVal = true;

    if (value.equalsIgnoreCase("false") || value.equals("0"))
      retVal = false;

    return retVal;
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
  public final String format(Object value)
  {
    // Output is always "1" or "0", never "true" or "false", and a null value throws
    // NullPointerException on unboxing.
    return (Boolean) value ? "1" : "0";
  }
}
