/*
 * Keeps a format version for one named preferences set under the key name+"-verison". load reads
 * the saved number. When it differs from the current version, each registered updater after the
 * saved version runs up to the current one, and then the current number is written back.
 */
package app.prefs;

import eu.pelravex.base.system.SettingsStorage;

import java.util.HashMap;

public class VersionedPreferences {
	
	private int version;
	String name;
	private HashMap updaters = new HashMap();
	private SettingsStorage store;
	
	protected VersionedPreferences(String name) {
		super();
		this.name = name;
		this.version = 1;
		updaters.put(Integer.valueOf(1), new InitialUpdater(this));
	}
	
	private void upgrade(int old, int newV)
	{
		// With saved 0 and current 1, only the version-1 updater runs. With saved 2, no updater
		// runs, but 1 is still written. A missing updater throws RuntimeException before anything
		// is written.
		for(int i = old+1; i <= newV; i++)
		{
			PreferencesUpdater u = (PreferencesUpdater)updaters.get(i);
			if (u != null)
			{
				u.update();
			}
			else
				throw new RuntimeException("Can't find PreferencesUpdater for version "+i );
		}
		int v = this.version;
		store.putInt(name+"-verison", v);
	}
	
	public final void load(SettingsStorage store) 
	{
		this.store = store;
		int i = this.store.readInt(name+"-verison");
		if (version != i)
			upgrade(i, version);
		
	}
	
	public final SettingsStorage getStore()
	{
		return this.store;
	}

}
