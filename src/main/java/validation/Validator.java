/*
 * Validates one field's text; PeselValidator returns null when valid.
 */
package validation;

public interface Validator {

	String validate(String fieldValue);
}
