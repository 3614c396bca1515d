/*
 * Defines the KHI column layout, which is the cheque layout's first eleven columns without a flags
 * slot, and marks which columns are required. It creates a SecondaryRecord for each row, and that
 * record reads its slots through these converters.
 */
package app.checking;

import app.offline.Action;
import app.screenregistry.FilterableList;

import converters.DateConverter;
import converters.DoubleConverter;
import converters.StringConverter;

public final class SecondaryDetailType extends FilterableList {
  public static final StringConverter code = new StringConverter(0);
  public static final StringConverter id = new StringConverter(1);
  public static final StringConverter name = new StringConverter(2);
  public static final DoubleConverter amount = new DoubleConverter(3);
  public static final DateConverter startDate = new DateConverter(4);
  public static final DateConverter endDate = new DateConverter(5);
  public static final StringConverter label = new StringConverter(6);
  public static final StringConverter reference = new StringConverter(7);
  public static final DoubleConverter rate = new DoubleConverter(8);
  public static final StringConverter type = new StringConverter(9);
  public static final StringConverter note = new StringConverter(10);

  public SecondaryDetailType() {
    // Eleven equals the highest converter index, 10 for note, plus one, and code is passed as the
    // key column.
    super("KHI", 11, code);
    setRequiredBy(code, true);
    setRequiredBy(id, true);
    setRequiredBy(name, true);
    setRequiredBy(amount, true);
    setRequiredBy(startDate, true);
    setRequiredBy(endDate, true);
    // Slots 0 to 5, code through endDate, are required, while slots 6 to 10, label through note,
    // are optional.
    setRequiredBy(label, false);
    setRequiredBy(reference, false);
    setRequiredBy(rate, false);
    setRequiredBy(type, false);
    setRequiredBy(note, false);
  }

  @Override
  protected final Action createRow() {
    return new SecondaryRecord();
  }
}
