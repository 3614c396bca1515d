/*
 * Card-restriction reasons, each with the integer code that is sent to restrictCard.
 */
package eu.pelravex.mobilebanking.ui.cards.credit.restricted;

public enum RestrictionReason {
  LostCard(1), StolenCard(2);

  int code;

  RestrictionReason(int code) {
    this.code = code;
  }

  public final int getCode() {
    return code;
  }
}
