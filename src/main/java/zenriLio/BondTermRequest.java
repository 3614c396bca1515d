/*
 * Describes the "BAT" list of three string slots, indices 0 to 2, and creates a BondTermRecord per
 * row.
 */
package zenriLio;

import app.offline.Action;
import app.screenregistry.FilterableList;
import converters.StringConverter;

public final class BondTermRequest extends FilterableList {
    public static final StringConverter CODE_FIELD = new StringConverter(0);
    public static final StringConverter NAME_FIELD = new StringConverter(1);
    public static final StringConverter TERM_FIELD = new StringConverter(2);

    public BondTermRequest(){
        super("BAT", 3, CODE_FIELD);
        setRequiredBy(CODE_FIELD, true);
        setRequiredBy(NAME_FIELD, true);
        // TERM_FIELD is the only field flagged false.
        setRequiredBy(TERM_FIELD, false);
    }

    @Override
    protected final Action createRow(){
        return new BondTermRecord();
    }
}
