/*
 * Declares the column converters that PaymentInfo.apply reads by index for the payment table, and
 * creates a PaymentInfo for each row.
 */
package app.payment;

import converters.DateConverter;
import converters.DoubleConverter;
import converters.StringConverter;
import converters.TypedConverter;
import app.offline.Action;
import app.offline.DataTable;

/**
 * Table "BHI" keyed by column 0 with eleven columns; only the total (6), balance (9) and flags (10) are optional.
 */
public final class PaymentInfoSection extends DataTable {
   public static final StringConverter keyZero = new StringConverter(0);
   /**
    * Column 1 is the value PaymentInfo passes to setKey, separate from the column-0 table key.
    */
   public static final StringConverter keyOne = new StringConverter(1);
   public static final StringConverter keyTwo = new StringConverter(2);
   /**
    * Column 3 is parsed as a date and columns 4 to 9 as doubles.
    */
   public static final DateConverter keyThree = new DateConverter(3);
   public static final DoubleConverter keyFour = new DoubleConverter(4);
   public static final DoubleConverter keyFive = new DoubleConverter(5);
   public static final DoubleConverter keySix = new DoubleConverter(6);
   public static final DoubleConverter keySeven = new DoubleConverter(7);
   public static final DoubleConverter keyEight = new DoubleConverter(8);
   public static final DoubleConverter keyNine = new DoubleConverter(9);
   /**
    * Column 10 uses a TypedConverter, and PaymentInfo casts its value to LongBitSet.
    */
   public static final TypedConverter flagsKey = new TypedConverter(10);


   public PaymentInfoSection() {
      // Passing keyZero as the key column lines the table key up with PaymentInfo.getKey, which
      // returns the column-0 code.
      super("BHI", 11, keyZero);
      super.setRequiredBy(keyZero, true);
      super.setRequiredBy(keyOne, true);
      super.setRequiredBy(keyTwo, true);
      super.setRequiredBy(keyThree, true);
      super.setRequiredBy(keyFour, true);
      super.setRequiredBy(keyFive, true);
      super.setRequiredBy(keySix, false);
      super.setRequiredBy(keySeven, true);
      super.setRequiredBy(keyEight, true);
      super.setRequiredBy(keyNine, false);
      super.setRequiredBy(flagsKey, false);
   }

   @Override
   protected final Action createRow() {
      return new PaymentInfo();
   }
}
