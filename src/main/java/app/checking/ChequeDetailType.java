/*
 * Defines the CHI column layout for cheque rows as static converters, one per slot index, and
 * marks which columns are required. It creates a ChequeRecord for each row, so that
 * ChequeRecord.apply can read the slots through these same converters.
 */
package app.checking;

import app.offline.Action;
import app.screenregistry.FilterableList;

import converters.DateConverter;
import converters.DoubleConverter;
import converters.StringConverter;
import converters.TypedConverter;

/**
 * Column layout of CHI: twelve slots, indexed 0 to 11, keyed on code.
 */
public final class ChequeDetailType extends FilterableList {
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
  public static final TypedConverter flagsKey = new TypedConverter(11);

  public ChequeDetailType() {
    // Twelve equals the highest converter index, 11 for flagsKey, plus one, and code is passed as
    // the key column.
    super("CHI", 12, code);
    setRequiredBy(code, true);
    setRequiredBy(id, true);
    setRequiredBy(name, true);
    setRequiredBy(amount, true);
    setRequiredBy(startDate, true);
    setRequiredBy(endDate, true);
    // Columns code through endDate, slots 0 to 5, are required, while label through flagsKey,
    // slots 6 to 11, are optional.
    setRequiredBy(label, false);
    setRequiredBy(reference, false);
    setRequiredBy(rate, false);
    setRequiredBy(type, false);
    setRequiredBy(note, false);
    setRequiredBy(flagsKey, false);
  }

  @Override
  protected final Action createRow() {
    return new ChequeRecord();
  }
}
