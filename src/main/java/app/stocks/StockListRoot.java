/*
 * Owns the "YW" placeholder action around the stock list and, when loading finishes, publishes
 * each quote to the per-symbol registry.
 */
package app.stocks;

import app.screenregistry.PlaceholderAction;

public class StockListRoot extends PlaceholderAction {
   public StockListRoot() {
      super("YW");
      this.addChild(new StockList());
   }

   public final StockList getStockList() {
      return (StockList)this.getChild("YWL");
   }

   // registers every loaded quote under its symbol
   @Override
   public final void onFinished() {
      // Iterating as StockQuote matches createRow, which builds StockQuote rows. forSymbol creates
      // an entry for any new symbol, and a later quote with the same key replaces the earlier one.
      for(StockQuote quote : (Iterable<StockQuote>)this.getStockList()) {
         StockRegistry.forSymbol(quote.getKey()).setQuote(quote);
      }
   }
}
