/*
 * Defines the LMT column layout for limit rows, seven slots from code to note, marks the required
 * columns and creates a LimitRecord for each row.
 */
package app.limits;

import app.offline.Action;
import app.screenregistry.FilterableList;

import converters.DoubleConverter;
import converters.IntegerConverter;
import converters.StringConverter;

public final class LimitDetailType extends FilterableList {
  public static final StringConverter code = new StringConverter(0);
  public static final StringConverter id = new StringConverter(1);
  public static final StringConverter name = new StringConverter(2);
  public static final DoubleConverter amount = new DoubleConverter(3);
  public static final IntegerConverter count = new IntegerConverter(4);
  public static final DoubleConverter rate = new DoubleConverter(5);
  public static final StringConverter note = new StringConverter(6);

  public LimitDetailType() {
    // Seven equals the highest converter index, 6 for note, plus one.
    super("LMT", 7, code);
    setRequiredBy(code, true);
    setRequiredBy(id, true);
    setRequiredBy(name, true);
    setRequiredBy(amount, true);
    setRequiredBy(count, true);
    // Slots 0 to 4, code through count, are required, while rate and note are optional.
    setRequiredBy(rate, false);
    setRequiredBy(note, false);
  }

  @Override
  protected final Action createRow() {
    return new LimitRecord();
  }
}
