/*
 * Enumerates transfer kinds, with UNDEFINED as the first constant, ordinal zero.
 */
package app.payments;

public enum TransferType {
   UNDEFINED,
   DOMESTIC_TRANSFER,
   DEPOSIT_ORDER,
   ZUS_TRANSFER,
   US_TRANSFER,
   FOREIGN_TRANSFER,
   SEPA_TRANSFER,
   INTERNAL_TRANSFER,
   PARCEL,
   GROUP_TRANSFER,
   PREPAID,
   DEALING_MODULE,
   SMS_TRANSFER,
   PAYMENT_IN_THE_BANK;
}
