/*
 * Describes the "BNR" list of four string slots, indices 0 to 3, and creates a VelteRenRecord per
 * row. AMOUNT_FIELD is the only field flagged false.
 */
package velteRen;

import app.offline.Action;
import app.screenregistry.FilterableList;
import converters.StringConverter;

public final class VelteRenRequest extends FilterableList {
   public static final StringConverter CODE_FIELD = new StringConverter(0);
   public static final StringConverter NAME_FIELD = new StringConverter(1);
   public static final StringConverter DATE_FIELD = new StringConverter(2);
   public static final StringConverter AMOUNT_FIELD = new StringConverter(3);



    public VelteRenRequest(){
        super("BNR", 4, CODE_FIELD);
        setRequiredBy(CODE_FIELD, true);
        setRequiredBy(NAME_FIELD, true);
        setRequiredBy(DATE_FIELD, true);
        setRequiredBy(AMOUNT_FIELD, false);
    }

    @Override
    protected final Action createRow(){
        // VelteRenRecord.apply reads all four converters, so its String casts match these
        // StringConverters.
        return new VelteRenRecord();
    }
}
