/*
 * Kinds of details screen that a DetailsBuilder passes on to the menu handler.
 */
package app.details;

public enum DetailsType {
    ACCOUNT,
    CREDIT_CARD,
    DEBIT_CARD,
    DEPOSIT_CARD,
    LOAN_CARD,
    CHOICE_OBJECT,
    DYNAMIC_DETAILS,
    DETAILS,
    CONCIERGE_DETAILS
}
