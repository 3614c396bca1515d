/*
 * Declares the "DRI" payment list: seven typed column converters indexed 0 to 6, which of them a
 * row must carry, and the row type built for each entry. The list is keyed by the title column.
 * Each row is a TransferDetails, whose apply reads its fields through these same converters, so
 * changing an index here changes what those fields receive.
 */
package app.payments;

import app.offline.Action;
import app.screenregistry.FilterableList;

import converters.StringConverter;
import converters.TypedConverter;

/**
 * List "DRI" of TransferDetails rows, declared with seven columns and keyed by title.
 */
public final class PaymentDetails extends FilterableList {
   /**
    * Each constructor argument is the column index; the indexes here run 0 to 6, matching the
    * count 7 passed to super.
    */
   public static final StringConverter titleKey = new StringConverter(0);
   public static final StringConverter recipientKey = new StringConverter(1);
   public static final StringConverter accountKey = new StringConverter(2);
   public static final StringConverter referenceKey = new StringConverter(3);
   public static final StringConverter commentKey = new StringConverter(4);
   public static final StringConverter extraKey = new StringConverter(5);
   public static final TypedConverter flagsKey = new TypedConverter(6);

   public PaymentDetails() {
      super("DRI", 7, titleKey);
      // Only the title and recipient columns are registered with true; the remaining five pass
      // false.
      this.setRequiredBy(titleKey, true);
      this.setRequiredBy(recipientKey, true);
      this.setRequiredBy(accountKey, false);
      this.setRequiredBy(referenceKey, false);
      this.setRequiredBy(commentKey, false);
      this.setRequiredBy(extraKey, false);
      this.setRequiredBy(flagsKey, false);
   }

   @Override
   protected final Action createRow() {
      return new TransferDetails();
   }
}
