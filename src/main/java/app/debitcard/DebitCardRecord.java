/*
 * Holds one DCD card row and presents it as CardInfo. apply fills the fields from the slots
 * through the DebitCardDetailType converters. The CardInfo getters then map those fields onto card
 * terms, for example the owner column as the branch code and the currency column as the account
 * name.
 */
package app.debitcard;

import app.offline.SlotArray;
import app.resources.DataRecord;
import app.status.AccountStatus;
import app.status.CardInfo;
import app.status.CardType;

import codec.LongBitSet;

import java.util.Date;

public final class DebitCardRecord extends DataRecord implements CardInfo {
  private String owner;

  private String number;

  private String code;

  private String currency;

  private String description;

  private AccountStatus state;

  private String holder;

  private String type;

  private Date openedDate;

  private Date closedDate;

  private String label;

  private LongBitSet flags;

  @Override
  public final String getKey() {
    return this.code;
  }

  @Override
  public final String getTitle() {
    return this.code;
  }

  @Override
  public final void apply(SlotArray slots) {
    // The id slot is passed to setKey directly, yet getKey and getTitle both return the code
    // field.
    setKey((String) slots.getByKey(DebitCardDetailType.id));
    this.code = (String) readValue(slots, DebitCardDetailType.code, this.code);
    this.description = (String) readValue(slots, DebitCardDetailType.description, this.description);
    this.currency = (String) readValue(slots, DebitCardDetailType.currency, this.currency);
    this.number = (String) readValue(slots, DebitCardDetailType.number, this.number);
    // The state slot is read by an EnumConverter built for AccountStatus, so the cast expects an
    // AccountStatus or null.
    this.state = (AccountStatus) readValue(slots, DebitCardDetailType.state, this.state);
    this.owner = (String) readValue(slots, DebitCardDetailType.owner, this.owner);
    this.holder = (String) readValue(slots, DebitCardDetailType.holder, this.holder);
    this.type = (String) readValue(slots, DebitCardDetailType.type, this.type);
    this.openedDate = (Date) readValue(slots, DebitCardDetailType.openedDate, this.openedDate);
    this.closedDate = (Date) readValue(slots, DebitCardDetailType.closedDate, this.closedDate);
    this.label = (String) readValue(slots, DebitCardDetailType.label, this.label);
    this.flags = (LongBitSet) readValue(slots, DebitCardDetailType.flags, this.flags);
  }

  @Override
  public final String getBranchCode() {
    return this.owner;
  }

  public final String getCardCode() {
    return this.code;
  }

  @Override
  public final String getAccountName() {
    return this.currency;
  }

  public final boolean isActive() {
    // Any state other than Inactive counts as active, including a null state when no state was
    // ever read.
    return this.state != AccountStatus.Inactive;
  }

  @Override
  public final String getNickname() {
    // The nickname is the card number column.
    return this.number;
  }

  @Override
  public final CardType getCardType() {
    // This is a fixed value, so every record of this class reports DEBIT_CARD.
    return CardType.DEBIT_CARD;
  }

  /**
   * A card without a flags column has none of them.
   */
  @Override
  public final boolean hasFlag(int flag) {
    return this.flags != null && this.flags.getBit(flag);
  }
}
