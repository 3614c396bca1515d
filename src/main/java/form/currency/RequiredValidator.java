/*
 * Reports the field as empty, with a message carrying its label, when the owner's stored value is
 * NaN.
 */
package form.currency;

import app.resources.StringIds;
import app.util.ResourceHelper;

import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;

/**
 * Walidator wymagający wypełnienia pola {@link CurrencyItem}.
 *
 */
public final class RequiredValidator implements Validator {
	final CurrencyItem owner;

	public RequiredValidator(CurrencyItem owner) {
		this.owner = owner;
	}

	@Override
	public final MessageDialog check(double doubleValue) {
		// Informacja o tym, ze pole puste
		MessageDialog message = null;

		// The argument is ignored. isMandatory reads owner.value, so the result follows whatever
		// value the owner last stored.
		if (!owner.isMandatory()) {
			String msg = ResourceHelper.getFormattedString(
					StringIds.IDS_FORM_ITEM_EMPTY_ERROR, owner.getLabel());
			message = new MessageDialog(msg, owner);
		}

		return message;
	}
}
