/*
 * Converts between text and Date values for one element type, parsing and formatting with the UK
 * locale.
 */
package converters;

import app.util.DateFormatter;
import app.util.StringUtils;

import java.util.Date;
import java.util.Locale;

/**
 * @name: DateConverter - utilized to convert string values into date-times objects.
 */
public final class DateConverter extends Converter
{
  public DateConverter(int type)
  {
    super(type);
  }

  private static Date parse(String value)
  {
    // Empty text gives null instead of reaching DateFormatter; any other text is parsed by
    // DateFormatter.
    return StringUtils.isEmptyObject(value) ? null : DateFormatter.parse(value, Locale.UK);
  }

  @Override
  public final Object wrap(Object object)
  {
    return parse((String)object);
  }

  @Override
  public final Object fromString(String value)
  {
    return parse(value);
  }

  @Override
  public final String format(Object object)
  {
    Date value = (Date) object;
    // Writes a fixed 24-hour pattern with seconds; a null date formats as null rather than as
    // text.
    return value != null ? DateFormatter.format(value, "yyyy-MM-dd HH:mm:ss", Locale.UK) : null;
  }
}
