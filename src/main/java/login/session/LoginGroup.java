/*
 * List group coded "NLI" with six slots whose rows are LoginResponse records, keyed by loginKey;
 * slots 0 and 2–5 have typed converters, and every slot is marked required.
 */
package login.session;

import app.screenregistry.FilterableList;

import app.offline.Action;

import converters.BooleanConverter;
import converters.DateConverter;
import converters.StringConverter;

public final class LoginGroup extends FilterableList
{
    public static final StringConverter loginKey = new StringConverter(0);
    public static final StringConverter passwordKey = new StringConverter(2);
    public static final StringConverter tokenKey = new StringConverter(3);
    public static final BooleanConverter signatureKey = new BooleanConverter(4);
    public static final DateConverter expiryKey = new DateConverter(5);

    public LoginGroup()
    {
        super("NLI", 6, loginKey);
        setRequiredBy(loginKey, true);
        // Slot 1 has no converter, so it is marked required by index; LoginResponse reads it raw
        // with getSlot(1).
        setRequired(1, true);
        setRequiredBy(passwordKey, true);
        setRequiredBy(tokenKey, true);
        setRequiredBy(signatureKey, true);
        setRequiredBy(expiryKey, true);
    }

    @Override
    protected final Action createRow()
    {
        return new LoginResponse();
    }
}
