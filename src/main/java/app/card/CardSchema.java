/*
 * Describes the layout of the card list: one converter per column, which columns are required, and
 * a CardDetails built for each row. CardSummary adds an instance as its child and returns it by
 * the name passed to super, while CardDetails.apply reads every field back through these same
 * public constants, so changing an index here changes what each reader receives.
 */
package app.card;

import app.offline.Action;

import app.screenregistry.FilterableList;

import app.status.AccountStatus;

import converters.DateConverter;
import converters.DoubleConverter;
import converters.EnumConverter;
import converters.StringConverter;
import converters.TypedConverter;

/**
 * Twenty-one-column list "CCD", keyed by titleKey. Indexes 0 to 20 give the column positions within
 * each row, and the two EnumConverters map text onto AccountStatus and CardKind.
 */
public final class CardSchema extends FilterableList {

  public static final StringConverter titleKey = new StringConverter(0);
  public static final StringConverter branchCodeKey = new StringConverter(1);
  public static final StringConverter accountNameKey = new StringConverter(2);
  public static final StringConverter balanceKey = new StringConverter(3);
  public static final StringConverter nicknameKey = new StringConverter(4);
  /**
   * Column 5 text is mapped onto AccountStatus; CardDetails.isActive compares the result against
   * Inactive.
   */
  public static final EnumConverter statusKey = new EnumConverter(5, AccountStatus.class);

  public static final StringConverter cardTypeKey = new StringConverter(6);
  public static final DoubleConverter creditLimitKey = new DoubleConverter(7);
  public static final DoubleConverter interestKey = new DoubleConverter(8);
  public static final DateConverter openDateKey = new DateConverter(9);
  public static final DoubleConverter availableKey = new DoubleConverter(10);
  public static final DoubleConverter lastStatementKey = new DoubleConverter(11);
  public static final DoubleConverter minimumKey = new DoubleConverter(12);
  /**
   * Column 13 maps onto CardKind; CardDetails holds Standard until a row is applied.
   */
  public static final EnumConverter kindKey = new EnumConverter(13, CardKind.class);
  public static final StringConverter dueDateKey = new StringConverter(14);

  public static final StringConverter noteKey = new StringConverter(15);
  public static final StringConverter cardHolderKey = new StringConverter(16);
  public static final DateConverter openedKey = new DateConverter(17);
  public static final StringConverter numberKey = new StringConverter(18);
  public static final StringConverter displayNameKey = new StringConverter(19);
  /**
   * CardDetails reads column 20 into its flags bit set, and hasFlag answers false for every bit
   * while that set is null.
   */
  public static final TypedConverter flagsKey = new TypedConverter(20);

  /**
   * Constructor.
   */
  public CardSchema() {
    // The column count 21 must equal the number of converters declared above.
    super("CCD", 21, titleKey);
    // The boolean marks a column required (true) or optional (false); six columns here are
    // required: title, branch code, account name, balance, status and kind.
    setRequiredBy(titleKey, true);
    setRequiredBy(branchCodeKey, true);
    setRequiredBy(accountNameKey, true);
    setRequiredBy(balanceKey, true);
    setRequiredBy(nicknameKey, false);
    setRequiredBy(statusKey, true);

    setRequiredBy(cardTypeKey, false);
    setRequiredBy(creditLimitKey, false);
    setRequiredBy(interestKey, false);
    setRequiredBy(openDateKey, false);
    setRequiredBy(availableKey, false);
    setRequiredBy(minimumKey, false);
    setRequiredBy(kindKey, true);

    setRequiredBy(noteKey, false);
    setRequiredBy(dueDateKey, false);
    setRequiredBy(cardHolderKey, false);
    setRequiredBy(openedKey, false);
    setRequiredBy(numberKey, false);
    setRequiredBy(displayNameKey, false);
    setRequiredBy(flagsKey, false);
  }

  /**
   * Each row of the list becomes a CardDetails, whose apply then reads the columns declared above.
   */
  @Override
  protected final Action createRow() {
    return new CardDetails();
  }
}
