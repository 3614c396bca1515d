/*
 * Describes the eight-column "DOG" list of general offer data and builds an OfferItem for each
 * row. OfferGroup fetches it by "DOG", and OfferItem.apply reads rows through these keys.
 */
package pelmedor;

import app.offline.Action;
import app.screenregistry.FilterableList;

import converters.IntegerConverter;
import converters.StringConverter;
import converters.TypedConverter;

public final class OfferGeneralDescriptor extends FilterableList {

    public static final StringConverter nameKey = new StringConverter(0);
    public static final StringConverter codeKey = new StringConverter(1);
    public static final StringConverter typeKey = new StringConverter(2);
    public static final StringConverter valueKey = new StringConverter(3);
    public static final StringConverter noteKey = new StringConverter(4);
    /**
     * Both date-named columns use IntegerConverter, and OfferItem casts their values to Integer.
     */
    public static final IntegerConverter dateKey = new IntegerConverter(5);
    public static final IntegerConverter endDateKey = new IntegerConverter(6);
    public static final TypedConverter flagKey = new TypedConverter(7);

    public OfferGeneralDescriptor() {
        // Note is the only optional column of the eight.
        super("DOG", 8, nameKey);
        setRequiredBy(nameKey, true);
        setRequiredBy(codeKey, true);
        setRequiredBy(typeKey, true);
        setRequiredBy(valueKey, true);
        setRequiredBy(noteKey, false);
        setRequiredBy(dateKey, true);
        setRequiredBy(endDateKey, true);
        setRequiredBy(flagKey, true);
    }

    @Override
    protected Action createRow() {
        return new OfferItem();
    }
}
