/*
 * Defines the five-column "BED" list behind EnrollmentSummary, keyed by column 0 with every column
 * required, and creates an EnrollmentDetails for each row.
 */
package app.enrollment;

import app.offline.Action;

import app.screenregistry.FilterableList;

import converters.DoubleConverter;
import converters.StringConverter;

public final class EnrollmentSchema extends FilterableList {
  public static final StringConverter titleKey = new StringConverter(0);
  public static final StringConverter branchCodeKey = new StringConverter(1);
  public static final StringConverter accountNameKey = new StringConverter(2);
  public static final StringConverter balanceKey = new StringConverter(3);
  /**
   * Column 4 is the only numeric column; EnrollmentDetails stores it in balance.
   */
  public static final DoubleConverter nicknameKey = new DoubleConverter(4);

  /**
   * Constructor.
   */
  public EnrollmentSchema() {
    // The column count 5 matches the five converters above, indexes 0 to 4.
    super("BED", 5, titleKey);
    setRequiredBy(titleKey, true);
    setRequiredBy(branchCodeKey, true);
    setRequiredBy(accountNameKey, true);
    setRequiredBy(balanceKey, true);
    setRequiredBy(nicknameKey, true);
  }

  @Override
  protected final Action createRow() {
    return new EnrollmentDetails();
  }
}
