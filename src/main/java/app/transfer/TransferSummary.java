package app.transfer;

import app.offline.Page;

import app.screenregistry.ValueSource;

import menu.MenuRecord;

import menu.MenuSet;

/**
 * Page "CB" holds the "CBT" transfer list and a menu set; it serves as a value source once "PDS"
 * is present.
 */
public class TransferSummary extends Page implements ValueSource {

  /**
   * Constructor.
   */
  public TransferSummary() {
    super("CB");
    addChild(new TransferSchema());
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
   * @return The CBT transfer schema child
   */
  public final TransferSchema getSchema() {
    return getChild("CBT");
  }
}
