/*
 * Builds a PeselValidator for PESEL; any other type yields null.
 */
package validation;

public final class ValidatorFactory {

	public static Validator create(ValidatorType validatorType) {

		switch (validatorType) {
		case PESEL:
			return new PeselValidator();
		default:
			return null;
		}
	}
}
