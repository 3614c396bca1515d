package app.reconciliation;

import app.offline.Action;
import app.offline.DataTable;

import converters.DateConverter;
import converters.DoubleConverter;
import converters.StringConverter;
import converters.TypedConverter;

/**
 * Column layout of the RCT table: eight slots, indexed 0 to 7, keyed on code.
 */
public final class ReconEntryType extends DataTable {
  public static final StringConverter code = new StringConverter(0);
  public static final StringConverter id = new StringConverter(1);
  public static final DateConverter date = new DateConverter(2);
  public static final DoubleConverter amount = new DoubleConverter(3);
  public static final StringConverter description = new StringConverter(4);
  public static final StringConverter reference = new StringConverter(5);
  public static final StringConverter status = new StringConverter(6);
  public static final TypedConverter flagsKey = new TypedConverter(7);

  public ReconEntryType() {
    // The column count must match the highest converter index plus one, here 8.
    super("RCT", 8, code);
    setRequiredBy(code, true);
    setRequiredBy(id, true);
    setRequiredBy(date, true);
    setRequiredBy(amount, true);
    setRequiredBy(description, true);
    setRequiredBy(reference, true);
    // Status and flags are the only columns not marked as required.
    setRequiredBy(status, false);
    setRequiredBy(flagsKey, false);
  }

  public final ReconEntry findEntry(String searchKey) {
    // Lookup goes through the key column, code, so the search key is matched against entry codes.
    return (ReconEntry) findRowByKey((Object) searchKey);
  }

  @Override
  protected final Action createRow() {
    return new ReconEntry();
  }
}
