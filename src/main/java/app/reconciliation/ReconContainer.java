/*
 * Page named RC that holds a ReconEntryType table and a MenuSet. As a ValueSource it returns the
 * last MenuRecord of the PDS child and is ready only while that child exists.
 */
package app.reconciliation;

import app.offline.Page;
import app.screenregistry.ValueSource;

import menu.MenuRecord;
import menu.MenuSet;

public class ReconContainer extends Page implements ValueSource {
  public ReconContainer() {
    super("RC");
    addChild(new ReconEntryType());
    addChild(new MenuSet());
  }

  @Override
  public final MenuRecord getSource() {
    return ((MenuSet) getChild("PDS")).getLast();
  }

  @Override
  public final boolean isReady() {
    return hasChild("PDS");
  }

  public final ReconEntryType getRecordType() {
    return (ReconEntryType) getChild("RCT");
  }
}
