/*
 * Holds one RCT reconciliation row. apply fills the fields from the slots through the
 * ReconEntryType converters, and the getters and hasFlag read them back.
 */
package app.reconciliation;

import app.offline.SlotArray;
import app.resources.DataRecord;
import codec.LongBitSet;

import java.util.Date;

public final class ReconEntry extends DataRecord {
  private String code;
  private Date date;
  private double amount;
  private String description;
  private String reference;
  private String status;
  private LongBitSet flags;

  @Override
  public final String getKey() {
    return this.code;
  }

  @Override
  public final void apply(SlotArray slots) {
    // The id slot is passed straight to setKey, while getKey answers with the code field.
    setKey((String) slots.getByKey(ReconEntryType.id));
    // Each field is handed to readValue with its current value and replaced by the result. For
    // amount the double is boxed and then unboxed, so a null result would throw
    // NullPointerException.
    this.code = (String) readValue(slots, ReconEntryType.code, this.code);
    this.date = (Date) readValue(slots, ReconEntryType.date, this.date);
    this.amount = (Double) readValue(slots, ReconEntryType.amount, Double.valueOf(this.amount));
    this.description = (String) readValue(slots, ReconEntryType.description, this.description);
    this.reference = (String) readValue(slots, ReconEntryType.reference, this.reference);
    this.status = (String) readValue(slots, ReconEntryType.status, this.status);
    flags = (LongBitSet) readValue(slots, ReconEntryType.flagsKey, flags);
  }

  public final Date getDate() {
    return this.date;
  }

  public final double getAmount() {
    return this.amount;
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

  /**
   * A row without a flags column has none of them.
   */
  @Override
  public final boolean hasFlag(int flag) {
    // The null check comes first, so getBit is never called on a missing bit set.
    return flags != null && flags.getBit(flag);
  }
}
