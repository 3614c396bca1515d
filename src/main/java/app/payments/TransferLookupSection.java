/*
 * Declares the "QUT" lookup list: eleven column converters indexed 0 to 10, keyed by column 0,
 * with rows built as TransferSummary. TransferSummary.apply reads each of these converters by
 * position, so an index change here moves data between its fields.
 */
package app.payments;

import app.offline.Action;
import app.screenregistry.FilterableList;

import converters.DateConverter;
import converters.DoubleConverter;
import converters.StringConverter;
import converters.TypedConverter;

/**
 * List "QUT" of TransferSummary rows with eleven columns, keyed by codeKey.
 */
public final class TransferLookupSection extends FilterableList {
   public static final StringConverter codeKey = new StringConverter(0);
   public static final StringConverter recipientKey = new StringConverter(1);
   public static final StringConverter accountKey = new StringConverter(2);
   public static final StringConverter amountKey = new StringConverter(3);
   public static final StringConverter dateKey = new StringConverter(4);
   public static final StringConverter typeKey = new StringConverter(5);
   public static final StringConverter statusKey = new StringConverter(6);
   /**
    * Column 7 decodes to a double, which TransferSummary stores as amount.
    */
   public static final DoubleConverter feeKey = new DoubleConverter(7);
   public static final StringConverter noteKey = new StringConverter(8);
   /**
    * Column 9 decodes to a Date, which TransferSummary stores in its date field.
    */
   public static final DateConverter referenceKey = new DateConverter(9);
   public static final TypedConverter flagsKey = new TypedConverter(10);

   public TransferLookupSection() {
      super("QUT", 11, codeKey);
      // Registration follows column order, 0 through 10.
      this.setRequiredBy(codeKey, true);
      this.setRequiredBy(recipientKey, true);
      this.setRequiredBy(accountKey, true);
      this.setRequiredBy(amountKey, true);
      this.setRequiredBy(dateKey, true);
      // typeKey and flagsKey are the only columns here registered with false.
      this.setRequiredBy(typeKey, false);
      this.setRequiredBy(statusKey, true);
      this.setRequiredBy(feeKey, true);
      this.setRequiredBy(noteKey, true);
      this.setRequiredBy(referenceKey, true);
      this.setRequiredBy(flagsKey, false);
   }

   @Override
   protected final Action createRow() {
      return new TransferSummary();
   }
}
