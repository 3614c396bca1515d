package app.statement;

import app.offline.RegisteredPage;

/**
 * Registered page "CE" holding the "CER" statement-line query.
 */
public class StatementSummary extends RegisteredPage {

  /**
   * Constructor.
   */
  public StatementSummary() {
    super("CE");
    addChild(new StatementLineSchema());
  }

  /**
   * Method returns the first statement line of the CER child.
   *
   * @return StatementLine, or null if none exists
   */
  public final StatementLine getStatementLine() {
    StatementLineSchema schema = getChild("CER");
    return schema != null && !schema.isEmpty() ? (StatementLine) schema.getRow(0) : null;
  }
}
