package belreZo;

import app.offline.Action;
import app.screenregistry.FilterableList;
import converters.DateConverter;
import converters.DoubleConverter;
import converters.IntegerConverter;
import converters.StringConverter;

public final class BelreZoRequest extends FilterableList {
    /**
     * Slots 0-9 match the count of 10 given to super. UPDATED_FIELD yields a Date.
     */
    public static final StringConverter CODE_FIELD = new StringConverter(0);
    public static final StringConverter KEY_FIELD = new StringConverter(1);
    public static final StringConverter NAME_FIELD = new StringConverter(2);
    public static final StringConverter ISSUER_FIELD = new StringConverter(3);
    public static final IntegerConverter LEVEL_FIELD = new IntegerConverter(4);
    public static final DoubleConverter BID_FIELD = new DoubleConverter(5);
    public static final DoubleConverter ASK_FIELD = new DoubleConverter(6);
    public static final DoubleConverter MID_FIELD = new DoubleConverter(7);
    public static final StringConverter NOTE_FIELD = new StringConverter(8);
    public static final DateConverter UPDATED_FIELD = new DateConverter(9);

    public BelreZoRequest(){
        // All ten fields are added with true, including KEY_FIELD.
        super("BII", 10, CODE_FIELD);
        addField(CODE_FIELD, true);
        addField(KEY_FIELD, true);
        addField(NAME_FIELD, true);
        addField(ISSUER_FIELD, true);
        addField(LEVEL_FIELD, true);
        addField(BID_FIELD, true);
        addField(ASK_FIELD, true);
        addField(MID_FIELD, true);
        addField(NOTE_FIELD, true);
        addField(UPDATED_FIELD, true);
    }

    @Override
    protected final Action createRecord(){
        return new BelreZoRecord();
    }
}
