/*
 * Single-method contract for reporting which FormatType an implementation handles.
 */
package app.format;

public interface FormatProvider
{
  public FormatType getFormatType();
}
