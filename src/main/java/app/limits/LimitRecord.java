/*
 * Holds one LMT row, which apply fills through the LimitDetailType converters and plain getters
 * read back.
 */
package app.limits;

import app.offline.SlotArray;
import app.resources.DataRecord;

public final class LimitRecord extends DataRecord {
  private String code;
  private String name;
  private double amount;
  private int count;
  private double rate;
  private String note;

  @Override
  public final String getKey() {
    return this.code;
  }

  @Override
  public final void apply(SlotArray slots) {
    // The id slot goes to setKey directly, while getKey returns the code field.
    setKey((String) slots.getByKey(LimitDetailType.id));
    this.code = (String) readValue(slots, LimitDetailType.code, this.code);
    this.name = (String) readValue(slots, LimitDetailType.name, this.name);
    this.amount = (Double) readValue(slots, LimitDetailType.amount, Double.valueOf(this.amount));
    // count is boxed with Integer.valueOf and unboxed by the Integer cast. A null result from
    // readValue would throw NullPointerException, as would the Double casts for amount and rate.
    this.count = (Integer) readValue(slots, LimitDetailType.count, Integer.valueOf(this.count));
    this.rate = (Double) readValue(slots, LimitDetailType.rate, Double.valueOf(this.rate));
    this.note = (String) readValue(slots, LimitDetailType.note, this.note);
  }

  public final String getName() {
    return this.name;
  }

  public final double getAmount() {
    return this.amount;
  }

  public final int getCount() {
    return this.count;
  }

  public final double getRate() {
    return this.rate;
  }

  public final String getNote() {
    return this.note;
  }
}
