package app.status;

/**
 * Abstraction for account or card record needing to have these methods.
 */
public interface CardInfo {
  /**
   * @return Account title
   */
  String getTitle();

  /**
   * @return Account branch code
   */
  String getBranchCode();

  /**
   * @return Account name
   */
  String getAccountName();

  /**
   * @return User-supplied name (might be blank)
   */
  String getNickname();

  /**
   * @return Type of this card
   */
  CardType getCardType();
}
