package form.currency;

/**
 * Tryb wyświetlania pola waluty.
 * 
 * @see CurrencyItem
 */
public enum DisplayMode {
	/**
	 * W tym trybie obok pola waluty znajdzie się etykietka z nazwą waluty. To
	 * ustawienie jest domyślne.
	 */
	Label,
	/**
	 * W tym trybie obok pola waluty znajdzie się rozwijane pole z listą walut.
	 */
	Spinner
}
