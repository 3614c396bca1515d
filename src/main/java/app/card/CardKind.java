package app.card;

/**
 * Enumeration of possible kinds of credit cards.
 */
public enum CardKind {
  /**
   * Constant names are the values the kindKey EnumConverter maps to, so renaming one changes
   * parsing.
   */
  Standard, Prepaid, Special;
}
