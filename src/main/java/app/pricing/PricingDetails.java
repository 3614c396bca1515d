/*
 * Declares the "YKL" pricing list: five columns, four required strings and one optional boolean,
 * keyed by column 0. It builds Instrument rows, whose apply reads these converters.
 */
package app.pricing;

import app.offline.Action;
import app.screenregistry.FilterableList;

import converters.BooleanConverter;
import converters.StringConverter;

public final class PricingDetails extends FilterableList {
   public static final StringConverter countKey = new StringConverter(0);
   public static final StringConverter levelKey = new StringConverter(1);
   public static final StringConverter priceKey = new StringConverter(2);
   public static final StringConverter rateKey = new StringConverter(3);
   /**
    * Column 4 is the only non-string column; Instrument reads it into its active flag.
    */
   public static final BooleanConverter labelKey = new BooleanConverter(4);

   public PricingDetails() {
      super("YKL", 5, countKey);
      this.setRequiredBy(countKey, true);
      this.setRequiredBy(levelKey, true);
      this.setRequiredBy(priceKey, true);
      this.setRequiredBy(rateKey, true);
      this.setRequiredBy(labelKey, false);
   }

   @Override
   protected final Action createRow() {
      return new Instrument();
   }
}
