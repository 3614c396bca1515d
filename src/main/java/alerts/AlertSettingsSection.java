/*
 * Declares the four slot converters for alert rows and creates a new AlertSettings for each row.
 * The list is coded ISS, has four slots and is keyed by the title converter.
 */
package alerts;

import app.offline.Action;
import app.screenregistry.FilterableList;
import converters.DoubleConverter;
import converters.EnumConverter;
import converters.StringConverter;

public final class AlertSettingsSection extends FilterableList {
    public static final EnumConverter mode = new EnumConverter(0, AlertMode.class);
    public static final StringConverter title;
    public static final DoubleConverter sound;
    public static final StringConverter note;
    
    @Override
    protected final Action createRow() {
        return new AlertSettings();
    }
    
    public AlertSettingsSection() {
        // title is assigned in the static block during class initialization, before any instance
        // exists, so it is already set when it is passed here as the key.
        super("ISS", 4, title);
        // mode is flagged true, while sound and note are flagged false. title is passed only as
        // the key and never through setRequiredBy.
        this.setRequiredBy(mode, true);
        this.setRequiredBy(sound, false);
        this.setRequiredBy(note, false);
    }
    
    static {
        title = new StringConverter(1);
        sound = new DoubleConverter(2);
        note = new StringConverter(3);
    }
}
