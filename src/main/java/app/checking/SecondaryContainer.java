/*
 * PlaceholderAction named KH that holds a SecondaryDetailType table and a MenuSet. As a
 * ValueSource it returns the last MenuRecord of the PDS child and reports ready only while that
 * child exists.
 */
package app.checking;

import app.screenregistry.PlaceholderAction;
import app.screenregistry.ValueSource;

import menu.MenuRecord;
import menu.MenuSet;

public class SecondaryContainer extends PlaceholderAction implements ValueSource {
  public SecondaryContainer() {
    super("KH");
    addChild(new SecondaryDetailType());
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

  public final SecondaryDetailType getDetailType() {
    return (SecondaryDetailType) getChild("KHI");
  }
}
