/*
 * Holds one row of the "YKL" pricing list: four string columns and one boolean column read from a
 * SlotArray.
 */
package app.pricing;

import app.offline.SlotArray;
import app.resources.DataRecord;

public final class Instrument extends DataRecord {
   private String name;
   private String code;
   private String title;
   private boolean active = false;

   @Override
   public final String getKey() {
      return this.name;
   }

   @Override
   public final void apply(SlotArray source) {
      this.name = (String)this.readValue(source, PricingDetails.countKey, this.name);
      // Column 1 goes only to setKey, with null as its fallback argument. getKey instead returns
      // name, read from column 0.
      this.setKey((String)this.readValue(source, PricingDetails.levelKey, null));
      this.code = (String)this.readValue(source, PricingDetails.priceKey, this.code);
      this.title = (String)this.readValue(source, PricingDetails.rateKey, this.title);
      // Column 4 is decoded as a Boolean and unboxed; the field starts false before the first
      // apply.
      this.active = ((Boolean)this.readValue(source, PricingDetails.labelKey, Boolean.valueOf(this.active))).booleanValue();
   }

   public final String getCode() {
      return this.code;
   }

   public final boolean isActive() {
      return this.active;
   }
}
