/*
 * Record for one LoginParamsSet row: apply copies the eight columns into fields, getKey returns
 * the KEY column that LoginParamsSet uses as its key, and buildCredentials packs the encryption
 * method, PIN and token into a MenuRequest.
 */
package app.login2;

import app.navigation.ScreenType;
import app.offline.SlotArray;
import app.resources.DataRecord;

import menu.MenuAction;
import menu.MenuRequest;

public final class LoginParams extends DataRecord {

    private String key;

    private String userName;

    private ScreenType navigation;

    private MenuAction encryptMethod;

    private String pin;

    private String token;

    private String appId;

    private String sessionId;

    @Override
    public final String getKey() {
        return key;
    }

    @Override
    public final void apply(SlotArray slots) {
        key = (String) readValue(slots, LoginParamsSet.KEY, key);
        userName = (String) readValue(slots, LoginParamsSet.USER_NAME, userName);
        // NAVIGATION and ENCRYPT_METHOD are EnumConverters, so these casts expect ScreenType and
        // MenuAction values.
        navigation = (ScreenType) readValue(slots, LoginParamsSet.NAVIGATION, navigation);
        pin = (String) readValue(slots, LoginParamsSet.PIN, pin);
        encryptMethod = (MenuAction) readValue(slots, LoginParamsSet.ENCRYPT_METHOD, encryptMethod);
        token = (String) readValue(slots, LoginParamsSet.TOKEN, token);
        appId = (String) readValue(slots, LoginParamsSet.APP_ID, appId);
        sessionId = (String) readValue(slots, LoginParamsSet.SESSION_ID, sessionId);
    }

    /**
     * Builds a new MenuRequest on each call from the current fields; the PIN and token come from
     * optional columns and stay null if no apply has set them.
     */
    public final MenuRequest buildCredentials() {
        MenuRequest credentials = new MenuRequest(encryptMethod, pin, token);
        return credentials;
    }

    public final String getUserName() {
        return userName;
    }

    public final ScreenType getNavigation() {
        return navigation;
    }

    public final String getPin() {
        return pin;
    }

    public final String getToken() {
        return token;
    }

    public final String getAppId() {
        return appId;
    }

    public final String getSessionId() {
        return sessionId;
    }

}
