package form.currency;

import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;

/**
 * Basic validation interface for {@link CurrencyItem}.
 *
 */
public interface Validator {

	/**
	 * Performs validation on passed value.
	 *
	 * @param doubleValue - checked value.
	 * @return null if value is valid, message dialog if value is invalid.
	 */
	public MessageDialog check(double doubleValue);
}
