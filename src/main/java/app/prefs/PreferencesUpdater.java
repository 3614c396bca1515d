package app.prefs;

/**
 * Odpowiedzialny za aktualizacje formatu preferencji
 *
 */
public interface PreferencesUpdater {

	/**
	 * Metoda wywołana, kiedy pref. mają być aktualizowane. 
	 * Należy umieścić tam funkcję konwertującą format.
	 */
	public void update();
}
