/*
 * Sets up the application object. The constructor builds the menu handler, the command sender and
 * the navigation handler once, and the getters hand back those same instances. Registration adds
 * app-specific entries to the configuration and page registries after the base class has
 * registered its own. createConfiguration supplies the settings object.
 */
package eu.pelravex.mobilebanking.lorbelio.system;

import app.config.ActionCodeFilter;
import app.config.AlwaysEnabledConfig;
import app.config.CreditCardRegistration;
import app.config.EnabledByDefault;
import app.config.ETransferConfig;
import app.config.FeatureFlags;
import app.config.FundTypeConfig;
import app.config.LanguageChangeConfig;
import app.config.LanguageConfig;
import app.config.ProviderFactory;
import app.config.RestartConfig;
import app.config.TitleFromPdsConfig;
import app.config4.ConfigRegistry;
import app.details.DetailsViewFactory;
import app.dispatch.ActionExecutor;
import app.offline.PackageFactory;
import app.offline.PageStore;
import app.registry.ScreenRegistry;
import app.startup.StartupScreen;
import commands.CommandSender;
import crypto.CryptoQuerySettings;
import ui.listitem.ListItemFactory;

import eu.pelravex.base.system.WindowNavigator;
import eu.pelravex.mobilebanking.lorbelio.ui.DanskeItemFormatter;
import eu.pelravex.mobilebanking.system.AppConfiguration;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

public class DanskeApplication extends eMobileBankingApp{

	/**
	 * Created once in the constructor and returned by getMenuHandler, so every caller gets the
	 * same ListItemFactory instance.
	 */
	private DetailsViewFactory dataProvider;
	/**
	 * The ActionExecutor built in the constructor is the instance that getStorage returns on every
	 * call.
	 */
	private CommandSender settings2;

	public DanskeApplication() {
		this.dataProvider = new ListItemFactory();
		this.settings2 = new ActionExecutor();
		this.setNavigationHandler(new DanskeItemFormatter());
	}

	@Override
	public
	final CommandSender getStorage() {
		return this.settings2;
	}


	@Override
	protected final void registerLauncher(WindowNavigator launcher) {
		super.registerLauncher(launcher);
	}

	@Override
	protected final void registerModules(ConfigRegistry registry) {
		// The base registrations run first, and the entries below are added after them, one new
		// instance of each config class per call.
		super.registerModules(registry);
		registry.register(new ScreenRegistry());
		registry.register(new LanguageChangeConfig());
		registry.register(new ETransferConfig());
		registry.register(new FundTypeConfig());
		registry.register(new TitleFromPdsConfig());
		registry.register(new CreditCardRegistration());
		registry.register(new LanguageConfig());
		registry.register(new ActionCodeFilter());
		registry.register(new EnabledByDefault());
		registry.register(new FeatureFlags());
		registry.register(new ProviderFactory());
		registry.register(new RestartConfig());
		registry.register(new AlwaysEnabledConfig());
		registry.register(new CryptoQuerySettings());
	}

	@Override
	protected final void registerEvents(PageStore store) {
		super.registerEvents(store);
		// Adds one PackageFactory that pairs the key "CB" with StartupScreen, on top of whatever
		// the base class registered.
		store.register(new PackageFactory("CB", StartupScreen.class));
	}

	@Override
	public
	final DetailsViewFactory getMenuHandler() {
		return this.dataProvider;
	}

	@Override
	public final AppConfiguration createConfiguration() {
		// A new DanskeSettings is built on each call, not cached.
		return new DanskeSettings();
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}
}
