package app.limits;

import app.offline.SlotArray;
import app.resources.DataRecord;

/**
 * Limit row of the LMT table; count is an int and rate a double.
 */
public final class LimitRecord extends DataRecord {
  private String code;
  private String name;
  private double amount;
  private int count;
  private double rate;
  private String note;

  @Override
  public final String getCode() {
    return this.code;
  }

  @Override
  public final void load(SlotArray slots) {
    // The id comes straight from the slot, with no fallback to an earlier value.
    setId((String) slots.getValue(LimitDetailType.id));
    this.code = (String) readField(slots, LimitDetailType.code, this.code);
    this.name = (String) readField(slots, LimitDetailType.name, this.name);
    this.amount = (Double) readField(slots, LimitDetailType.amount, Double.valueOf(this.amount));
    // Integer unboxing throws on a null result, so count relies on its slot or a non-null
    // fallback.
    this.count = (Integer) readField(slots, LimitDetailType.count, Integer.valueOf(this.count));
    this.rate = (Double) readField(slots, LimitDetailType.rate, Double.valueOf(this.rate));
    this.note = (String) readField(slots, LimitDetailType.note, this.note);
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
