/*
 * Holds one row of the "YWL" stock list. apply decodes ten columns into symbol, name, price, date,
 * a flag mask, bid, ask, volume and currency, with column 1 going only to setKey. hasFlag tests
 * bits of the mask, and formatVolume turns the volume into short display text using
 * AmountFormatter and localized suffix strings.
 */
package app.stocks;

import app.offline.SlotArray;
import app.resources.DataRecord;
import app.resources.StringIds;
import app.util.AmountFormatter;
import app.util.ResourceHelper;

import java.util.Date;

public final class StockQuote extends DataRecord {
   private String symbol;
   private String name;
   private double price;
   private Date date;
   private int flags;
   private double bid;
   private double ask;
   private double volume;
   private String currency;

   @Override
   public final String getKey() {
      return this.symbol;
   }

   @Override
   public final void apply(SlotArray source) {
      this.symbol = (String)this.readValue(source, StockList.symbolKey, this.symbol);
      // The null fallback means setKey gets only what column 1 supplies, never a value left from
      // an earlier apply.
      this.setKey((String)this.readValue(source, StockList.nameKey, null));
      this.name = (String)this.readValue(source, StockList.lastKey, this.name);
      this.price = ((Double)this.readValue(source, StockList.priceKey, Double.valueOf(this.price))).doubleValue();
      this.date = (Date)this.readValue(source, StockList.dateKey, this.date);
      // Column 5 comes from the hex integer converter and is unboxed into the flag mask, so the
      // value returned must not be null.
      this.flags = ((Integer)this.readValue(source, StockList.flagsKey, Integer.valueOf(this.flags))).intValue();
      this.bid = ((Double)this.readValue(source, StockList.bidKey, Double.valueOf(this.bid))).doubleValue();
      this.ask = ((Double)this.readValue(source, StockList.askKey, Double.valueOf(this.ask))).doubleValue();
      this.volume = ((Double)this.readValue(source, StockList.volumeKey, Double.valueOf(this.volume))).doubleValue();
      this.currency = (String)this.readValue(source, StockList.currencyKey, this.currency);
   }

   public final boolean hasFlag(int flag) {
      // True only when every bit of flag is set. With flags 0b0110, hasFlag(0b0010) is true and
      // hasFlag(0b0011) is false; flag 0 always yields true.
      return (this.flags & flag) == flag;
   }

   public final String getName() {
      return this.name;
   }

   public final double getPrice() {
      return this.price;
   }

   public final double getBid() {
      return this.bid;
   }

   public final double getAsk() {
      return this.ask;
   }

   public final double getVolume() {
      return this.volume;
   }

   public final Date getDate() {
      return this.date;
   }

   public final String getCurrency() {
      return this.currency;
   }

   // shortens large volumes with thousand, million and billion suffixes
   public final String formatVolume() {
      // The Double.toString text survives only when no branch matches, which happens for NaN,
      // since every comparison with NaN is false.
      String text = Double.toString(this.volume);
      // Values below 100, negative ones included, use AmountFormatter with 2. Values from 100 up
      // to 1000 use it with 1.
      if(this.volume < 100.0D) {
         text = AmountFormatter.format(this.volume, 2);
      } else if(this.volume < 1000.0D) {
         text = AmountFormatter.format(this.volume, 1);
      } else if(this.volume >= 1000.0D && this.volume <= 100000.0D) {
         text = AmountFormatter.format(this.volume / 1000.0D, 1) + ResourceHelper.getString(StringIds.IDS_STOCKS_VOLUME_THOUSAND_ABBREVIATION);
      } else if(this.volume > 100000.0D && this.volume <= 1000000.0D) {
         // The int cast truncates, so 250,750 shows as 250 with the thousand suffix.
         text = Integer.toString((int)(this.volume / 1000.0D)) + ResourceHelper.getString(StringIds.IDS_STOCKS_VOLUME_THOUSAND_ABBREVIATION);
      } else if(this.volume > 1000000.0D && this.volume <= 1.0E8D) {
         // For example, 2,500,000 gives format(2.5, 1) with the million suffix.
         text = AmountFormatter.format(this.volume / 1000000.0D, 1) + ResourceHelper.getString(StringIds.IDS_STOCKS_VOLUME_MILLION_ABBREVIATION);
      } else if(this.volume > 1.0E8D && this.volume <= 1.0E9D) {
         // The cast truncates, so 345,900,000 shows as 345 with the million suffix. Exactly
         // 1,000,000,000 also lands here and shows as 1000 with that suffix.
         text = Integer.toString((int)(this.volume / 1000000.0D)) + ResourceHelper.getString(StringIds.IDS_STOCKS_VOLUME_MILLION_ABBREVIATION);
      } else if(this.volume > 1.0E9D) {
         // For example, 1,200,000,000 gives format(1.2, 1) plus the billion suffix.
         text = AmountFormatter.format(this.volume / 1.0E9D, 1) + ResourceHelper.getString(StringIds.IDS_STOCKS_VOLUME_BILLION_ABBREVIATION);
      }

      return text;
   }
}
