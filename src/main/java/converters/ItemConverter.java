/*
 * Wraps text in a DelimitedList and writes it back through the list's join method.
 */
package converters;

import codec.DelimitedList;

/**
 * @name: ItemConverter - Utilized to convert values into DelimitedList instances.
 */
public final class ItemConverter extends Converter
{
  public ItemConverter(int type)
  {
    super(type);
  }

  private static DelimitedList parse(String value)
  {
    // Every input, including null or empty text, is handed to DelimitedList; this method does no
    // empty check.
    return new DelimitedList(value);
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
    DelimitedList value = (DelimitedList) object;
    // A null list formats as an empty string, not as null as in LongConverter or DateConverter.
    return value != null ? value.join() : "";
  }
}
