/*
 * Holds one BHI row. apply copies the string, date, amount and flag columns into fields, getKey
 * reports the column-0 code, and hasFlag tests a bit in the optional flags set.
 */
package app.payment;

import app.offline.SlotArray;
import app.resources.DataRecord;
import codec.LongBitSet;

import java.util.Date;

public final class PaymentInfo extends DataRecord {
   private String code;
   private String reference;
   private Date date;
   private double amount;
   private double fee;
   private double total;
   private double discount;
   private double tax;
   private double balance;
   /**
    * Read from column 10 through a TypedConverter and cast to LongBitSet.
    */
   private LongBitSet flags;


   @Override
   public final String getKey() {
      return this.code;
   }

   @Override
   public final void apply(SlotArray source) {
      // Column 1 goes to the inherited setKey before any field is read, while getKey below returns
      // the column-0 code, so the two keys can differ.
      this.setKey((String)source.getByKey(PaymentInfoSection.keyOne));
      this.code = (String)super.readValue(source, PaymentInfoSection.keyZero, this.code);
      this.reference = (String)super.readValue(source, PaymentInfoSection.keyTwo, this.reference);
      this.date = (Date)super.readValue(source, PaymentInfoSection.keyThree, this.date);
      // The six doubles come from columns 4 to 9 in order: amount, fee, total, discount, tax and
      // balance. Each read boxes the current value as the third argument, and the fields start at
      // 0.0.
      this.amount = ((Double)super.readValue(source, PaymentInfoSection.keyFour, Double.valueOf(this.amount))).doubleValue();
      this.fee = ((Double)super.readValue(source, PaymentInfoSection.keyFive, Double.valueOf(this.fee))).doubleValue();
      this.total = ((Double)super.readValue(source, PaymentInfoSection.keySix, Double.valueOf(this.total))).doubleValue();
      this.discount = ((Double)super.readValue(source, PaymentInfoSection.keySeven, Double.valueOf(this.discount))).doubleValue();
      this.tax = ((Double)super.readValue(source, PaymentInfoSection.keyEight, Double.valueOf(this.tax))).doubleValue();
      this.balance = ((Double)super.readValue(source, PaymentInfoSection.keyNine, Double.valueOf(this.balance))).doubleValue();
      flags = (LongBitSet) readValue(source, PaymentInfoSection.flagsKey, flags);
   }

   public final String getReference() {
      return this.reference;
   }

   public final Date getDate() {
      return this.date;
   }

   public final double getAmount() {
      return this.amount;
   }

   public final double getFee() {
      return this.fee;
   }

   public final double getTotal() {
      return this.total;
   }

   public final double getDiscount() {
      return this.discount;
   }

   public final double getTax() {
      return this.tax;
   }

   public final double getBalance() {
      return this.balance;
   }

   /**
    * A row without a flags column has none of them.
    */
   @Override
   public final boolean hasFlag(int flag) {
      // The flag number goes to getBit unchanged, with no range check in this method.
      return flags != null && flags.getBit(flag);
   }
}
