/*
 * Declares the "YWL" stock list: ten columns keyed by symbol, with symbol, name, last, flags and
 * currency required, and a StockQuote built for each row. Column 5 is decoded by a hex integer
 * converter into the bit mask that StockQuote.hasFlag tests.
 */
package app.stocks;

import app.offline.Action;
import app.screenregistry.FilterableList;

import converters.DateConverter;
import converters.DoubleConverter;
import converters.HexIntegerConverter;
import converters.StringConverter;

public final class StockList extends FilterableList {
   public static final StringConverter symbolKey = new StringConverter(0);
   public static final StringConverter nameKey = new StringConverter(1);
   /**
    * StockQuote stores column 2 in its name field, while column 1 goes only to setKey.
    */
   public static final StringConverter lastKey = new StringConverter(2);
   public static final DoubleConverter priceKey = new DoubleConverter(3);
   /**
    * Columns 3, 6, 7 and 8 are doubles and column 4 is a Date, read into price, bid, ask, volume
    * and date.
    */
   public static final DateConverter dateKey = new DateConverter(4);
   public static final HexIntegerConverter flagsKey = new HexIntegerConverter(5);
   public static final DoubleConverter bidKey = new DoubleConverter(6);
   public static final DoubleConverter askKey = new DoubleConverter(7);
   public static final DoubleConverter volumeKey = new DoubleConverter(8);
   public static final StringConverter currencyKey = new StringConverter(9);

   public StockList() {
      super("YWL", 10, symbolKey);
      this.setRequiredBy(symbolKey, true);
      this.setRequiredBy(nameKey, true);
      this.setRequiredBy(lastKey, true);
      this.setRequiredBy(priceKey, false);
      this.setRequiredBy(dateKey, false);
      this.setRequiredBy(flagsKey, true);
      this.setRequiredBy(bidKey, false);
      this.setRequiredBy(askKey, false);
      this.setRequiredBy(volumeKey, false);
      this.setRequiredBy(currencyKey, true);
   }

   @Override
   protected final Action createRow() {
      return new StockQuote();
   }
}
