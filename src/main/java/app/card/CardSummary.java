package app.card;

import app.offline.Page;

import app.screenregistry.ValueSource;

import menu.MenuRecord;

import menu.MenuSet;

/**
 * Page "KK" holds the "CCD" card list and a menu set; it serves as a value source once "PDS" is
 * present.
 */
public class CardSummary extends Page implements ValueSource {

  /**
   * Constructor.
   */
  public CardSummary() {
    super("KK");
    addChild(new CardSchema());
    addChild(new MenuSet());
  }

  /**
   * Method returns the last record of the PDS child.
   *
   * @return menu record
   */
  @Override
  public final MenuRecord getSource() {
    return this.<MenuSet>getChild("PDS").getLast();
  }

  /**
   * Method returns true if the PDS child is present.
   *
   * @return boolean to indicate presence
   */
  @Override
  public final boolean isReady() {
    return hasChild("PDS");
  }

  /**
   * @return The CCD child
   */
  public final CardSchema getSchema() {
    return getChild("CCD");
  }
}
