package app.card;

import app.config4.CurrencyRegistry;

import app.offline.SlotArray;

import app.products.ProductType;

import app.resources.DataRecord;

import app.status.AccountStatus;
import app.status.CardInfo;
import app.status.CardType;

import codec.LongBitSet;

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
  private LongBitSet flags;

  @Override
  public final String getKey() {
    return title;
  }

  @Override
  public final String getTitle() {
    return title;
  }

  @Override
  public final void apply(SlotArray slots) {
    // The key is taken from the branchCodeKey slot, while title comes from titleKey.
    setKey((String) slots.getByKey(CardSchema.branchCodeKey));
    // Each read passes the current value as the fallback, so a reload keeps any field its new row
    // lacks.
    title = readValue(slots, CardSchema.titleKey, title);
    cardHolder = readValue(slots, CardSchema.accountNameKey, cardHolder);
    accountName = readValue(slots, CardSchema.balanceKey, accountName);
    nickname = readValue(slots, CardSchema.nicknameKey, nickname);
    // status is parsed into AccountStatus by the statusKey EnumConverter.
    status = readValue(slots, CardSchema.statusKey, status);
    branchCode = readValue(slots, CardSchema.cardTypeKey, branchCode);
    rate = readValue(slots, CardSchema.interestKey, rate);
    creditLimit = readValue(slots, CardSchema.creditLimitKey, creditLimit);
    openDate = readValue(slots, CardSchema.openDateKey, openDate);
    balance = readValue(slots, CardSchema.availableKey, balance);
    availableCredit = readValue(slots, CardSchema.lastStatementKey, availableCredit);
    minimum = readValue(slots, CardSchema.minimumKey, minimum);
    // kind keeps Standard when the kindKey slot is missing.
    kind = this.<CardKind>readValue(slots, CardSchema.kindKey, kind);
    // This line must follow the nickname read, because it looks up the currency using that
    // nickname; the lookup assumes the registry returns a currency for that value.
    count = CurrencyRegistry.getInstance().getCurrency(this.nickname).getDigits();
    lastStatement = readValue(slots, CardSchema.dueDateKey, lastStatement);
    dueDate = readValue(slots, CardSchema.noteKey, dueDate);
    holder = readValue(slots, CardSchema.cardHolderKey, holder);
    opened = readValue(slots, CardSchema.openedKey, opened);
    number = readValue(slots, CardSchema.numberKey, number);
    note = readValue(slots, CardSchema.displayNameKey, note);
    flags = readValue(slots, CardSchema.flagsKey, flags);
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
      if (other.getProductType() == ProductType.ACCOUNT) {
        isSame = other.getTitle().equals(branchCode);
      } else if (other.getProductType() == ProductType.CREDIT_CARD) {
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
  public final ProductType getProductType() {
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

  /**
   * @return True if the card's flags column has the given bit; a card without flags has none
   */
  @Override
  public final boolean hasFlag(int flag) {
    return flags != null && flags.getBit(flag);
  }
}
