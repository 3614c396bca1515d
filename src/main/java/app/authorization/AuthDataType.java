/*
 * Kinds of auth data row, parsed from column 1 of the AAT table.
 */
package app.authorization;

public enum AuthDataType {
   LINK,
   COUNTER,
   DISCLAIMER;

}
