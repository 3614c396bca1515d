/*
 * Character sets an input prompt accepts, read from AUT column 6, with NUMERIC as the default.
 */
package app.authorization;

public enum InputMode {
   NUMERIC,
   ALPHANUMERIC;

}
