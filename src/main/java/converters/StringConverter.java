package converters;

/**
 * @name: StringConverter - utilized to convert values into string objects
 *
 * @description: A passthru converter, since the values themselves are
 *    already stored in string-format.
 */
public final class StringConverter extends Converter
{
  public StringConverter(int type)
  {
    super(type);
  }

  @Override
  public final Object wrap(Object value)
  {
    // Values are already strings, so no conversion takes place; any non-String input throws
    // ClassCastException.
    return (String) value;
  }

  @Override
  public final Object fromString(String value)
  {
    // Null and empty text pass through unchanged.
    return value;
  }

  @Override
  public final String format(Object object)
  {
    // format and fromString are exact inverses here.
    return (String)object;
  }
}
