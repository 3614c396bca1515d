/*
 * Holds one row of list "FPT": apply reads number, name and date, and getKey turns the number into
 * text, so 12 becomes "12".
 */
package app.files;

import app.resources.DataRecord;

import app.offline.SlotArray;

import java.io.Serializable;
import java.util.Date;

public final class Revision extends DataRecord implements Serializable {

    private int revisionNumber;
    private String name;
    private Date date;

	@Override
	public final String getKey() {
		return Integer.toString(revisionNumber);
	}
	
	@Override
	public final void apply(SlotArray slots) {
        // The number is unboxed into an int, so this read must be non-null.
        revisionNumber = (Integer) super.readValue(slots, RevisionSchema.numberKey, revisionNumber);
        name = (String) super.readValue(slots, RevisionSchema.nameKey, name);
        date = (Date) super.readValue(slots, RevisionSchema.dateKey, date);
	}

    public final String getName() {
        return name;
    }
}
