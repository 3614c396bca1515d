/*
 * Defines the USI table of five boolean columns that feed UsiData, where the first two columns are
 * required and the last three are optional.
 */
package app.config2;

import converters.BooleanConverter;
import app.offline.Action;
import app.offline.OfflineQuery;

public final class UsiSection extends OfflineQuery {
   public static final BooleanConverter firstKey = new BooleanConverter(0);
   public static final BooleanConverter secondKey = new BooleanConverter(1);
   public static final BooleanConverter thirdKey = new BooleanConverter(2);
   public static final BooleanConverter fourthKey = new BooleanConverter(3);
   public static final BooleanConverter fifthKey = new BooleanConverter(4);


   public UsiSection() {
      // The column count of 5 matches the five converter indices 0 to 4.
      super("USI", 5);
      super.setRequiredBy(firstKey, true);
      super.setRequiredBy(secondKey, true);
      super.setRequiredBy(thirdKey, false);
      super.setRequiredBy(fourthKey, false);
      super.setRequiredBy(fifthKey, false);
   }

   @Override
   protected final Action createRow() {
      return new UsiData();
   }
}
