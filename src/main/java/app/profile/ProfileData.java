/*
 * Holds one profile row decoded from offline slots and keyed by its code, with an optional bit set
 * of flags that hasFlag queries.
 */
package app.profile;

import app.offline.SlotArray;
import app.resources.DataRecord;
import codec.LongBitSet;

import java.util.Date;

public final class ProfileData extends DataRecord {
    private String code;
    private String label;
    private Date expiryDate;
    private String currency;
    private String note;
    private String kind;
    private double rate;
    private LongBitSet flags;

   public ProfileData() {
        // The rate stays NaN until apply reads a value for it.
        this.rate = Double.NaN;
    }

    @Override
    public final String getKey() {
        return this.code;
    }

    @Override
    public final void apply(SlotArray slots) {
        // The raw value under labelField is also passed to setKey, separately from the code that
        // getKey returns.
        setKey((String) slots.getByKey(ProfileFields.labelField));
        this.code = (String) readValue(slots, ProfileFields.codeField, this.code);
        // Each field reads the converter named on its line. That gives label from column 2, rate
        // from 3, expiryDate from 4, currency from 5, note from 6 and kind from 7.
        this.label = (String) readValue(slots, ProfileFields.rateField, this.label);
        this.rate = (Double) readValue(slots, ProfileFields.expiryField, Double.valueOf(this.rate));
        this.expiryDate = (Date) readValue(slots, ProfileFields.currencyField, this.expiryDate);
        this.currency = (String) readValue(slots, ProfileFields.noteField, this.currency);
        this.note = (String) readValue(slots, ProfileFields.kindField, this.note);
        this.kind = (String) readValue(slots, ProfileFields.flagField, this.kind);
        flags = (LongBitSet) readValue(slots, ProfileFields.flagsKey, flags);
    }

    public final String getLabel() {
        return this.label;
    }

    public final double getRate() {
        return this.rate;
    }

    public final Date getExpiryDate() {
        return this.expiryDate;
    }

    public final String getNote() {
        return this.note;
    }

    public final String getKind() {
        return this.kind;
    }


/**

 * A row without a flags column has none of them.

 */

@Override

public final boolean hasFlag(int flag) {


return flags != null && flags.getBit(flag);

}
}
