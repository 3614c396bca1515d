/*
 * Selects which validator ValidatorFactory builds; NO_VALIDATOR yields null.
 */
package validation;

public enum ValidatorType {
	NO_VALIDATOR, PESEL
}
