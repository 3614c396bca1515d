/*
 * Records only whether a value is present: non-empty text becomes a new Dictionary, and the text
 * itself is never parsed.
 */
package converters;

import app.offline.Dictionary;
import app.util.StringUtils;

/**
 * @name: ObjectConverter - utilized to detect whether values are available
 */
public final class ObjectConverter extends Converter
{
  public ObjectConverter(int type)
  {
    super(type);
  }

  @Override
  public final Object wrap(Object object)
  {
    // Only casts, so an argument that is not a Dictionary throws ClassCastException.
    return (Dictionary) object;
  }

  @Override
  public final Object fromString(String text)
  {
    return StringUtils.isNullOrEmpty(text) ? null : new Dictionary();
  }

  @Override
  public final String format(Object object)
  {
    Dictionary value = (Dictionary) object;
    // A null value formats as null; otherwise Dictionary's own toString is used.
    return value == null ? null : value.toString();
  }
}
