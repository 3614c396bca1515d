/*
 * Holds one KHI row. apply fills the typed fields from the slots through the SecondaryDetailType
 * converters, and the getters and the CurrencyRegistry digit lookup read them back.
 */
package app.checking;

import app.config4.CurrencyRegistry;
import app.offline.SlotArray;
import app.resources.DataRecord;

import java.util.Date;

public final class SecondaryRecord extends DataRecord {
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

  @Override
  public final String getKey() {
    return this.code;
  }

  @Override
  public final void apply(SlotArray slots) {
    // setKey gets the id slot read directly, while getKey returns the code field.
    setKey((String) slots.getByKey(SecondaryDetailType.id));
    // Each field is passed to readValue as the third argument and replaced by what it returns.
    this.code = (String) readValue(slots, SecondaryDetailType.code, this.code);
    this.name = (String) readValue(slots, SecondaryDetailType.name, this.name);
    // Doubles are boxed with Double.valueOf for readValue and unboxed by the cast, so a null
    // result would throw NullPointerException.
    this.amount = (Double) readValue(slots, SecondaryDetailType.amount, Double.valueOf(this.amount));
    this.startDate = (Date) readValue(slots, SecondaryDetailType.startDate, this.startDate);
    this.endDate = (Date) readValue(slots, SecondaryDetailType.endDate, this.endDate);
    this.label = (String) readValue(slots, SecondaryDetailType.label, this.label);
    this.reference = (String) readValue(slots, SecondaryDetailType.reference, this.reference);
    this.rate = (Double) readValue(slots, SecondaryDetailType.rate, Double.valueOf(this.rate));
    this.type = (String) readValue(slots, SecondaryDetailType.type, this.type);
    this.note = (String) readValue(slots, SecondaryDetailType.note, this.note);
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
    // Looks the reference column up as a currency code and returns that currency's digit count.
    return CurrencyRegistry.getInstance().getCurrency(this.reference).getDigits();
  }
}
