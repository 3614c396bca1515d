/*
 * Hooks certificate data into startup: onConfigure registers a factory for CertificateGroup pages
 * under "CI", and initialize creates the shared preference store.
 */
package certificate;

import app.init.AbstractInitializer;
import app.init.AppContext;
import app.offline.PackageFactory;
import app.offline.PageStore;

public final class CertificateModule extends AbstractInitializer
{
	private CertificatePreferenceStore preferences;

	public CertificateModule()
	{
		super();
		instance = this;
	}

	public static CertificatePreferenceStore getPreferences()
	{
		// Null until initialize has run; throws NullPointerException if no module instance was
		// ever constructed.
		return instance.preferences;
	}

	@Override
	protected final void onConfigure(PageStore pageStore)
	{
		pageStore.register(new PackageFactory("CI", CertificateGroup.class));
	}

	@Override
	public final void initialize(AppContext context)
	{
		super.initialize(context);

		getEnvironment().getStorage().initialize(preferences = new CertificatePreferenceStore());
	}
	
	private static CertificateModule instance;
}
