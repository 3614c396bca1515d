package app.enrollment;

import app.offline.SlotArray;

import app.resources.DataRecord;

/**
 * Record for one "BED" row; its fields are public and read straight from EnrollmentSchema
 * converters.
 */
public final class EnrollmentDetails extends DataRecord {
  public String title;
  public String branchCode;
  public String accountName;
  public Double balance;

  @Override
  public final String getTitle() {
    return title;
  }

  @Override
  public final void load(SlotArray slots) {
    // The key is read from the branchCodeKey column, with null as the fallback when that column is
    // missing.
    setKey(this.<String>readField(slots, EnrollmentSchema.branchCodeKey, null));
    title = readField(slots, EnrollmentSchema.titleKey, title);
    branchCode = readField(slots, EnrollmentSchema.accountNameKey, branchCode);
    accountName = readField(slots, EnrollmentSchema.balanceKey, accountName);
    balance = readField(slots, EnrollmentSchema.nicknameKey, balance);
  }
}
