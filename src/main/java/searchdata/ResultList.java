package searchdata;

import app.offline.Action;
import app.screenregistry.FilterableList;

import converters.StringConverter;
import converters.TypedConverter;

/**
 * Column layout of the "SRL" table: the found items, keyed by their id.
 */
public final class ResultList extends FilterableList {
    public static final StringConverter idKey = new StringConverter(0);
    public static final StringConverter titleKey = new StringConverter(1);
    public static final StringConverter descriptionKey = new StringConverter(2);
    /**
     * ResultItem reads this column as a LongBitSet.
     */
    public static final TypedConverter flagsKey = new TypedConverter(3);

    public ResultList() {
        // Four columns keyed by the id in column 0. Only the id and title are required; the
        // description and flags may be missing.
        super("SRL", 4, idKey);
        setRequiredBy(idKey, true);
        setRequiredBy(titleKey, true);
        setRequiredBy(descriptionKey, false);
        setRequiredBy(flagsKey, false);
    }

    @Override
    protected final Action createRow() {
        return new ResultItem();
    }
}
