/*
 * Page named CH that holds a ChequeDetailType table and a MenuSet, and acts as a ValueSource whose
 * source is the last MenuRecord of the child found under PDS.
 */
package app.checking;

import app.offline.Page;
import app.screenregistry.ValueSource;

import menu.MenuRecord;
import menu.MenuSet;

public class ChequeContainer extends Page implements ValueSource {
  public ChequeContainer() {
    super("CH");
    addChild(new ChequeDetailType());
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

  public final ChequeDetailType getDetailType() {
    return (ChequeDetailType) getChild("CHI");
  }
}
