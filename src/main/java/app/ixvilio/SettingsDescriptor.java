/*
 * Defines the "DOT" list of three-column settings rows keyed by label, creating an ElementSettings
 * for each row.
 */
package app.ixvilio;

import app.screenregistry.FilterableList;

import app.offline.Action;

import converters.EnumConverter;
import converters.StringConverter;

public final class SettingsDescriptor extends FilterableList {

    public static final StringConverter labelKey = new StringConverter(0);
    public static final StringConverter descriptionKey = new StringConverter(1);
    public static final EnumConverter modeKey = new EnumConverter(2, ProgressMode.class);

	public SettingsDescriptor() {
		super("DOT", 3, labelKey);
		setRequiredBy(labelKey, true);
        setRequiredBy(descriptionKey, true);
        // Mode is the only column passed false to setRequiredBy, unlike label and description.
        setRequiredBy(modeKey, false);

	}

	@Override
	protected final Action createRow() {
		return new ElementSettings();
	}

}
