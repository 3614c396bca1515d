/*
 * Page "XW" loads the "XWL" list of stock quotes; once finished, each quote is stored in
 * StockRegistry under its key.
 */
package app.sync;

import app.screenregistry.PlaceholderAction;

import app.stocks.StockQuote;
import app.stocks.StockRegistry;

public class SyncJob extends PlaceholderAction {

  /**
   * Constructor.
   */
  public SyncJob() {
    super("XW");
    addChild(new SyncSchema());
  }

  @Override
  public final void onFinished() {
    SyncSchema schema = getChild("XWL");
    // The cast relies on SyncSchema rows being StockQuote objects, as its createRow builds.
    for (StockQuote quote : (Iterable<StockQuote>) schema) {
      StockRegistry.forSymbol(quote.getKey()).setQuote(quote);
    }
  }
}
