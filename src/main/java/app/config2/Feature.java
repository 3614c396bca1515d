package app.config2;

/**
 * Enumeration holds AppSecurity codes used to describe PIN, Token or Profile
 * capabilities.
 */
public enum Feature {
    /**
     * The constructor value is a bit position within Capabilities, and positions need not be
     * contiguous: 10 is not used.
     */
    ComplexActivity(0),

    /**
     * Specify that PIN should be *** character sequence instead of real digits.
     */
    PasswordMasked(1),

    /**
     * Specify that PIN can have alfanumeric characters.
     */
    PasswordAlphanumeric(2),

    /**
     * Show Login field editor.
     */
    LoginVisible(3),

    LoginAlphanumeric(4),

    /**
     * Show token field editor.
     */
    TokenVisible(5),

    AuthenticationByImage(6),

    AppIdVisible(7),

    FrinedlyNameVisible(8),

    FirstStepAutoResponse(9),

    /**
     * Allow to store login on device.
     */
    LoginStorageOnDevice(11),

    PhoneNumberVisible(12),

    PhoneNumberRequired(13),

    /**
     * Set the Login field as unedible.
     */
    LoginReadOnly(14),

    MessageIsVisible(15),

    RememberLoginEnteredByUser(16);

    private int value;

    Feature(int value) {
        this.value = value;
    }

    /**
     * Capabilities.hasCapability uses this as the bit index.
     */
    public final int getValue() {
        return value;
    }

}
