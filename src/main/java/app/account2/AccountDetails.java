package app.account2;

import accountmodel.AccountDescriptor;

import app.offline.SlotArray;

import app.resources.DataRecord;
import codec.LongBitSet;

/**
 * Record for one "BRI" row; each field is read through an AccountSchema converter, and a value
 * missing from the row keeps the previous field value.
 */
public final class AccountDetails extends DataRecord {
  private String title;
  private String branchCode;
  private String accountName;
  private double balance;
  private String nickname = "";
  private LongBitSet flags;

  /**
   * @return Records title
   */
  @Override
  public final String getKey() {
    return title;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void apply(SlotArray slots) {
    // The record key comes from the AccountDescriptor.BALANCE slot, not from the schema's own key
    // field.
    setKey((String) slots.getByKey(AccountDescriptor.BALANCE));
    // Each readField passes the current value as the fallback, so a reload never clears a field
    // that the new row lacks.
    title = readValue(slots, AccountSchema.titleKey, title);
    branchCode = readValue(slots, AccountSchema.accountNameKey, branchCode);
    accountName = readValue(slots, AccountSchema.balanceKey, accountName);
    balance = readValue(slots, AccountSchema.nicknameKey, balance);
    nickname = readValue(slots, AccountSchema.statusKey, nickname);
    flags = (LongBitSet) readValue(slots, AccountSchema.flagsKey, flags);
  }

  /**
   * @return Account's branch code
   */
  public final String getBranchCode() {
    return branchCode;
  }

  /**
   * @return Account's name
   */
  public final String getAccountName() {
    return accountName;
  }

  /**
   * @return Account's balance
   */
  public final double getBalance() {
    return balance;
  }

  /**
   * @return Account's nickname (empty if none was set)
   */
  public final String getNickname() {
    return nickname == null ? "" : nickname;
  }

  /**
   * A row without a flags column has none of them.
   */
  @Override
  public final boolean hasFlag(int flag) {
    return flags != null && flags.getBit(flag);
  }
}
