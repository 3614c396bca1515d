/*
 * Page named LT whose only child is a LimitDetailType table, fetched back through the LMT name.
 */
package app.limits;

import app.offline.Page;

public class LimitContainer extends Page {
  public LimitContainer() {
    super("LT");
    addChild(new LimitDetailType());
  }

  public final LimitDetailType getLimitType() {
    return (LimitDetailType) getChild("LMT");
  }
}
