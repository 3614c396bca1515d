package app.config4;

/**
 * Selects what happens after the user logs out.
 */
public enum LogoutMode {

    /**
     * Wylogowuje i zamyka aplikację
     */
    LOGOUT_AND_CLOSE_APPLICATION,

    /**
     * Wylogowuje i przechodzi do ekranu startowego
     */
    LOGOUT_AND_GOTO_START_ACTIVITY
}
