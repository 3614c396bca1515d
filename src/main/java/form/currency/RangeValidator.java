/*
 * Checks an amount against the owner's minValue and maxValue, where NaN on a bound means that side
 * has no limit. It returns a message with the field label and the formatted bound, or null when
 * the value is in range or NaN.
 */
package form.currency;

import app.resources.StringIds;
import app.util.AmountFormatter;
import app.util.ResourceHelper;

import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;

/**
 * Walidator zakresu wartości pola {@link CurrencyItem}.
 *
 */
public final class RangeValidator implements Validator {
	final CurrencyItem owner;

	public RangeValidator(CurrencyItem owner) {
		this.owner = owner;
	}

	@Override
	public final MessageDialog check(double doubleValue) {
		// Sprawdz w przedziale
		MessageDialog message = null;

		if (!Double.isNaN(doubleValue)) {
			// The minimum is tested first, so only one message is built. For example, with min 10
			// and max 5, a value of 7 gets the min message.
			if (!Double.isNaN(owner.minValue) && owner.minValue > doubleValue) {
				// Mniejsza wplacana kwota
				String min = AmountFormatter.format(owner.minValue);
				String msg = ResourceHelper.getFormattedString(
						StringIds.IDS_FORM_ITEM_CURRENCY_MIN, owner.getLabel(),
						min);
				message = new MessageDialog(msg, owner);
			} else if (!Double.isNaN(owner.maxValue) && owner.maxValue < doubleValue) {
				// Wieksza wplacana kwota
				String max = AmountFormatter.format(owner.maxValue);
				String msg = ResourceHelper.getFormattedString(
						StringIds.IDS_FORM_ITEM_CURRENCY_MAX, owner.getLabel(),
						max);
				message = new MessageDialog(msg, owner);
			}
		}

		return message;
	}
}
