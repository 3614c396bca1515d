/*
 * Keeps one registry entry per stock symbol in a static map; each entry holds the symbol, its
 * latest quote and a chart schema set by callers. The load methods build a cache page reference
 * from the symbol, a range and two more request values, then return a named child series of that
 * page. forSymbol creates entries on demand, while exists and find only read the map.
 */
package app.stocks;

import app.fields.ItemSchema;
import app.offline.CacheManager;
import app.series.RangeMarkerSeries;
import app.series.SampleSeries;
import app.series.TrendSeries;

import eu.pelravex.mobilebanking.ui.stocks.list.StocksListScreen;
import eu.pelravex.mobilebanking.ui.stocks.stockcharts.StockRange;

import java.util.HashMap;

public final class StockRegistry {
   // one shared instance per stock symbol
   private static HashMap registry = new HashMap();
   private ItemSchema chart;
   private StockQuote quote;
   private String symbol;

   private StockRegistry(String symbol) {
      this.symbol = symbol;
   }

   public static StockRegistry forSymbol(String symbol) {
      // A symbol seen before returns its existing entry, so all callers share one quote and chart
      // per symbol. A new symbol is stored under its own string.
      if(registry.containsKey(symbol)) {
         return (StockRegistry)registry.get(symbol);
      } else {
         StockRegistry entry = new StockRegistry(symbol);
         registry.put(entry.symbol, entry);
         return entry;
      }
   }

   public static boolean exists(String symbol) {
      return registry.containsKey(symbol);
   }

   public static StockRegistry find(String symbol) {
      // Returns null for an unknown symbol, unlike forSymbol, which would create one.
      return (StockRegistry)registry.get(symbol);
   }

   public final RangeMarkerSeries loadOrders(StockRange range) {
      // loadOrders and loadCompanyDetails send the same "GC" request, with 0 and true, and differ
      // only in the child they return: "GRM" or "GCD".
      return (RangeMarkerSeries)CacheManager.createPageRef("GC", StocksListScreen.buildRequestParams(this.symbol, range, 0, true)).getChild("GRM");
   }

   public final TrendSeries loadDetails(StockRange range, boolean flag) {
      // Sends the "GR" request with 1 and the caller's flag and returns the "GRD" child.
      // loadDetailsUncached asks for the same child with 0 and false.
      return (TrendSeries)CacheManager.createPageRef("GR", StocksListScreen.buildRequestParams(this.symbol, range, 1, flag)).getChild("GRD");
   }

   public final String getSymbol() {
      return this.symbol;
   }

   public final void setChart(ItemSchema chart) {
      this.chart = chart;
   }

   public final void setQuote(StockQuote quote) {
      this.quote = quote;
   }

   public final ItemSchema getChart() {
      return this.chart;
   }

   public final SampleSeries loadCompanyDetails(StockRange range) {
      return (SampleSeries)CacheManager.createPageRef("GC", StocksListScreen.buildRequestParams(this.symbol, range, 0, true)).getChild("GCD");
   }

   public final RangeMarkerSeries loadRecords(StockRange range) {
      // Same "GR" request as loadDetailsUncached, but returns the "GRM" child instead of "GRD".
      return (RangeMarkerSeries)CacheManager.createPageRef("GR", StocksListScreen.buildRequestParams(this.symbol, range, 0, false)).getChild("GRM");
   }

   public final StockQuote getQuote() {
      return this.quote;
   }

   public final TrendSeries loadDetailsUncached(StockRange range) {
      return (TrendSeries)CacheManager.createPageRef("GR", StocksListScreen.buildRequestParams(this.symbol, range, 0, false)).getChild("GRD");
   }
}
