/*
 * Page named DC whose only child is a DebitCardDetailType table, fetched back through the DCD
 * name.
 */
package app.debitcard;

import app.offline.Page;

public class DebitCardContainer extends Page {
  public DebitCardContainer() {
    super("DC");
    addChild(new DebitCardDetailType());
  }

  public final DebitCardDetailType getDetailType() {
    return (DebitCardDetailType) getChild("DCD");
  }
}
