package app.transfer;

import app.offline.Action;

import app.screenregistry.FilterableList;

import converters.DateConverter;
import converters.DoubleConverter;
import converters.StringConverter;
import converters.TypedConverter;

/**
 * Nine-column list "CBT", keyed by titleKey, so findDetails looks records up by title.
 */
public class TransferSchema extends FilterableList {
  public static final StringConverter titleKey = new StringConverter(0);
  public static final StringConverter branchCodeKey = new StringConverter(1);
  public static final StringConverter balanceKey = new StringConverter(2);
  public static final DoubleConverter dateKey = new DoubleConverter(3);
  public static final DateConverter referenceKey = new DateConverter(4);
  public static final StringConverter noteKey = new StringConverter(5);
  public static final StringConverter categoryKey = new StringConverter(6);
  public static final StringConverter statusKey = new StringConverter(7);
  public static final TypedConverter flagsKey = new TypedConverter(8);

  /**
   * Constructor.
   */
  public TransferSchema() {
    // The column count 9 must equal the number of converters declared above.
    super("CBT", 9, titleKey);
    setRequiredBy(titleKey, true);
    setRequiredBy(branchCodeKey, true);
    setRequiredBy(balanceKey, true);
    setRequiredBy(dateKey, false);
    setRequiredBy(referenceKey, true);
    setRequiredBy(noteKey, false);
    setRequiredBy(categoryKey, false);
    setRequiredBy(statusKey, false);
    setRequiredBy(flagsKey, false);
  }

  /**
   * Method returns details for the supplied title
   *
   * @param title key
   * @return matching TransferDetails
   */
  public final TransferDetails findDetails(String title) {
    // The cast to Object picks the find overload that takes a key value.
    return (TransferDetails) findRowByKey((Object) title);
  }

  @Override
  protected final Action createRow() {
    return new TransferDetails();
  }
}
