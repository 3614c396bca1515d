package app.statement;

import app.offline.Action;
import app.offline.OfflineQuery;

import converters.DateConverter;
import converters.DoubleConverter;

/**
 * Two-column offline query "CER" with no key field; both of its columns are required.
 */
public final class StatementLineSchema extends OfflineQuery {
  public static final DoubleConverter amountKey = new DoubleConverter(0);
  public static final DateConverter dateKey = new DateConverter(1);

  /**
   * Constructor.
   */
  public StatementLineSchema() {
    // The column count 2 must equal the number of converters declared above.
    super("CER", 2);
    addField(amountKey, true);
    addField(dateKey, true);
  }

  @Override
  protected final Action createRecord() {
    return new StatementLine();
  }
}
