/*
 * Holds one row of the "DFT" transfer form list. apply reads the thirteen columns of a SlotArray
 * into fields typed as strings, a double, two enums and a bit set. The recipient column is passed
 * to setKey rather than stored, while getKey returns title, which is read from the name column.
 */
package app.payments;

import app.offline.SlotArray;
import app.resources.DataRecord;
import codec.LongBitSet;

public final class TransferItem extends DataRecord {
   public String title;
   private String sender;
   private String receiver;
   private String code;
   private String account;
   private String label;
   private String note;
   private double amount;
   private BeneficiaryType beneficiaryType;
   private String reference;
   private AccountStatus accountStatus;
   private LongBitSet flags;

   @Override
   public final String getKey() {
      return this.title;
   }

   @Override
   public final void apply(SlotArray source) {
      this.title = (String)this.readValue(source, TransferFormDetails.nameKey, this.title);
      this.setKey((String)source.getByKey(TransferFormDetails.recipientKey));
      // From here on, sender gets column 2, receiver 3, code 4, account 5, label 6 and note 7,
      // each decoded as a string.
      this.sender = (String)this.readValue(source, TransferFormDetails.accountKey, this.sender);
      this.receiver = (String)this.readValue(source, TransferFormDetails.amountKey, this.receiver);
      this.code = (String)this.readValue(source, TransferFormDetails.feeKey, this.code);
      this.account = (String)this.readValue(source, TransferFormDetails.dateKey, this.account);
      this.label = (String)this.readValue(source, TransferFormDetails.typeKey, this.label);
      this.note = (String)this.readValue(source, TransferFormDetails.referenceKey, this.note);
      // Column 8 is decoded as a double and unboxed, so the value returned must not be null. The
      // old amount is boxed as the last argument.
      this.amount = ((Double)this.readValue(source, TransferFormDetails.rateKey, Double.valueOf(this.amount))).doubleValue();
      // The results of enum columns 9 and 11 are cast to BeneficiaryType and AccountStatus, the
      // classes their converters were given.
      this.beneficiaryType = (BeneficiaryType)this.readValue(source, TransferFormDetails.beneficiaryKey, this.beneficiaryType);
      // The comment column, index 10, is stored in reference.
      this.reference = (String)this.readValue(source, TransferFormDetails.commentKey, this.reference);
      this.accountStatus = (AccountStatus)this.readValue(source, TransferFormDetails.statusKey, this.accountStatus);
      flags = (LongBitSet) readValue(source, TransferFormDetails.flagsKey, flags);
   }

   public final String getSender() {
      return this.sender;
   }

   public final String getReceiver() {
      return this.receiver;
   }

   public final String getCode() {
      return this.code;
   }

   public final String getAccount() {
      return this.account;
   }

   public final String getLabel() {
      return this.label;
   }

   public final String getNote() {
      return this.note;
   }

   public final double getAmount() {
      return this.amount;
   }

   public final BeneficiaryType getBeneficiaryType() {
      return this.beneficiaryType;
   }

   /**
    * A row without a flags column has none of them.
    */
   @Override
   public final boolean hasFlag(int flag) {
      return flags != null && flags.getBit(flag);
   }
}
