/*
 * Declares the eight slot converters for profile rows and creates a new ProfileSettings for each
 * row. The table is coded IHI, has eight slots and is keyed by name.
 */
package profiles;

import app.offline.Action;
import app.offline.DataTable;
import converters.DateConverter;
import converters.DoubleConverter;
import converters.StringConverter;

public final class ProfileSettingsSection extends DataTable {
    /**
     * Slot indices run from 0 to 7 in declaration order, with rate at 4 ahead of the two dates.
     * This matches the slot count of 8 passed to the super constructor.
     */
    public static final StringConverter name = new StringConverter(0);
    public static final StringConverter code = new StringConverter(1);
    public static final DoubleConverter amount = new DoubleConverter(2);
    public static final StringConverter label = new StringConverter(3);
    public static final DoubleConverter rate = new DoubleConverter(4);
    public static final DateConverter startDate = new DateConverter(5);
    public static final DateConverter endDate = new DateConverter(6);
    public static final StringConverter note = new StringConverter(7);

    @Override
    protected final Action createRow() {
        return new ProfileSettings();
    }

    public ProfileSettingsSection() {
        // The static field initializers run when the class is initialized, so name is set before
        // any constructor passes it as the key.
        super("IHI", 8, name);
        // Every slot except note is flagged true, and note alone is flagged false.
        this.setRequiredBy(name, true);
        this.setRequiredBy(code, true);
        this.setRequiredBy(amount, true);
        this.setRequiredBy(label, true);
        this.setRequiredBy(rate, true);
        this.setRequiredBy(startDate, true);
        this.setRequiredBy(endDate, true);
        this.setRequiredBy(note, false);
    }
}
