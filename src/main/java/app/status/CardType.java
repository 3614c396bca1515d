package app.status;

/**
 * Enumeration of types of cards.
 */
public enum CardType {
  /**
   * Card categories returned by CardInfo.getCardType.
   */
  CREDIT_CARD, DEBIT_CARD, PREPAID_CARD;
}
