package app.debitcard;

import app.offline.Action;
import app.screenregistry.FilterableList;
import app.status.AccountStatus;

import converters.DateConverter;
import converters.EnumConverter;
import converters.StringConverter;
import converters.TypedConverter;

/**
 * Column layout of the DCD table: thirteen slots, indexed 0 to 12, keyed on code.
 */
public final class DebitCardDetailType extends FilterableList {
  public static final StringConverter code = new StringConverter(0);
  public static final StringConverter id = new StringConverter(1);
  public static final StringConverter description = new StringConverter(2);
  public static final StringConverter currency = new StringConverter(3);
  public static final StringConverter number = new StringConverter(4);
  public static final EnumConverter state = new EnumConverter(5, AccountStatus.class);
  public static final StringConverter owner = new StringConverter(6);
  public static final StringConverter holder = new StringConverter(7);
  public static final StringConverter type = new StringConverter(8);
  public static final DateConverter openedDate = new DateConverter(9);
  public static final DateConverter closedDate = new DateConverter(10);
  public static final StringConverter label = new StringConverter(11);
  public static final TypedConverter flags = new TypedConverter(12);

  public DebitCardDetailType() {
    // The column count must match the highest converter index plus one, here 13.
    super("DCD", 13, code);
    setRequiredBy(code, true);
    setRequiredBy(id, true);
    setRequiredBy(description, true);
    setRequiredBy(currency, true);
    setRequiredBy(number, true);
    // The first six columns, up to and including state, are required; the owner through flags
    // columns are optional.
    setRequiredBy(state, true);
    setRequiredBy(owner, false);
    setRequiredBy(holder, false);
    setRequiredBy(type, false);
    setRequiredBy(openedDate, false);
    setRequiredBy(closedDate, false);
    setRequiredBy(label, false);
    setRequiredBy(flags, false);
  }

  @Override
  protected final Action createRow() {
    return new DebitCardRecord();
  }
}
