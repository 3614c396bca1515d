/*
 * Holds one profile row of eight values that apply reads from a SlotArray through
 * ProfileSettingsSection's converters, and it is keyed by name. amount and rate are primitive
 * doubles, so apply copies each one into a local, passes it in boxed form and unboxes the Double
 * result back into the field.
 */
package profiles;

import app.offline.SlotArray;
import app.resources.DataRecord;

import java.util.Date;

public final class ProfileSettings extends DataRecord {
    private String name;
    private String code;
    private double amount;
    private String label;
    private Date endDate;
    private Date startDate;
    private double rate;
    private String note;

    public final String getName() {return this.name;}
    public final String getCode() {return this.code;}
    public final double getAmount() {return this.amount;}
    public final double getRate() {return this.rate;}
    public final Date getStartDate() {return this.startDate;}

    @Override
    public final String getKey() {
        return this.name;
    }

    @Override
    public final void apply(SlotArray slotArray) {
        this.name = (String)this.readValue(slotArray, ProfileSettingsSection.name, this.name);
        this.code = (String)this.readValue(slotArray, ProfileSettingsSection.code, this.code);
        // The local holds the current primitive value. It is boxed when passed, and the result is
        // cast to Double and unboxed into the field.
        double value = this.amount;
        // Unboxing throws NullPointerException if readValue ever returns null here.
        this.amount = (Double)this.readValue(slotArray, ProfileSettingsSection.amount, value);
        this.label = (String)this.readValue(slotArray, ProfileSettingsSection.label, this.label);
        // The same local is reused for rate once amount has been stored.
        value = this.rate;
        this.rate = (Double)this.readValue(slotArray, ProfileSettingsSection.rate, value);
        // startDate is read from slot 5 and endDate from slot 6, the reverse of the order in which
        // the fields are declared.
        this.startDate = (Date)this.readValue(slotArray, ProfileSettingsSection.startDate, this.startDate);
        this.endDate = (Date)this.readValue(slotArray, ProfileSettingsSection.endDate, this.endDate);
        this.note = (String)this.readValue(slotArray, ProfileSettingsSection.note, this.note);
    }
}
