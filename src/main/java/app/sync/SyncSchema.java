/*
 * Defines the ten-column "XWL" list keyed by column 0, marks columns 0, 1, 2, 5 and 9 required,
 * and turns each row into a StockQuote that SyncJob later hands to StockRegistry.
 */
package app.sync;

import app.offline.Action;

import app.screenregistry.FilterableList;

import converters.DateConverter;
import converters.DoubleConverter;
import converters.HexIntegerConverter;
import converters.StringConverter;

import app.stocks.StockQuote;

public final class SyncSchema extends FilterableList {
  public static final StringConverter nameKey = new StringConverter(0);
  public static final StringConverter createdKey = new StringConverter(1);
  public static final StringConverter updatedKey = new StringConverter(2);

  public static final DoubleConverter deletedKey = new DoubleConverter(3);
  public static final DateConverter syncedKey = new DateConverter(4);
  /**
   * Column 5 is the only column using HexIntegerConverter; the other numeric columns use
   * DoubleConverter.
   */
  public static final HexIntegerConverter versionKey = new HexIntegerConverter(5);
  public static final DoubleConverter dirtyKey = new DoubleConverter(6);
  public static final DoubleConverter localKey = new DoubleConverter(7);
  public static final DoubleConverter remoteKey = new DoubleConverter(8);
  public static final StringConverter flagKey = new StringConverter(9);

  /**
   * Constructor.
   */
  public SyncSchema() {
    // The column count 10 must match the converters above, indexes 0 to 9, and nameKey is passed
    // as the key column.
    super("XWL", 10, nameKey);
    setRequiredBy(nameKey, true);
    setRequiredBy(createdKey, true);
    setRequiredBy(updatedKey, true);
    setRequiredBy(deletedKey, false);
    setRequiredBy(syncedKey, false);
    setRequiredBy(versionKey, true);
    setRequiredBy(dirtyKey, false);
    setRequiredBy(localKey, false);
    setRequiredBy(remoteKey, false);
    setRequiredBy(flagKey, true);
  }

  /**
   * Rows become StockQuote objects; SyncJob.onFinished casts this list to Iterable<StockQuote> and
   * depends on it.
   */
  @Override
  protected final Action createRow() {
    return new StockQuote();
  }
}
