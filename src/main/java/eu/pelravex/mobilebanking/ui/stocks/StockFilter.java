package eu.pelravex.mobilebanking.ui.stocks;

import codec.LongBitSet;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import app.legend.LegendItem;
import app.legend.LegendItemSchema;
import app.page.Page;
import app.page.PageSchema;
import app.products.ServiceLocator;
import app.stocks.StockList;
import app.stocks.StockQuote;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Filters legend items and stock quotes down to the pages reachable from the page keyed by
 * defaultId.
 */
public final class StockFilter {
  public static String defaultId = "0";
  public static boolean filterEnabled = false;
  private PageSchema source;

  public StockFilter(PageSchema source) {
    this.source = source;
  }

  // Marks the default page and every page whose summary refers to its key.
  private LongBitSet getAllowedIds() {
    LongBitSet allowed = new LongBitSet();
    if (this.source != null) {
      Page root = (Page) this.source.findRowByKey(defaultId);
      if (root != null) {
        allowed.setBit(root.getOrder(), true);

        for (int i = 0; i < this.source.size(); ++i) {
          Page entry = (Page) this.source.getRow(i);
          if (entry.getSummary().equals(root.getKey())) {
            allowed.setBit(entry.getOrder(), true);
          }
        }
      }
    }

    return allowed;
  }

  // True when the two sets share a bit; a LongBitSet prints itself as a hexadecimal number.
  private static boolean intersects(LongBitSet allowed, LongBitSet style) {
    return new BigInteger(allowed.toString(), 16).and(new BigInteger(style.toString(), 16)).signum() != 0;
  }

  /**
   * Keeps legend items whose style holds a marked page order; an empty list comes back for a null
   * schema or a missing default page.
   */
  public final List filterStocks(LegendItemSchema schema) {
    ArrayList result = new ArrayList();
    if (schema != null) {
      LongBitSet allowed = this.getAllowedIds();

      for (int i = 0; i < schema.size(); ++i) {
        LegendItem item = (LegendItem) schema.getRow(i);
        // The style holds the item's page orders, so one of them must be marked in
        // getAllowedIds.
        if (intersects(allowed, item.getStyle())) {
          result.add(item);
        }
      }
    }

    return result;
  }

  /**
   * Keeps quotes whose symbol maps to a legend item with an allowed style, in the list's original
   * order.
   */
  public final List filterNewsItems(StockList stocks) {
    ArrayList result = new ArrayList();
    if (stocks != null) {
      LongBitSet allowed = this.getAllowedIds();
      LegendItemSchema schema = null;

      try {
        schema = ServiceLocator.getYieldLimit();
      } catch (Exception e) {
        ErrorReporter.showError(e, 294);
      }

      // If getYieldLimit threw, schema is still null here and the first quote throws; an unknown
      // symbol does the same with item.
      for (int i = 0; i < stocks.size(); ++i) {
        StockQuote quote = (StockQuote) stocks.getRow(i);
        LegendItem item = (LegendItem) schema.findRowByKey(quote.getKey());
        if (intersects(allowed, item.getStyle())) {
          result.add(stocks.getRow(i));
        }
      }
    }

    return result;
  }
}
