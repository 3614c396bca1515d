/*
 * Enum with two constants, Operation and Login, naming the authorization mode.
 */
package eu.pelravex.mobilebanking.ui.authorization;

public enum AuthorizationMode {
    Operation, Login
}
