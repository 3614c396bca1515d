package app.account2;

import app.offline.Page;

import app.screenregistry.ValueSource;

import menu.MenuRecord;

import menu.MenuSet;

/**
 * Page "BR" holds the "BRI" account list and a menu set; it serves as a value source once "PDS" is
 * present.
 */
public class AccountSummary extends Page implements ValueSource {

  /**
   * Constructor.
   */
  public AccountSummary() {
    super("BR");
    addChild(new AccountSchema());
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
   * @return The BRI account details child
   */
  public final AccountSchema getDetails() {
    return getChild("BRI");
  }
}
