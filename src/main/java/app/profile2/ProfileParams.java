/*
 * Filterable list "ALI" with seven string profile columns keyed by PROFILE_NAME; createRow makes a
 * new ProfileData per row, which reads these converters in apply.
 */
package app.profile2;

import app.offline.Action;
import app.screenregistry.FilterableList;

import converters.StringConverter;

public final class ProfileParams extends FilterableList {
    public static final StringConverter PROFILE_NAME = new StringConverter(0);

    public static final StringConverter PROFILE_EMAIL = new StringConverter(1);

    public static final StringConverter PROFILE_PHONE = new StringConverter(2);

    public static final StringConverter PROFILE_ADDRESS = new StringConverter(3);

    public static final StringConverter PROFILE_CITY = new StringConverter(4);

    public static final StringConverter PROFILE_ZIP = new StringConverter(5);

    public static final StringConverter PROFILE_COUNTRY = new StringConverter(6);

    public ProfileParams() {
        super("ALI", 7, PROFILE_NAME);

        // Name and email are required; phone, address, city, zip and country are optional.
        setRequiredBy(PROFILE_NAME, true);
        setRequiredBy(PROFILE_EMAIL, true);
        setRequiredBy(PROFILE_PHONE, false);
        setRequiredBy(PROFILE_ADDRESS, false);
        setRequiredBy(PROFILE_CITY, false);
        setRequiredBy(PROFILE_ZIP, false);
        setRequiredBy(PROFILE_COUNTRY, false);
    }

    @Override
    protected final Action createRow() {
        return new ProfileData();
    }

}
