/*
 * Holds one cheque row. apply copies the CHI slots into typed fields through the ChequeDetailType
 * converters, and the getters expose them. The currency digit count is looked up through
 * CurrencyRegistry from the reference column.
 */
package app.checking;

import app.config4.CurrencyRegistry;
import app.offline.SlotArray;
import app.resources.DataRecord;
import codec.LongBitSet;

import java.util.Date;

public final class ChequeRecord extends DataRecord {
  private String code;
  private String name;
  private double amount;
  private Date startDate;
  private Date endDate;
  private String label;
  private String reference;
  private double rate;
  private String type;
  private String note;
  private LongBitSet flags;

  @Override
  public final String getKey() {
    return this.code;
  }

  @Override
  public final void apply(SlotArray slots) {
    // The id slot is read directly with getByKey and handed to setKey, whereas getKey answers with
    // the code field.
    setKey((String) slots.getByKey(ChequeDetailType.id));
    // Every column goes through readValue together with the field's current value, and the field
    // is replaced by the result.
    this.code = (String) readValue(slots, ChequeDetailType.code, this.code);
    this.name = (String) readValue(slots, ChequeDetailType.name, this.name);
    // Primitive doubles are boxed for readValue and unboxed by the Double cast, so a null result
    // here would throw NullPointerException.
    this.amount = (Double) readValue(slots, ChequeDetailType.amount, Double.valueOf(this.amount));
    this.startDate = (Date) readValue(slots, ChequeDetailType.startDate, this.startDate);
    this.endDate = (Date) readValue(slots, ChequeDetailType.endDate, this.endDate);
    this.label = (String) readValue(slots, ChequeDetailType.label, this.label);
    this.reference = (String) readValue(slots, ChequeDetailType.reference, this.reference);
    this.rate = (Double) readValue(slots, ChequeDetailType.rate, Double.valueOf(this.rate));
    this.type = (String) readValue(slots, ChequeDetailType.type, this.type);
    this.note = (String) readValue(slots, ChequeDetailType.note, this.note);
    flags = (LongBitSet) readValue(slots, ChequeDetailType.flagsKey, flags);
  }

  public final Date getEndDate() {
    return this.endDate;
  }

  public final Date getStartDate() {
    return this.startDate;
  }

  public final double getAmount() {
    return this.amount;
  }

  public final String getName() {
    return this.name;
  }

  public final String getLabel() {
    return this.label;
  }

  public final String getReference() {
    return this.reference;
  }

  public final int lookupReferenceIndex() {
    // Uses the reference column as the currency lookup key and returns that currency's digit
    // count.
    return CurrencyRegistry.getInstance().getCurrency(this.reference).getDigits();
  }

  /**
   * A row without a flags column has none of them.
   */
  @Override
  public final boolean hasFlag(int flag) {
    return flags != null && flags.getBit(flag);
  }
}
