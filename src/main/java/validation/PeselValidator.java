/*
 * Accepts a value only if it is exactly 11 digits whose last digit matches a weighted checksum of
 * the first ten. It returns null on a pass and the invalid-PESEL message otherwise.
 */
package validation;

import app.util.ResourceHelper;

import app.resources.StringIds;

public final class PeselValidator implements Validator {

	@Override
	public final String validate(String fieldValue) {
		String checkDigitWrong = null;

		// fieldValue must not be null, or length() throws NullPointerException.
		int length = fieldValue.length();
		String invalidPesel = ResourceHelper.getString(StringIds.IDS_PAGE_DYNAMIC_FORM_INVALID_PESEL);
		if (length == 0 || length < 11 || length > 11) {
			return invalidPesel;
		}

		for (int i = 0; i < fieldValue.length(); i++) {
			if (!Character.isDigit(fieldValue.charAt(i))) {
				return invalidPesel;
			}
		}

		long pesel = Long.parseLong(fieldValue);

		// Weights for the first ten digits, left to right. For 12345678903 the weighted sum is 217
		// and the remainder is 7, so 10 - 7 = 3 matches the last digit.
		int[] pesel_arr = { 1, 3, 7, 9, 1, 3, 7, 9, 1, 3 };
		int cd_real = 0;
		int cd_count = 0;

		// digits are read from the right; the first one read is the check digit
		for (int i = 0; i < 11; i++) {

			int rest = (int) (pesel % 10);
			if (i == 0) {
				cd_real = rest;
			} else {
				rest = rest * pesel_arr[10 - i];
				cd_count = cd_count + rest;
			}
			pesel = pesel / 10;
		}
		int reszta = cd_count % 10;

		// A remainder of 0 requires check digit 0, because 10 - 0 would be 10.
		if (reszta == 0) {
			if (cd_real != 0) {
				checkDigitWrong = invalidPesel;
			}
		} else if (10 - reszta != cd_real) {
			checkDigitWrong = invalidPesel;
		}
		return checkDigitWrong;
	}
}
