package app.account2;

import app.offline.Action;

import app.screenregistry.FilterableList;

import converters.DoubleConverter;
import converters.StringConverter;
import converters.TypedConverter;

/**
 * Seven-column list "BRI", keyed by titleKey; the converter at index 4 parses a number, the rest
 * parse strings.
 */
public final class AccountSchema extends FilterableList {
  public static final StringConverter titleKey = new StringConverter(0);
  public static final StringConverter branchCodeKey = new StringConverter(1);
  public static final StringConverter accountNameKey = new StringConverter(2);
  public static final StringConverter balanceKey = new StringConverter(3);
  public static final DoubleConverter nicknameKey = new DoubleConverter(4);
  public static final StringConverter statusKey = new StringConverter(5);
  public static final TypedConverter flagsKey = new TypedConverter(6);

  /**
   * Constructor.
   */
  public AccountSchema() {
    // The column count 7 must equal the number of converters declared above.
    super("BRI", 7, titleKey);
    // The first three fields are required, and the last three are optional.
    setRequiredBy(titleKey, true);
    setRequiredBy(branchCodeKey, true);
    setRequiredBy(accountNameKey, true);
    setRequiredBy(balanceKey, false);
    setRequiredBy(nicknameKey, false);
    setRequiredBy(statusKey, false);
    setRequiredBy(flagsKey, false);
  }

  @Override
  protected final Action createRow() {
    return new AccountDetails();
  }
}
