/*
 * Lists the kinds of portfolio entry that the PFI table's slot-1 enum converter reads.
 */
package app.portfolio2;

public enum PortfolioObjectType {
    POT_HEADER,
    POT_ACCOUNT,
    POT_CREDIT_CARD,
    POT_DEBIT_CARD,
    POT_DEPOSIT,
    POT_LOAN,
    POT_INVESTMENT,
    POT_SUBMENU_OBJECT,
    POT_BALANCE_SUMMARY
}
