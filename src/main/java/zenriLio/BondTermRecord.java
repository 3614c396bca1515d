/*
 * Holds one bond term row. apply reads the code, name and term strings through the converters of
 * BondTermRequest, passing each field's current value as the third argument, and getKey returns
 * code.
 */
package zenriLio;

import app.offline.SlotArray;
import app.resources.DataRecord;

public final class BondTermRecord extends DataRecord {
    private String code;
    private String name;
    private String term;

    @Override
    public final String getKey(){
        return code;
    }

    @Override
    public final void apply(SlotArray changes){
        code = (String)readValue(changes, BondTermRequest.CODE_FIELD, code);
        name = (String)readValue(changes, BondTermRequest.NAME_FIELD, name);
        term = (String)readValue(changes, BondTermRequest.TERM_FIELD, term);
    }
}
