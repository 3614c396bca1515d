/*
 * Enumerates the two account states that transfer form rows decode from their status column.
 */
package app.payments;

public enum AccountStatus {
   Active,
   Inactive;
}
