/*
 * Declares the "DFT" transfer form list: thirteen column converters indexed 0 to 12, keyed by the
 * name column, with rows built as TransferItem. The columns decode to strings, a double, two enums
 * and a flag bit set. findItem looks a row up by its key value and returns it typed as
 * TransferItem, whose apply reads these same converters.
 */
package app.payments;

import app.offline.Action;
import app.screenregistry.FilterableList;

import converters.DoubleConverter;
import converters.EnumConverter;
import converters.StringConverter;
import converters.TypedConverter;

/**
 * List "DFT" of TransferItem rows with thirteen columns, keyed by name.
 */
public final class TransferFormDetails extends FilterableList {
   public static final StringConverter nameKey = new StringConverter(0);
   public static final StringConverter recipientKey = new StringConverter(1);
   public static final StringConverter accountKey = new StringConverter(2);
   public static final StringConverter amountKey = new StringConverter(3);
   public static final StringConverter feeKey = new StringConverter(4);
   public static final StringConverter dateKey = new StringConverter(5);
   public static final StringConverter typeKey = new StringConverter(6);
   public static final StringConverter referenceKey = new StringConverter(7);
   /**
    * Column 8 decodes to a double, which TransferItem keeps as amount.
    */
   public static final DoubleConverter rateKey = new DoubleConverter(8);
   /**
    * Enum columns are given their enum class. TransferItem casts column 9 to BeneficiaryType and
    * column 11 to AccountStatus.
    */
   public static final EnumConverter beneficiaryKey = new EnumConverter(9, BeneficiaryType.class);
   public static final StringConverter commentKey = new StringConverter(10);
   public static final EnumConverter statusKey = new EnumConverter(11, AccountStatus.class);
   public static final TypedConverter flagsKey = new TypedConverter(12);

   public TransferFormDetails() {
      // The count 13 must match the thirteen columns below, indexes 0 to 12.
      super("DFT", 13, nameKey);
      // Name, recipient and account, columns 0 to 2, are the only ones registered with true.
      this.setRequiredBy(nameKey, true);
      this.setRequiredBy(recipientKey, true);
      this.setRequiredBy(accountKey, true);
      this.setRequiredBy(amountKey, false);
      this.setRequiredBy(feeKey, false);
      this.setRequiredBy(dateKey, false);
      this.setRequiredBy(typeKey, false);
      this.setRequiredBy(referenceKey, false);
      this.setRequiredBy(rateKey, false);
      this.setRequiredBy(beneficiaryKey, false);
      this.setRequiredBy(commentKey, false);
      this.setRequiredBy(statusKey, false);
      this.setRequiredBy(flagsKey, false);
   }

   /**
    * The cast to TransferItem matches createRow, which builds every row of this list as a
    * TransferItem.
    */
   public final TransferItem findItem(String key) {
      // Casting to Object picks the findRowByKey overload that takes a key value.
      return (TransferItem)this.findRowByKey((Object)key);
   }

   @Override
   protected final Action createRow() {
      return new TransferItem();
   }
}
