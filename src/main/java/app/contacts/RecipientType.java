/*
 * The three recipient kinds; ActionStore selects one by its ordinal 0, 1 or 2.
 */
package app.contacts;

public enum RecipientType {
  eOnlyAddress, eAccountNumber, ePhoneNumber;
}
