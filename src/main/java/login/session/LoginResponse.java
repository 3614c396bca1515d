/*
 * Row of LoginGroup: apply sets the record key from raw slot 1, then reads slots 0 and 2–5 into
 * title, code, description, active and date.
 */
package login.session;

import app.resources.DataRecord;

import java.util.Date;

import app.offline.SlotArray;

public final class LoginResponse extends DataRecord
{
    private String title;
    private String code;
    private String description;
    private boolean active;
    private Date date;

    @Override
    public final String getKey()
    {
        return title;
    }

    @Override
    public final void apply(SlotArray data)
    {
        // Slot 1 has no converter in LoginGroup, so it is fetched directly; getKey still returns
        // title from slot 0, not this value.
        setKey((String) data.getSlot(1));
        title = (String) readValue(data, LoginGroup.loginKey, title);
        code = (String) readValue(data, LoginGroup.passwordKey, code);
        description = (String) readValue(data, LoginGroup.tokenKey, description);
        active = (Boolean) readValue(data, LoginGroup.signatureKey, active);
        date = (Date) readValue(data, LoginGroup.expiryKey, date);
    }
}
