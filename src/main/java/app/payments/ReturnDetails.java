/*
 * Declares the "RET" list of returned transfers: twelve column converters indexed 0 to 11, with
 * the title and code columns required and the rest optional. Rows are TransferEntry objects keyed
 * by title. TransferEntry.apply reads every field through these converters, so shifting an index
 * here moves data between that class's fields.
 */
package app.payments;

import app.offline.Action;
import app.screenregistry.FilterableList;

import converters.DateConverter;
import converters.DoubleConverter;
import converters.StringConverter;
import converters.TypedConverter;

/**
 * List "RET" of TransferEntry rows with twelve columns, keyed by title.
 */
public final class ReturnDetails extends FilterableList {
   public static final StringConverter titleKey = new StringConverter(0);
   public static final StringConverter codeKey = new StringConverter(1);
   public static final StringConverter senderKey = new StringConverter(2);
   public static final StringConverter receiverKey = new StringConverter(3);
   public static final StringConverter accountKey = new StringConverter(4);
   public static final StringConverter labelKey = new StringConverter(5);
   public static final StringConverter amountKey = new StringConverter(6);
   /**
    * Column 7 is decoded as a double, and TransferEntry keeps it in its amount field.
    */
   public static final DoubleConverter reasonKey = new DoubleConverter(7);
   public static final StringConverter dateKey = new StringConverter(8);
   /**
    * Column 9 is decoded as a Date, and TransferEntry keeps it in its date field.
    */
   public static final DateConverter valueKey = new DateConverter(9);
   public static final StringConverter referenceKey = new StringConverter(10);
   public static final TypedConverter flagsKey = new TypedConverter(11);

   public ReturnDetails() {
      // The count 12 must match the columns below, indexes 0 to 11.
      super("RET", 12, titleKey);
      this.setRequiredBy(titleKey, true);
      this.setRequiredBy(codeKey, true);
      this.setRequiredBy(senderKey, false);
      this.setRequiredBy(receiverKey, false);
      this.setRequiredBy(accountKey, false);
      this.setRequiredBy(labelKey, false);
      this.setRequiredBy(amountKey, false);
      this.setRequiredBy(reasonKey, false);
      this.setRequiredBy(dateKey, false);
      this.setRequiredBy(valueKey, false);
      this.setRequiredBy(referenceKey, false);
      this.setRequiredBy(flagsKey, false);
   }

   @Override
   protected final Action createRow() {
      return new TransferEntry();
   }
}
