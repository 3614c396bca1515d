package app.card;

import app.config4.CurrencyRegistry;

import app.offline.SlotArray;

import app.products.ProductType;

import app.resources.DataRecord;

import app.status.AccountStatus;
import app.status.CardInfo;
import app.status.CardType;

import balance.view.BalanceItem;

import java.util.Date;

/**
 * Record for one "CCD" row. It serves both as CardInfo and as a BalanceItem, and its numeric
 * fields stay NaN until they are loaded.
 */
public final class CardDetails extends DataRecord implements CardInfo, BalanceItem {
  private String title;
  private String branchCode;
  private String cardHolder;
  private String accountName;
  private String nickname;
  private AccountStatus status;
  private Date openDate;
  private double creditLimit = Double.NaN;
  private double rate = Double.NaN;
  private double balance = Double.NaN;
  private double availableCredit = Double.NaN;
  private String lastStatement;
  private String dueDate;
  private double minimum = Double.NaN;
  // Resolved from the currency registry using the nickname value
  private int count = 2;
  private String note;
  private String holder;
  private Date opened;
  private String number;
  private CardKind kind = CardKind.Standard;

  @Override
  public final String getTitle() {
    return title;
  }

  @Override
  public final void load(SlotArray slots) {
    // The key is taken from the branchCodeKey slot, while title comes from titleKey.
    setKey((String) slots.getByKey(CardSchema.branchCodeKey));
    // Each read passes the current value as the fallback, so a reload keeps any field its new row
    // lacks.
    title = readField(slots, CardSchema.titleKey, title);
    cardHolder = readField(slots, CardSchema.accountNameKey, cardHolder);
    accountName = readField(slots, CardSchema.balanceKey, accountName);
    nickname = readField(slots, CardSchema.nicknameKey, nickname);
    // status is parsed into AccountStatus by the statusKey EnumConverter.
    status = readField(slots, CardSchema.statusKey, status);
    branchCode = readField(slots, CardSchema.cardTypeKey, branchCode);
    rate = readField(slots, CardSchema.creditLimitKey, rate);
    creditLimit = readField(slots, CardSchema.interestKey, creditLimit);
    openDate = readField(slots, CardSchema.openDateKey, openDate);
    balance = readField(slots, CardSchema.availableKey, balance);
    availableCredit = readField(slots, CardSchema.lastStatementKey, availableCredit);
    minimum = readField(slots, CardSchema.minimumKey, minimum);
    // kind keeps Standard when the kindKey slot is missing.
    kind = this.<CardKind>readField(slots, CardSchema.kindKey, kind);
    // This line must follow the nickname read, because it looks up the currency using that
    // nickname; the lookup assumes the registry returns a currency for that value.
    count = CurrencyRegistry.getInstance().getCurrency(this.nickname).getFractionDigits();
    lastStatement = readField(slots, CardSchema.dueDateKey, lastStatement);
    dueDate = readField(slots, CardSchema.noteKey, dueDate);
    holder = readField(slots, CardSchema.cardHolderKey, holder);
    opened = readField(slots, CardSchema.openedKey, opened);
    number = readField(slots, CardSchema.numberKey, number);
    note = readField(slots, CardSchema.displayNameKey, note);
  }

  /**
   * Method returns true if the supplied item is same as this one.
   *
   * @param other Other BalanceItem [account or card]
   * @return true if both items are same
   */
  @Override
  public final boolean isSameAs(BalanceItem other) {
    boolean isSame = false;
    if (other != null) {
      if (other.getDetails() == ProductType.ACCOUNT) {
        isSame = other.getTitle().equals(branchCode);
      } else if (other.getDetails() == ProductType.CREDIT_CARD) {
        isSame = other.getTitle().equals(title);
      }
    }
    return isSame;
  }

  /**
   * @return branch code of the account
   */
  @Override
  public final String getBranchCode() {
    return branchCode;
  }

  /**
   * @return nickname
   */
  @Override
  public final String getNickname() {
    return nickname;
  }

  /**
   * @return account name
   */
  @Override
  public final String getDisplayName() {
    return accountName;
  }

  /**
   * @return account name
   */
  @Override
  public final String getAccountName() {
    return accountName;
  }

  /**
   * @return cardholder's name
   */
  public final String getCardHolder() {
    return cardHolder;
  }

  /**
   * @return account status
   */
  public final AccountStatus getStatus() {
    return status;
  }

  /**
   * @return credit limit
   */
  public final double getCreditLimit() {
    return creditLimit;
  }

  /**
   * @return date
   */
  public final Date getOpenDate() {
    return openDate;
  }

  /**
   * @return balance
   */
  public final double getBalance() {
    return balance;
  }

  /**
   * @return available credit
   */
  public final double getAvailableCredit() {
    return availableCredit;
  }

  /**
   * @return date of last statement
   */
  public final String getLastStatement() {
    return lastStatement;
  }

  /**
   * @return due date
   */
  public final String getDueDate() {
    return dueDate;
  }

  /**
   * @return title
   */
  public final String getCode() {
    return title;
  }

  /**
   * @return type
   */
  @Override
  public final ProductType getDetails() {
    return ProductType.CREDIT_CARD;
  }

  /**
   * @return note
   */
  public final String getNote() {
    return note;
  }

  /**
   * @return interest rate
   */
  @Override
  public final double getRate() {
    return rate;
  }

  /**
   * @return max credit (credit limit)
   */
  @Override
  public final double getTotal() {
    return creditLimit;
  }

  /**
   * @return True if this is not inactive
   */
  public final boolean isActive() {
    return status != AccountStatus.Inactive;
  }

  /**
   * @return Credit card type
   */
  @Override
  public final CardType getCardType() {
    return CardType.CREDIT_CARD;
  }

  /**
   * @return Value resolved from the currency registry, 2 until loaded
   */
  @Override
  public final int getCount() {
    return count;
  }
}
