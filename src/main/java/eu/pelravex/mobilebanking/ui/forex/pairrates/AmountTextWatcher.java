/*
 * Keeps an amount field in step with typed input by holding the amount as a whole number of minor
 * units in digits and redrawing the text from that number after each keystroke. onTextChanged
 * handles single characters, deletions and pastes. When it rewrites the text through
 * eForexEditAmount.setText it raises ignoreChange first, so the echoed callback of its own edit is
 * skipped. afterTextChanged keeps the cursor at the end and copies the parsed text into the view's
 * value.
 */
package eu.pelravex.mobilebanking.ui.forex.pairrates;

import app.util.AmountFormatter;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

final class AmountTextWatcher implements TextWatcher {
	
	final eForexEditAmount	amountView;
	/**
	 * The typed amount without its decimal point; for example, 125 with two decimals stands for
	 * 1.25.
	 */
	long					digits;
	/**
	 * Raised while this watcher rewrites the text; the echoed onTextChanged sets it back to false.
	 */
	boolean					ignoreChange;
	boolean					negative;
	
	
	public AmountTextWatcher(final eForexEditAmount view) {
		super();
		this.amountView = view;
		this.digits = 0;
		this.ignoreChange = false;
		this.negative = false;
	}
	
	
	@Override
	public final void afterTextChanged(Editable s) {
		final Editable txt = this.amountView.getText();
		Selection.setSelection(txt, txt.length());
		if (!this.ignoreChange) {
			final double val = this.amountView.getValue();
			if (Double.compare(val, this.amountView.value) != 0) this.amountView.value = val;
		}
	}
	
	
	@Override
	public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
	}
	
	
	@Override
	public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
		// Callbacks with empty text and no change are ignored, and a fully cleared field resets
		// digits to zero.
		if (s.length() != 0 || start != 0 || before != 0 || count != 0) {
			if (s.length() == 0 && start == 0 && count == 0) {
				this.digits = 0;
			}
			else {
				final String chars = s.toString().substring(start, start + count);
				if (!this.ignoreChange) {
					// For a paste, 12.5 with two decimals gives digits 1250, and the sign is kept
					// apart in negative.
					if (count > 1) {
						// new value pasted as string
						this.amountView.value = this.amountView.getValue();
						if (this.amountView.value < 0) {
							this.negative = true;
							this.amountView.value *= -1;
						}
						else {
							this.negative = false;
						}
						final int decimals = (int) Math.pow(10, this.amountView.decimals);
						this.digits = (long) (this.amountView.value * decimals);
					}
					else {
						// new character/digit (or '-' / '+') inserted
						this.ignoreChange = true;
						if (count == 1) {
							if (chars.compareTo("-") == 0 && this.amountView.allowSign) {
								this.negative = !this.negative;
							}
							else if (chars.compareTo("+") == 0) {
								this.negative = false;
							}
							else if (Character.isDigit(chars.charAt(0)) && String.valueOf(this.digits).length() < 14) {
								// Digits are appended only while fewer than 14 are held. Any other
								// character, or a digit past that limit, is dropped when the text
								// is redrawn from digits below.
								this.digits = this.digits * 10 + Integer.parseInt(chars);
								final int decimals = (int) Math.pow(10, this.amountView.decimals);
								this.amountView.value = this.digits / decimals;
							}
						}
						// A deletion drops the last digit, so 125 becomes 12, shown as 0.12. On a
						// zero amount with allowEmpty the field is cleared instead. ignoreChange
						// is reset by hand there because the empty-text callback does not reach
						// the resetting branch.
						if (count == 0 && before > 0) {
							// character deleted
							if (this.digits == 0 && this.amountView.allowEmpty) {
								this.amountView.value = Double.NaN;
								this.amountView.clearText();
								this.ignoreChange = false;
								return;
							}
							this.digits /= 10;
						}
						final int decimals = (int) Math.pow(10, this.amountView.decimals);
						double result = this.digits / (double) decimals;
						if (this.negative) {
							result *= -1;
						}
						final String display = AmountFormatter.format(result, this.amountView.decimals);
						this.amountView.setText(display);
					}
				}
				else {
					this.ignoreChange = false;
				}
			}
		}
	}
}
