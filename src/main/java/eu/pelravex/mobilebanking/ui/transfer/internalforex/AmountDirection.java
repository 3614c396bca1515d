/*
 * Two tags that the amount-type radio buttons carry, sent as the request's transaction type.
 */
package eu.pelravex.mobilebanking.ui.transfer.internalforex;

public enum AmountDirection {
  SELL, BUY
}
