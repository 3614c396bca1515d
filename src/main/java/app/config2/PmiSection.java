/*
 * Defines the PMI table of three required integer columns, with the second parsed as hexadecimal
 * and each row built as a PasswordPolicy.
 */
package app.config2;

import converters.HexIntegerConverter;
import converters.IntegerConverter;
import app.offline.Action;
import app.offline.OfflineQuery;

public final class PmiSection extends OfflineQuery {
   public static final IntegerConverter firstKey = new IntegerConverter(0);
   public static final HexIntegerConverter secondKey = new HexIntegerConverter(1);
   public static final IntegerConverter thirdKey = new IntegerConverter(2);


   public PmiSection() {
      // Unlike the keyed tables, no key column is passed to the base constructor.
      super("PMI", 3);
      super.setRequiredBy(firstKey, true);
      super.setRequiredBy(secondKey, true);
      super.setRequiredBy(thirdKey, true);
   }

   @Override
   protected final Action createRow() {
      return new PasswordPolicy();
   }
}
