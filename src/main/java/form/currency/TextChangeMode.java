package form.currency;

/**
 * Tryb obsługi zmiany tekstu w polu kwoty.
 */
public enum TextChangeMode {
	/**
	 * Bez dodatkowej obsługi zmiany tekstu.
	 */
	NONE,
	/**
	 * Zmiana wartości po zmianie tekstu. Walidacja zmienionej wartości.
	 */
	AFTER_TEXT_CHANGE,
	/**
	 * Zmiana wartości na bieżąco podczas wprowadzania tekstu.
	 */
	ON_TEXT_CHANGE
}
