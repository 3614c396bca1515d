package mobilepassword;

/**
 * The status table defines the possible result codes for the
 * mobile banking password.
 * 
 */
public enum MobilePasswordStatus {
    /**
     * Mapped from column 3, so renaming or reordering the constants affects the conversion.
     */
    OK, 
    MOBILE_PASSWORD_NOT_DEFINED, 
    MOBILE_PASSWORD_LOCKED, 
    MOBILE_PASSWORD_ERROR
}
