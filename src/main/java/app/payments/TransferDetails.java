/*
 * Holds one row of the "DRI" payment list. apply fills its string fields and flag bit set column
 * by column from a SlotArray, and the getters and hasFlag expose them.
 */
package app.payments;

import app.offline.SlotArray;
import app.resources.DataRecord;
import codec.LongBitSet;

public final class TransferDetails extends DataRecord {
   /**
    * title is also the value getKey returns as the row key.
    */
   public String title;
   public String recipient;
   public String account;
   private String reference;
   private String comment;
   private LongBitSet flags;

   @Override
   public final String getKey() {
      return this.title;
   }

   @Override
   public final void apply(SlotArray source) {
      // Each readValue call takes the field's current value as its last argument.
      this.title = (String)this.readValue(source, PaymentDetails.titleKey, this.title);
      // The recipient column goes straight from the source to setKey and is not stored. The
      // recipient field is filled from the account column on the next line.
      this.setKey((String)source.getByKey(PaymentDetails.recipientKey));
      this.recipient = (String)this.readValue(source, PaymentDetails.accountKey, this.recipient);
      // From here on, account takes column 3, reference column 4 and comment column 5.
      this.account = (String)this.readValue(source, PaymentDetails.referenceKey, this.account);
      this.reference = (String)this.readValue(source, PaymentDetails.commentKey, this.reference);
      this.comment = (String)this.readValue(source, PaymentDetails.extraKey, this.comment);
      flags = (LongBitSet) readValue(source, PaymentDetails.flagsKey, flags);
   }

   public final String getRecipient() {
      return this.recipient;
   }

   public final String getAccount() {
      return this.account;
   }

   public final String getReference() {
      return this.reference;
   }

   public final String getComment() {
      return this.comment;
   }

   /**
    * A row without a flags column has none of them.
    */
   @Override
   public final boolean hasFlag(int flag) {
      return flags != null && flags.getBit(flag);
   }
}
