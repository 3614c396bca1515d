/*
 * Lazily created single holder of the app's "Preferences" shared-preferences file, opened in
 * private mode (0) through the application instance. edit and getPreferences both work on that one
 * file.
 */
package app.preferences;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

public final class PreferencesStore{
    
    private SharedPreferences preferences;
    private static PreferencesStore instance = null;
    
    private PreferencesStore() {
        // eMobileBankingApp.getInstance() must return the application before the first call to
        // getInstance here.
        preferences = eMobileBankingApp.getInstance().getSharedPreferences("Preferences", 0);
        instance = this;
    }
    
    public static PreferencesStore getInstance() {
        if (instance == null) {
            instance =  new PreferencesStore();
        }
        return instance;
    }
    
    public final Editor edit() {
        return preferences.edit();
    }

    public final SharedPreferences getPreferences() {
        return preferences;
    }
}
