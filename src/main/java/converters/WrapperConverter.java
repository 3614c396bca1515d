/*
 * Converts between text and FormattedString, building a new FormattedString from the text and
 * formatting through its toString.
 */
package converters;

import codec.FormattedString;

/**
 * @name: WrapperConverter - Utilized to convert values into FormattedString instances.
 */
public final class WrapperConverter extends Converter
{
  public WrapperConverter(int type)
  {
    super(type);
  }

  private static FormattedString parse(String value)
  {
    // Null or empty text is passed to the FormattedString constructor unchecked.
    return new FormattedString(value);
  }

  @Override
  public final Object wrap(Object object)
  {
    return parse((String) object);
  }

  @Override
  public final Object fromString(String value)
  {
    return parse(value);
  }

  @Override
  public final String format(Object object)
  {
    // Casts with no null branch, so this expects a FormattedString.
    return ((FormattedString) object).toString();
  }
}
