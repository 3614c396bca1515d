/*
 * Checks a text's length against the owner's optional minLength and maxLength. It returns a
 * MessageDialog for the bound that is broken, or null when the text fits or no bound is set.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import app.resources.StringIds;
import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import app.util.ResourceHelper;
import app.util.StringUtils;

/**
 * Validator ograniczajacy dlugosc pola tekstowego
 */
public final class LengthTextValidator implements TextValidator {
	final TextFormItem owner;

	public LengthTextValidator(TextFormItem owner) {
		this.owner = owner;
	}

	@Override
	public final MessageDialog validate(String text) {
		int length = 0;
		// Null or empty text counts as length 0, so a minimum of 1 flags an empty field.
		if (StringUtils.isNotEmpty(text)) {
			length = text.length();
		}
		MessageDialog state = null;
		String string;
		String message;
		// The minimum is checked first, and the else branch means each call produces at most one
		// message.
		if (this.owner.minLength != null && this.owner.minLength.intValue() > length) {
			string = String.valueOf(this.owner.minLength);
			message = ResourceHelper.getFormattedString(StringIds.IDS_FORM_ITEM_TEXT_MIN, this.owner.getLabel(), string);
			state = new MessageDialog(message, this.owner);
		} else if (this.owner.maxLength != null && this.owner.maxLength.intValue() < length) {
			string = String.valueOf(this.owner.maxLength);
			// The formatted message receives the item label and the limit as its two arguments.
			message = ResourceHelper.getFormattedString(StringIds.IDS_FORM_ITEM_CURRENCY_MAX, this.owner.getLabel(), string);
			state = new MessageDialog(message, this.owner);
		}
		return state;
	}
}
