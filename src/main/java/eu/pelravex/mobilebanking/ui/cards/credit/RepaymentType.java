/*
 * Mode that picks which target id submitRepayment sends to storage.
 */
package eu.pelravex.mobilebanking.ui.cards.credit;

enum RepaymentType
{
  CARD_REPAYMENT, ACCOUNT_REPAYMENT, CARD_CHARGE;
}
