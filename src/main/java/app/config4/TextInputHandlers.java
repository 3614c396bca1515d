/*
 * Pairs the text watcher given to the constructor with an input filter. The filter field is
 * private and only ever set to null, so getInputFilter returns null for every instance.
 */
package app.config4;

import android.text.InputFilter;
import android.text.TextWatcher;

public final class TextInputHandlers {
	private InputFilter inputFilter = null;
	private TextWatcher textWatcher;
	
	public TextInputHandlers(TextWatcher textWatcher) {
		this.textWatcher = textWatcher;
	}
	
	public final InputFilter getInputFilter() {
		return inputFilter;
	}
	
	public final TextWatcher getTextWatcher() {
		return textWatcher;
	}
}
