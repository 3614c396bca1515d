/*
 * Two client id input kinds; EAppActivationConfig stores and defaults to NUMBERS.
 */
package app.config4;

public enum ClientIdInputType {
	NUMBERS,
	ALL_CHARS
}
