/*
 * Wraps SharedPreferences and a BytesCipher in one SettingsStorage. initialize hands that storage
 * to each VersionedPreferences, which loads it and runs any pending format upgrades.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.crypto.BytesCipher;
import eu.pelravex.base.system.SettingsStorage;

/**
 * Zajmuje się wiązaniem załadowanych preferencji
 *
 */
public final class PreferencesBinder {
	private Context context;
	private SettingsStorage store;
		
	public PreferencesBinder(Context context, SharedPreferences prefs,
			BytesCipher cipher) 
	{
		super();
		this.context = context;
		this.store = new SettingsStorage(prefs, cipher);
	}
	
	public final void initialize(VersionedPreferences prefs)
	{
		prefs.load(this.store);
	}

}
