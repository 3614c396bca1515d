/*
 * Declares the nine profile columns under BLT, marks which are required, and creates a new
 * ProfileData for each row.
 */
package app.profile;

import app.offline.Action;
import app.screenregistry.FilterableList;

import converters.DateConverter;
import converters.DoubleConverter;
import converters.StringConverter;
import converters.TypedConverter;

public final class ProfileFields extends FilterableList {
    /**
     * The first three converters and flagsKey are set inline, the rest in the static block. Java
     * runs both in textual order before any constructor.
     */
    public static final StringConverter codeField = new StringConverter(0);
    public static final StringConverter labelField = new StringConverter(1);
    public static final StringConverter rateField = new StringConverter(2);
    /**
     * Column 8 holds the flags bit set read by ProfileData; it is optional.
     */
    public static final TypedConverter flagsKey = new TypedConverter(8);
    public static final DoubleConverter expiryField;
    public static final DateConverter currencyField;
    public static final StringConverter noteField;
    public static final StringConverter kindField;
    public static final StringConverter flagField;
    
    public ProfileFields() {
        super("BLT", 9, codeField);
        // Code, label, rate and the date converter at index 4 are required; the rest are optional.
        setRequiredBy(codeField, true);
        setRequiredBy(labelField, true);
        setRequiredBy(rateField, true);
        setRequiredBy(expiryField, false);
        setRequiredBy(currencyField, true);
        setRequiredBy(noteField, false);
        setRequiredBy(kindField, false);
        setRequiredBy(flagField, false);
        setRequiredBy(flagsKey, false);
    }

    static {
        expiryField = new DoubleConverter(3);
        currencyField = new DateConverter(4);
        noteField = new StringConverter(5);
        kindField = new StringConverter(6);
        flagField = new StringConverter(7);
    }

    @Override
    protected final Action createRow() {
        return new ProfileData();
    }
}
