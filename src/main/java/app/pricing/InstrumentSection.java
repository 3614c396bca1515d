/*
 * Declares the "YSL" list of PriceLevel rows with four columns: two integers, a string and a
 * double. Unlike the other lists here, it passes -1 instead of a key converter, and
 * PriceLevel.getKey returns null.
 */
package app.pricing;

import app.offline.Action;
import app.screenregistry.FilterableList;

import converters.DoubleConverter;
import converters.IntegerConverter;
import converters.StringConverter;

public final class InstrumentSection extends FilterableList {
   public static final IntegerConverter typeKey = new IntegerConverter(0);
   public static final StringConverter nameKey = new StringConverter(1);
   public static final IntegerConverter idKey = new IntegerConverter(2);
   public static final DoubleConverter valueKey = new DoubleConverter(3);

   public InstrumentSection() {
      super("YSL", 4, -1);
      this.setRequiredBy(typeKey, true);
      // Only column 3 is optional.
      this.setRequiredBy(nameKey, true);
      this.setRequiredBy(idKey, true);
      this.setRequiredBy(valueKey, false);
   }

   @Override
   protected final Action createRow() {
      return new PriceLevel();
   }
}
