/*
 * Android ContextWrapper holding the settings store, window navigator and preferences binder that
 * are handed to initializers, each fixed at construction.
 */
package app.init;

import android.content.Context;
import android.content.ContextWrapper;

import app.offline.PageStore;
import app.prefs.PreferencesBinder;
import eu.pelravex.base.system.WindowNavigator;

public final class AppContext extends ContextWrapper
{
	private PageStore settings;
	private WindowNavigator system;
	private PreferencesBinder storage;

	public AppContext(Context base, PageStore settings,
			WindowNavigator system, PreferencesBinder storage)
	{
		super(base);
		this.settings = settings;
		this.system = system;
		this.storage = storage;
	}

	public final PreferencesBinder getStorage()
	{
		return storage;
	}

	public final PageStore getSettings()
	{
		return settings;
	}

	public final WindowNavigator getSystem()
	{
		return system;
	}
}
