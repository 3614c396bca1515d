package app.statement;

import app.offline.SlotArray;

import app.resources.DataRecord;

import java.util.Date;

/**
 * Record for one "CER" row: an amount and a date; it has no title.
 */
public final class StatementLine extends DataRecord {
  public double amount;
  public Date date;

  @Override
  public final String getKey() {
    // Statement lines have no title, so this always returns null.
    return null;
  }

  @Override
  public final void apply(SlotArray slots) {
    // The amount defaults to 0.0 if never read.
    amount = readValue(slots, StatementLineSchema.amountKey, amount);
    date = (Date) readValue(slots, StatementLineSchema.dateKey, date);
  }

  /**
   * Method returns amount of statement line.
   *
   * @return amount
   */
  public final double getAmount() {
    return amount;
  }

  /**
   * Method returns date of statement line.
   *
   * @return date
   */
  public final Date getDate() {
    return date;
  }
}
