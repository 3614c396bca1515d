/*
 * Describes list "FSI" with six required columns numbered 0 to 5, matching the count 6 given to
 * the superclass. Columns 4 and 5 use TypedConverter for DisplayLayout's LongBitSet colour fields,
 * and createRow makes a DisplayLayout for each row.
 */
package app.files;

import app.screenregistry.FilterableList;

import app.offline.Action;

import converters.IntegerConverter;
import converters.TypedConverter;

public final class DisplayLayoutSchema extends FilterableList {

    public static final IntegerConverter leftKey = new IntegerConverter(0);
    public static final IntegerConverter topKey = new IntegerConverter(1);
    public static final IntegerConverter widthKey = new IntegerConverter(2);
    public static final IntegerConverter heightKey = new IntegerConverter(3);
    public static final TypedConverter fillColorKey = new TypedConverter(4);
    public static final TypedConverter strokeColorKey = new TypedConverter(5);
    
    public DisplayLayoutSchema() {
        // Passes -1 as the third argument, as MetadataSchema does, where the keyed lists pass a
        // converter instead.
        super("FSI", 6, -1);
        setRequiredBy(leftKey, true);
        setRequiredBy(topKey, true);
        setRequiredBy(widthKey, true);
        setRequiredBy(heightKey, true);
        setRequiredBy(fillColorKey, true);
        setRequiredBy(strokeColorKey, true);
    }

	@Override
	protected final Action createRow() {
		return new DisplayLayout();
	}
}
