/*
 * Holds one row of the "RET" return list. apply copies the twelve columns of a SlotArray into
 * string, double, Date and bit-set fields, and the getters and hasFlag expose them. The key is set
 * first from the code column, then title and the other fields are read in column order.
 */
package app.payments;

import app.offline.SlotArray;
import app.resources.DataRecord;
import codec.LongBitSet;

import java.util.Date;

public final class TransferEntry extends DataRecord {
   public String title;
   private String sender;
   private String receiver;
   private String code;
   private String account;
   private String label;
   private double amount;
   private String note;
   private Date date;
   private String reference;
   private LongBitSet flags;

   @Override
   public final String getKey() {
      return this.title;
   }

   @Override
   public final void apply(SlotArray source) {
      // setKey receives the raw code column, while getKey returns the title field, so the two keys
      // come from different columns.
      this.setKey((String)source.getByKey(ReturnDetails.codeKey));
      this.title = (String)this.readValue(source, ReturnDetails.titleKey, this.title);
      this.sender = (String)this.readValue(source, ReturnDetails.senderKey, this.sender);
      this.receiver = (String)this.readValue(source, ReturnDetails.receiverKey, this.receiver);
      // Fields and columns pair by position, not by name: code gets column 4, account column 5 and
      // label column 6.
      this.code = (String)this.readValue(source, ReturnDetails.accountKey, this.code);
      this.account = (String)this.readValue(source, ReturnDetails.labelKey, this.account);
      this.label = (String)this.readValue(source, ReturnDetails.amountKey, this.label);
      // The current amount is boxed as the fallback argument and the result is unboxed, so the
      // value readValue returns here must not be null.
      this.amount = ((Double)this.readValue(source, ReturnDetails.reasonKey, Double.valueOf(this.amount))).doubleValue();
      // note takes column 8 as a string, and date takes the Date column 9.
      this.note = (String)this.readValue(source, ReturnDetails.dateKey, this.note);
      this.date = (Date)this.readValue(source, ReturnDetails.valueKey, this.date);
      this.reference = (String)this.readValue(source, ReturnDetails.referenceKey, this.reference);
      flags = (LongBitSet) readValue(source, ReturnDetails.flagsKey, flags);
   }

   public final String getCode() {
      return this.code;
   }

   public final String getLabel() {
      return this.label;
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
