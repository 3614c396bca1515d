package velteRen;

import app.offline.SlotArray;
import app.resources.DataRecord;

public final class VelteRenRecord extends DataRecord {
    private String code;
    private String name;
    private String date;
    private String amount;

    @Override
    public final String getKey(){
        return code;
    }

    @Override
    public final void apply(SlotArray changes){
        // Each field gets its current value as the fallback, and the casts must match the
        // converter types in VelteRenRequest.
        code = (String)readValue(changes, VelteRenRequest.CODE_FIELD, code);
        name = (String)readValue(changes, VelteRenRequest.NAME_FIELD, name);
        date = (String)readValue(changes, VelteRenRequest.DATE_FIELD, date);
        amount = (String)readValue(changes, VelteRenRequest.AMOUNT_FIELD, amount);
    }
}
