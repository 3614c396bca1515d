/*
 * Converts between text and ChecksummedBytes values, delegating to ChecksummedBytes.parse and
 * toString.
 */
package converters;

import codec.ChecksummedBytes;
import app.util.StringUtils;

/**
 * @name: ValueObjectConverter - utilized to convert values into ChecksummedBytes instances.
 */
public final class ValueObjectConverter extends Converter
{
  public ValueObjectConverter(int type)
  {
    super(type);
  }

  private static ChecksummedBytes parse(String value)
  {
    // Null or empty text gives null before any parsing is tried.
    if(StringUtils.isNullOrEmpty(value))
      return null;

    try
    {
      return ChecksummedBytes.parse(value);
    }
    catch(Exception error)
    {
      // Any parse failure, checked or not, is rethrown as an unchecked RuntimeException that wraps
      // the cause, so wrap and fromString need no throws clause.
      throw new RuntimeException(error);
    }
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
    ChecksummedBytes value = (ChecksummedBytes) object;
    // A null value formats as null.
    return value == null ? null : value.toString();
  }
}
