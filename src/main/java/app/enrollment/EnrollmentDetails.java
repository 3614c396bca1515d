/*
 * Holds one row of the enrollment list, filled column by column when apply runs.
 */
package app.enrollment;

import app.offline.SlotArray;

import app.resources.DataRecord;

public final class EnrollmentDetails extends DataRecord {
  public String title;
  public String branchCode;
  public String accountName;
  /**
   * A boxed Double, so it stays null until a row is applied.
   */
  public Double balance;

  @Override
  public final String getKey() {
    return title;
  }

  @Override
  public final void apply(SlotArray slots) {
    // setKey takes column 1, whereas getKey returns title, which the next line fills from column
    // 0.
    setKey(this.<String>readValue(slots, EnrollmentSchema.branchCodeKey, null));
    title = readValue(slots, EnrollmentSchema.titleKey, title);
    branchCode = readValue(slots, EnrollmentSchema.accountNameKey, branchCode);
    accountName = readValue(slots, EnrollmentSchema.balanceKey, accountName);
    balance = readValue(slots, EnrollmentSchema.nicknameKey, balance);
  }
}
