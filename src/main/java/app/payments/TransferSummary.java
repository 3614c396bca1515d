/*
 * Holds one row of the "QUT" lookup list. apply decodes eleven SlotArray columns into string,
 * double, Date and bit-set fields, which the getters and hasFlag expose. setKey receives the
 * recipient column first, while getKey returns name, which is read from column 0.
 */
package app.payments;

import app.offline.SlotArray;
import app.resources.DataRecord;
import codec.LongBitSet;

import java.util.Date;

public final class TransferSummary extends DataRecord {
   private String name;
   private String code;
   private String description;
   private String reference;
   private String status;
   private String category;
   private double amount;
   private LongBitSet flags;
   /**
    * note and date have package access, unlike the other, private fields.
    */
   String note;
   Date date;

   @Override
   public final String getKey() {
      return this.name;
   }

   @Override
   public final void apply(SlotArray source) {
      this.setKey((String)source.getByKey(TransferLookupSection.recipientKey));
      this.name = (String)this.readValue(source, TransferLookupSection.codeKey, this.name);
      // Columns 2 to 6 fill code, description, reference, status and category, in that order.
      this.code = (String)this.readValue(source, TransferLookupSection.accountKey, this.code);
      this.description = (String)this.readValue(source, TransferLookupSection.amountKey, this.description);
      this.reference = (String)this.readValue(source, TransferLookupSection.dateKey, this.reference);
      this.status = (String)this.readValue(source, TransferLookupSection.typeKey, this.status);
      this.category = (String)this.readValue(source, TransferLookupSection.statusKey, this.category);
      // Column 7 is decoded as a double and unboxed, so the value returned must not be null.
      this.amount = ((Double)this.readValue(source, TransferLookupSection.feeKey, Double.valueOf(this.amount))).doubleValue();
      this.note = (String)this.readValue(source, TransferLookupSection.noteKey, this.note);
      // Column 9 is the Date column and fills date.
      this.date = (Date)this.readValue(source, TransferLookupSection.referenceKey, this.date);
      flags = (LongBitSet) readValue(source, TransferLookupSection.flagsKey, flags);
   }

   public final String getCode() {
      return this.code;
   }

   public final String getDescription() {
      return this.description;
   }

   public final String getReference() {
      return this.reference;
   }

   public final String getStatus() {
      return this.status;
   }

   public final String getCategory() {
      return this.category;
   }

   public final double getAmount() {
      return this.amount;
   }

   public final String getNote() {
      return this.note;
   }

   public final Date getDate() {
      return this.date;
   }

   /**
    * A row without a flags column has none of them.
    */
   @Override
   public final boolean hasFlag(int flag) {
      return flags != null && flags.getBit(flag);
   }
}
