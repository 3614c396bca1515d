package form.currency;

/**
 * Listener zmiany wartości z formatek.
 *
 */
public interface ValueListener {
	/**
	 * Wywołane z wartością z formularza.
	 * 
	 * @param doubleValue zmieniona wartość
	 */
	void onValueChanged(double doubleValue);
}
