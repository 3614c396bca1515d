/*
 * Holds one row of the "YSL" section: two integers and a double read from a SlotArray, with the
 * string column 1 sent only to setKey.
 */
package app.pricing;

import app.offline.SlotArray;
import app.resources.DataRecord;

public final class PriceLevel extends DataRecord {
   private int count;
   private int level;
   private double price;

   @Override
   public final String getKey() {
      // Always null, consistent with the section being built with -1 in place of a key column.
      return null;
   }

   @Override
   public final void apply(SlotArray source) {
      // The Integer and Double results are unboxed, so each value returned must be non-null.
      this.count = ((Integer)this.readValue(source, InstrumentSection.typeKey, Integer.valueOf(this.count))).intValue();
      this.setKey((String)source.getByKey(InstrumentSection.nameKey));
      this.level = ((Integer)this.readValue(source, InstrumentSection.idKey, Integer.valueOf(this.level))).intValue();
      this.price = ((Double)this.readValue(source, InstrumentSection.valueKey, Double.valueOf(this.price))).doubleValue();
   }

   public final int getCount() {
      return this.count;
   }

   public final int getLevel() {
      return this.level;
   }

   public final double getPrice() {
      return this.price;
   }
}
