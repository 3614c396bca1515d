/*
 * Serializable login setting holding a token and a LoginMode, either defaulted (no token,
 * QUERY_SERVER) or parsed from a DelimitedList.
 */
package login.session;

import java.io.Serializable;

import codec.DelimitedList;

import converters.EnumConverter;
import converters.StringConverter;

public final class LoginInfo implements Serializable
{
    public static final StringConverter tokenKey = new StringConverter(0);
    public static final EnumConverter modeKey = new EnumConverter(1, LoginMode.class);
    String token = null;
    LoginMode mode = LoginMode.QUERY_SERVER;

    public LoginInfo() { }

    public LoginInfo(DelimitedList data)
    {
        token = data.stringOf(LoginInfo.tokenKey.getType());
        // The mode text is located by modeKey's type and parsed by the EnumConverter into a
        // LoginMode.
        mode = (LoginMode) modeKey.parse(data.stringOf(modeKey.getType()));
    }

    public final String getToken() { return this.token; }
    public final LoginMode getMode() { return this.mode; }
}
