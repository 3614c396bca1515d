/*
 * The two kinds of formatting a FormatProvider can report.
 */
package app.format;

public enum FormatType {
  DATE,
  CURRENCY_STRING;
}
