/*
 * Defines the two-column "CER" query of statement lines, both columns required, and creates a
 * StatementLine for each row; StatementSummary.getStatementLine returns the first one.
 */
package app.statement;

import app.offline.Action;
import app.offline.OfflineQuery;

import converters.DateConverter;
import converters.DoubleConverter;

public final class StatementLineSchema extends OfflineQuery {
  public static final DoubleConverter amountKey = new DoubleConverter(0);
  public static final DateConverter dateKey = new DateConverter(1);

  /**
   * Constructor.
   */
  public StatementLineSchema() {
    super("CER", 2);
    setRequiredBy(amountKey, true);
    setRequiredBy(dateKey, true);
  }

  @Override
  protected final Action createRow() {
    return new StatementLine();
  }
}
