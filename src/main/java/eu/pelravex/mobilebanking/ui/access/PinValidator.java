package eu.pelravex.mobilebanking.ui.access;

import app.resources.StringIds;
import app.util.ResourceHelper;

import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;

/**
 * The rule every new PIN must follow besides its length: digits only.
 */
public final class PinValidator {

	private PinValidator() {
	}

	/**
	 * Returns null for a PIN of digits only, otherwise the message to show.
	 */
	public static MessageDialog check(String pin) {
		// An empty PIN has no characters to check and passes. Character.isDigit also accepts
		// non-ASCII digits.
		for (int i = 0; i < pin.length(); i++) {
			if (!Character.isDigit(pin.charAt(i))) {
				return new MessageDialog(ResourceHelper.getString(StringIds.IDS_PINCHOOSING_VALIDMESB));
			}
		}
		return null;
	}
}
