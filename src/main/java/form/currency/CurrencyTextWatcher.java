package form.currency;

import app.form2.FormItemCurrencyConfig;
import app.util.AmountFormatter;

import services.ServiceLocator;

import eu.pelravex.base.mobilebanking.ui.base.form.items.ActionCallback;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.DecimalFormatSymbols;

/**
 * Nasłuchiwanie zmian tekstu w {@link CurrencyItem}.
 *
 */
final class CurrencyTextWatcher implements TextWatcher {
	final CurrencyItem owner;
	/**
	 * Wprowadzone cyfry kwoty jako liczba całkowita (bez separatora dziesiętnego)
	 */
	long digits;
	/**
	 * Czy wartość jest ujemna
	 */
	boolean negative;
	/**
	 * Flaga informująca, że został wciśnięty backspace.
	 */
	boolean backspacePressed;
	/**
	 * Ostatnia zawartość przed zmianą
	 */
	String previousText;
	/**
	 * Czy ustawianie wartości odpowiada na zdarzenie
	 */
	private boolean acceptValue;
	/**
	 * Edit, który monitoruje nasz text watcher
	 */
	EditText editText;

	/**
	 * Sets up an empty, positive state. Backspace is handled by a key listener as well as through
	 * text-change events.
	 */
	public CurrencyTextWatcher(CurrencyItem owner, EditText editText) {
		this.owner = owner;
		digits = 0;
		negative = false;
		backspacePressed = false;
		previousText = "";
		acceptValue = true;
		this.editText = editText;
		this.editText.setOnKeyListener(new BackspaceKeyListener(this, owner));
	}

	/**
	 * Removes the last typed digit. Example: digits 1234 becomes 123, shown as 1.23 at two
	 * decimals. With no digits left and NaN allowed, the field becomes empty.
	 */
	final void removeLastDigit() {
		if (digits == 0 && owner.nanAllowed) {
			owner.value = Double.NaN;

			if (editText.getText().toString().equals("-")
					|| editText.getText().toString().equals("--")) {
				negative = false;
			}

			// clearText sends the change back into onTextChanged, which sets digits to 0.
			owner.clearText();
			owner.updating = true;
		} else {
			digits /= 10;
			owner.updating = true;
		}
	}

	@Override
	public final void afterTextChanged(Editable variable) {
		if (owner.changeListener != null) {
			ActionCallback changeListener = owner.changeListener;
			int eId = owner.id;
			changeListener.execute();
		}

		// Ustsawiaj tylko, jesli accept jest prawda
		if (acceptValue) {
			// Ustaw wartosc pola
			double finalValue = owner.getDoubleValue();

			// Double.compare treats NaN as equal to NaN, so going from empty to empty is not
			// reported.
			if (Double.compare(finalValue, owner.value) != 0) {
				owner.notifyChanged();
				owner.value = finalValue;
			}
			owner.state = owner.validate(finalValue);

			// ValueListener is told only about values that pass every validator.
			if (owner.state == null && owner.valueListener != null) {
				ValueListener valueListener = owner.valueListener;
				int eId = owner.id;
				valueListener.onValueChanged(finalValue);
			}
		}
	}

	/**
	 * Rewrites the text from digits and decimals. Example: digits 1234, decimals 2, negative gives
	 * -12.34. An empty value with a minus pending shows just "-".
	 */
	final void updateEditText() {
		owner.updating = false;

		if (Double.isNaN(owner.value)) {
			owner.clearText();

			if (negative) {
				editText.setText("-");
			}
		} else {
			// The int power caps the usable decimals at 9; beyond that the cast overflows.
			int decimalDivider = (int) Math.pow(10.0D, owner.decimals);
			double value = (double) digits / decimalDivider;

			// A zero amount is never shown with a minus sign.
			if (negative && value != 0) {
				value *= -1.0D;
			}

			String amountText = "";
			amountText = AmountFormatter.format(value, owner.decimals);
			editText.setText(amountText);
		}

		owner.updating = true;
	}

	@Override
	public final void beforeTextChanged(CharSequence charSequence, int start, int count,
			int after) {
		// Stores the pre-edit text so that typing a digit after a lone "-" keeps the amount
		// negative.
		previousText = charSequence.toString();

		if (!negative && previousText.equals("-")) {
			negative = true;
		}
	}

	/*
	 * Parse text from text view
	 */
	final void parseText() {
		// Parses the shown text into absolute digits and a sign. Example: "-3.456" with 2 decimals
		// raises decimals to 3, so digits is 3456 and negative is true.
		owner.value = owner.getDoubleValue();

		// Jesli wartosc jest liczba lub poprzedni tekst to sam minus
		if (previousText.equals("-") || !Double.isNaN(owner.value)) {
			if (owner.value < 0.0 || previousText.equals("-")) {
				negative = true;
				owner.value *= -1.0;
			} else {
				negative = false;
			}

			String initString = owner.getValue();
			int mDecimals = owner.decimals / 1;

			// Precision is only checked when the text is longer than decimals + 2, and it only
			// ever goes up, never down.
			if (initString != null && initString.length() > mDecimals + 2) {
				// Uses the default locale's separator, which must match the one AmountFormatter
				// writes.
				int index = initString.indexOf(new DecimalFormatSymbols().getDecimalSeparator());

				if (index >= 0) {
					int currentPrecision = initString.length() - (index + 1);

					if (currentPrecision > owner.decimals) {
						owner.decimals = currentPrecision;
					}
				}
			}

			int decimalDivider = (int) Math.pow(10D, owner.decimals);
			digits = Math.round(owner.value * decimalDivider);
		} else {
			digits = 0;
			negative = false;
		}

	}

	@Override
	/*
	 * Editing by user.
	 */
	public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
		// Pomija zdarzenie bez zadnej zmiany
		if (charSequence.length() != 0 || start != 0 || before != 0 || count != 0) {

			// The whole text was cleared, so the digits go back to 0.
			if (charSequence.length() == 0 && start == 0 && count == 0) {
				digits = 0;
			} else {
				String text = charSequence.toString().substring(start, start + count);

				// Parsuj tekst, jesli wpisano wiecej niz jeden znak lub tekst ustawiono programowo;
				// a character typed over text (before > 0) replaces it and is parsed the same way,
				// not appended to the digits of the text it replaced
				if (count > 1 || before > 0 && count > 0 || !owner.updating) {
					parseText();
				}

				if (owner.updating) {
					acceptValue = true;
					// A second minus after a lone "-" clears the field and the sign.
					if (text.equals("-") && editText.getText().toString().equals("--")) {
						negative = false;
						owner.clearText();
					} else {
						if (count == 1 && before == 0) {
							// Znak minusa
							if (text.compareTo("-") == 0 && owner.negativeAllowed) {
								negative = !negative;
								owner.notifyChanged();
							} else if (text.compareTo("+") == 0) {
								if (negative) {
									owner.notifyChanged();
								}

								negative = false;
							} else if (Character.isDigit(text.charAt(0))) {
								// At most 13 digits before the new one, so digits * 10 stays far
								// below Long.MAX_VALUE.
								if (String.valueOf(digits).length() < 14) {

									Integer value = Integer.parseInt(text);
									int decimalDivider = (int) Math.pow(10D, owner.decimals);
									long digitsPrev = digits * 10 + value;

									double doubleValue = (double) digitsPrev / decimalDivider;

									FormItemCurrencyConfig formConfig = ServiceLocator.createService(
											FormItemCurrencyConfig.class);
									TextChangeMode mode = formConfig.getDefaultRounding();

									if (mode.equals(TextChangeMode.ON_TEXT_CHANGE)) {
										if (Double.isNaN(owner.maxValue) || doubleValue <= owner.maxValue) {
											acceptValue = true;
											digits = digitsPrev;
											owner.value = doubleValue;
										} else {
											// The digit is dropped, and afterTextChanged skips the
											// value update and notifications for this edit.
											acceptValue = false;
										}
									} else {
										digits = digitsPrev;
										owner.value = doubleValue;
									}
								}

								owner.notifyChanged();
							}
						}

						// Usunieto znak
						if (count == 0 && before > 0) {
							removeLastDigit();
							owner.notifyChanged();
						}

						// Each handled keystroke rewrites the text to its canonical form;
						// updating=false keeps that from being handled again as a keystroke.
						updateEditText();
					}
				}
			}
		}
	}
}
