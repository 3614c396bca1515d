package validation;

import app.util2.StringPredicate;

/**
 * Tells whether a text is an account number in IBAN form: a country code, two check digits and up
 * to 30 letters or digits, spaces allowed, whose mod-97 check gives 1.
 */
public final class AccountNumberValidator implements StringPredicate {

	public final boolean test(String value) {
		if (value == null) {
			return false;
		}
		String iban = value.replace(" ", "").toUpperCase();
		int length = iban.length();
		// Length is counted after spaces are removed: 15 to 34 characters.
		if (length < 15 || length > 34) {
			return false;
		}
		if (!Character.isLetter(iban.charAt(0)) || !Character.isLetter(iban.charAt(1))
				|| !Character.isDigit(iban.charAt(2)) || !Character.isDigit(iban.charAt(3))) {
			return false;
		}

		// The first four characters move to the end and every letter counts as its number (A = 10
		// ... Z = 35); the remainder is built digit by digit so no big number is needed.
		String rearranged = iban.substring(4) + iban.substring(0, 4);
		int remainder = 0;
		// The first four characters, now at the end, are also checked here.
		for (int i = 0; i < rearranged.length(); i++) {
			char c = rearranged.charAt(i);
			int digitValue;
			if (c >= '0' && c <= '9') {
				digitValue = c - '0';
				remainder = (remainder * 10 + digitValue) % 97;
			} else if (c >= 'A' && c <= 'Z') {
				digitValue = c - 'A' + 10;
				// A letter adds two digits, hence the factor 100. For example, remainder 5
				// followed by 'B' (11) gives (500 + 11) % 97 = 26. The remainder stays below 97,
				// so the int never overflows.
				remainder = (remainder * 100 + digitValue) % 97;
			} else {
				// Any other character, including a non-ASCII letter that passed isLetter above,
				// rejects the text.
				return false;
			}
		}
		return remainder == 1;
	}
}
