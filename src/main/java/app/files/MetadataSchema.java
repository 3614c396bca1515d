/*
 * Describes list "FPC" with seven columns numbered 0 to 6, matching the count 7; all are required
 * except descriptionKey, and createRow builds a Metadata for each row.
 */
package app.files;

import app.screenregistry.FilterableList;

import app.offline.Action;

import converters.FloatConverter;
import converters.IntegerConverter;
import converters.StringConverter;

public final class MetadataSchema extends FilterableList {

    public static final StringConverter titleKey = new StringConverter(0);
    public static final StringConverter authorKey = new StringConverter(1);
    public static final IntegerConverter widthKey = new IntegerConverter(2);
    public static final IntegerConverter heightKey = new IntegerConverter(3);
    public static final FloatConverter scaleXKey = new FloatConverter(4, (byte) 0);
    public static final FloatConverter scaleYKey = new FloatConverter(5, (byte) 0);
    public static final StringConverter descriptionKey = new StringConverter(6);
    
    public MetadataSchema() {
        // Passes -1 as the third argument, like DisplayLayoutSchema, even though Metadata.getKey
        // returns the title.
        super("FPC", 7, -1);
        setRequiredBy(titleKey, true);
        setRequiredBy(authorKey, true);
        setRequiredBy(widthKey, true);
        setRequiredBy(heightKey, true);
        setRequiredBy(scaleXKey, true);
        setRequiredBy(scaleYKey, true);
        // description is the only optional column, and Metadata reads it into a String, so no
        // unboxing is involved.
        setRequiredBy(descriptionKey, false);
    }

    @Override
    protected final Action createRow() {
        return new Metadata();
    }
}
