/*
 * Two login variants that a configuration reports through getLoginType.
 */
package eu.pelravex.mobilebanking.system;

public enum LoginType {
	LOGIN_NEW, LOGIN_WITH_TOKEN;
}
