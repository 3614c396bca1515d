/*
 * Converts between text and LongBitSet, leaving parsing to the LongBitSet constructor and
 * formatting to its toString.
 */
package converters;

import codec.LongBitSet;

/**
 * @name: TypedConverter - Utilized to convert values into LongBitSet instances.
 */
public final class TypedConverter extends Converter
{
  public TypedConverter(int type)
  {
    super(type);
  }

  private static LongBitSet parse(String value)
  {
    // No empty check happens here, so null or empty text goes straight to the LongBitSet
    // constructor.
    return new LongBitSet(value);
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
    // There is no null branch, so this expects a LongBitSet.
    return ((LongBitSet) object).toString();
  }
}
