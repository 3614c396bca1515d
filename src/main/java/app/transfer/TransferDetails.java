/*
 * Holds one row of the "CBT" transfer list: apply copies each column, through TransferSchema's
 * converter constants, into a field that the getters return. setKey stores column 1 as the record
 * key, while getKey returns title from column 0.
 */
package app.transfer;

import app.offline.SlotArray;

import app.resources.DataRecord;
import codec.LongBitSet;

import java.util.Date;

public final class TransferDetails extends DataRecord {
  private String title;
  private String branchCode;
  private Date date;
  private String reference;
  private String note;
  private String category;
  /**
   * NaN, not zero, until a row supplies it, so an unset balance can be told apart from 0.0.
   */
  private double balance = Double.NaN;
  private LongBitSet flags;

  @Override
  public final String getKey() {
    return title;
  }

  @Override
  public final void apply(SlotArray slots) {
    setKey((String) slots.getByKey(TransferSchema.branchCodeKey));
    title = readValue(slots, TransferSchema.titleKey, title);
    // Fields read columns by position: branchCode takes column 2, balance the numeric column 3,
    // date the date column 4, and reference, note and category columns 5, 6 and 7.
    branchCode = readValue(slots, TransferSchema.balanceKey, branchCode);
    balance = readValue(slots, TransferSchema.dateKey, balance);
    date = (Date) readValue(slots, TransferSchema.referenceKey, date);
    reference = readValue(slots, TransferSchema.noteKey, reference);
    note = readValue(slots, TransferSchema.categoryKey, note);
    category = readValue(slots, TransferSchema.statusKey, category);
    flags = (LongBitSet) readValue(slots, TransferSchema.flagsKey, flags);
  }

  /**
   * @return Records branch code
   */
  public final String getBranchCode() {
    return branchCode;
  }

  /**
   * @return Records balance
   */
  public final double getBalance() {
    return balance;
  }

  /**
   * @return Records date
   */
  public final Date getDate() {
    return date;
  }

  /**
   * @return Records reference
   */
  public final String getReference() {
    return reference;
  }

  /**
   * @return Records note
   */
  public final String getNote() {
    return note;
  }

  /**
   * @return Records category
   */
  public final String getCategory() {
    return category;
  }

  /**
   * A row without a flags column has none of them.
   */
  @Override
  public final boolean hasFlag(int flag) {
    return flags != null && flags.getBit(flag);
  }
}
