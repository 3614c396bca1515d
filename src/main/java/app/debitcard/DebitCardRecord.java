package app.debitcard;

import app.offline.SlotArray;
import app.resources.DataRecord;
import app.status.AccountStatus;
import app.status.CardInfo;
import app.status.CardType;

import java.util.Date;

/**
 * Debit card row exposed through CardInfo; several getters return fields whose names differ from
 * the interface names.
 */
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

  @Override
  public final String getCode() {
    return this.code;
  }

  @Override
  public final void load(SlotArray slots) {
    // The id comes straight from the slot, with no fallback to an earlier value.
    setId((String) slots.getValue(DebitCardDetailType.id));
    this.code = (String) readField(slots, DebitCardDetailType.code, this.code);
    this.description = (String) readField(slots, DebitCardDetailType.description, this.description);
    this.currency = (String) readField(slots, DebitCardDetailType.currency, this.currency);
    this.number = (String) readField(slots, DebitCardDetailType.number, this.number);
    // State is decoded by an EnumConverter over AccountStatus, so the cast matches that converter.
    this.state = (AccountStatus) readField(slots, DebitCardDetailType.state, this.state);
    this.owner = (String) readField(slots, DebitCardDetailType.owner, this.owner);
    this.holder = (String) readField(slots, DebitCardDetailType.holder, this.holder);
    this.type = (String) readField(slots, DebitCardDetailType.type, this.type);
    this.openedDate = (Date) readField(slots, DebitCardDetailType.openedDate, this.openedDate);
    this.closedDate = (Date) readField(slots, DebitCardDetailType.closedDate, this.closedDate);
    this.label = (String) readField(slots, DebitCardDetailType.label, this.label);
  }

  @Override
  public final String getBranchCode() {
    // Returns the owner column as the branch code.
    return this.owner;
  }

  public final String getCardCode() {
    return this.code;
  }

  @Override
  public final String getAccountName() {
    // Returns the currency column as the account name.
    return this.currency;
  }

  public final boolean isActive() {
    // Any state other than Inactive, null included, counts as active.
    return this.state != AccountStatus.Inactive;
  }

  @Override
  public final String getNickname() {
    // Returns the number column as the nickname.
    return this.number;
  }

  @Override
  public final CardType getCardType() {
    // Always DEBIT_CARD, whatever the type column holds.
    return CardType.DEBIT_CARD;
  }
}
