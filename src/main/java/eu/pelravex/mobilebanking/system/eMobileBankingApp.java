/*
 * Holds the process-wide state as the Application base class: a static instance, configuration and
 * settings, the module registry, the window manager and controller stack, the client session and
 * the session timer. The constructor sets the instance and the window manager. onCreate then
 * registers the modules, takes the configuration from the subclass, builds the settings,
 * preferences and ClientSession from it, and registers launch routes and the push context. The
 * static getters return null until onCreate has assigned them. onTerminate sends a last logout
 * when a retry is pending.
 */
package eu.pelravex.mobilebanking.system;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;

import eu.pelravex.base.mobilebanking.ui.base.ControllerStack;
import eu.pelravex.base.system.BuildType;
import eu.pelravex.base.system.SessionTimer;
import eu.pelravex.base.system.WindowNavigator;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.ItemFormatter;
import eu.pelravex.mobilebanking.ui.list.DefaultListItemFactory;

import app.config4.SettingsActivityConfig;
import app.config.appearance.AppearanceSettingsConfig;
import certificate.CertificateModule;
import client.ClientSession;
import commands.CardCommandSender;
import commands.CommandSender;
import app.util2.WindowLauncherUtils;
import app.config4.ActivityConfig;
import config.AdditionalConfig;
import app.config4.ApplicationRateConfig;
import app.config4.BankingActivityConfig;
import app.config4.BannerConfig;
import app.config4.CardContextMenuConfig;
import app.config4.CardHistoryConfig;
import app.config4.CardRepaymentFormConfig;
import app.config4.ConfigRegistry;
import app.config4.ContextMenuTransferConfig;
import app.config4.CrackedDeviceConfig;
import app.config4.CurrencyCalculatorConfig;
import app.config4.DefinedMoneyTransferListConfig;
import app.config4.EAccessConfig;
import app.config4.EAppActivationConfig;
import app.config4.EditorInfoDoneHandleConfig;
import app.config4.ExtendedListConfig;
import app.config4.LoanScheduleConfig;
import app.config4.FilterConfig;
import app.config4.TextSettingsConfig;
import app.config4.GenericDetailsConfig;
import app.config4.GenericDetailsLinkConfig;
import app.config4.MainMenuChangeProfileConfig;
import app.config.titlebar.TitleBarConfig;
import app.config4.MoneyFormatterConfig;
import app.config4.OptionsMenuConfig;
import app.config4.OrientationConfig;
import app.config4.ProfileListConfig;
import app.config4.PushConfig;
import app.config4.RefreshConfig;
import app.config4.SearchConfig;
import app.config4.SlidingMenuConfig;
import app.config4.SplashConfig;
import app.config4.StartDialogConfig;
import app.config4.SummaryConfig;
import app.config4.ThumbnailConfig;
import app.config4.TransferConfig;
import app.config4.TutorialConfig;
import app.config4.UrlFieldConfig;
import app.crash.DiagnosticsReporter;
import app.crash.ErrorStatusConfig;
import app.crash.ExceptionLogger;
import app.deposit2.DepositMenuContextOptionsConfig;
import app.deposit2.DepositOfferListInformationConfig;
import app.deposit2.DepositVersionConfig;
import app.deposit2.DepositsConfig;
import app.details.DetailsViewFactory;
import app.form2.DynamicFormConfig;
import app.form2.FormItemCurrencyConfig;
import app.init.AppContextFactory;
import app.language.LanguageSettingConfig;
import app.config.ListFacade;
import app.config.listitem.ListItemConfig;
import app.config.map.MapActivityConfig;
import app.config.notifications.NotificationsConfig;
import app.offline.PageStore;
import app.offline.Registry;
import app.config.pin.PinConfig;
import app.config.profile.ProfileConfig;
import qrcode.QrCodeConfig;
import app.config.qrcode.QrCodePermissionConfig;
import app.query.Environment;
import app.query.HttpTransport;
import app.query.SourceType;
import app.resources.GestureIds;
import app.launch.routing.LauncherRouteConfig;
import app.screenregistry.ScreenRegistry;
import services.ServiceLocator;
import services.ServiceMap;
import app.config.spinner.SpinnerConfig;
import app.config4.DateFormatSettings;
import app.util.AppRestarter;
import app.config.whatnew.WhatNewConfig;

import java.util.ArrayList;
import java.util.List;

public abstract class eMobileBankingApp extends Application {
	/**
	 * Assigned in the constructor, before onCreate, so getInstance already works while the
	 * framework is still creating the Application.
	 */
	public static eMobileBankingApp instance;
	/**
	 * Assigned once in onCreate from createConfiguration; it stays null if an earlier step in
	 * onCreate throws.
	 */
	private static AppConfiguration configuration;
	private static AppSettings settings;
	/**
	 * Filled by registerModules; AppSettings.isSummaryEnabled looks a module up in it by a string
	 * key.
	 */
	private ConfigRegistry modules = new ConfigRegistry();
	@Deprecated
	private GestureLibrary gestureLibrary = null;
	private CommandSender storage = new CardCommandSender();
	private boolean active = false;
	private String name = "";

	public static eMobileBankingApp getInstance() {
		return instance;
	}

	private ItemFormatter navigationHandler = new ItemFormatter();
	private DetailsViewFactory scheduler = new DefaultListItemFactory();
	/**
	 * Protected so a subclass can replace the timer; the default TimeoutConfig takes its delays
	 * from cached timeout settings.
	 */
	protected SessionTimer lifecycle = new TimeoutConfig();
	private AppPreferences session;
	private ClientSession connection;
	private AppContextFactory pushManager;
	private eWindowManager windowManager;

	@Deprecated
	private ControllerStack mainWindow;

	/**
	 * The handler is set here because onCreate later registers windowManager.getHandler() with the
	 * service map and the launcher routes.
	 */
	public eMobileBankingApp() {
		super();
		instance = this;

		windowManager = new eWindowManager();
		mainWindow = new ControllerStack();

		windowManager.setHandler(new WindowResolver());
	}

	/**
	 * Null until onCreate has built the settings, which in turn need the configuration to exist.
	 */
	public static AppSettings getSettings() {
		return settings;

	}

	@Deprecated
	public static AppConfiguration getConfiguration() {
		return configuration;
	}

	public static AppPreferences getSession() {
		return getInstance().session;
	}

	public static void restart() {
		AppRestarter.restart(getInstance());

	}

	public static ConfigRegistry getModules() {
		// Reads through the static instance, so it throws a NullPointerException if called before
		// the constructor has run.
		return (instance).modules;
	}

	/**
	 * Opens the default launcher window from the main window host's context; any failure,
	 * including a missing host, is only printed.
	 */
	public static void reportLaunch() {
		try {
			eWindowManager.WindowLauncherBuilder launcher = WindowLauncherUtils.createWindowLauncher();
			Context context = getInstance().getMainWindow().getHost().getContext();

			WindowLauncherUtils.launchWindow(launcher, context);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static BuildType getDefaultMode() {
		return BuildType.NotDefined;
	}

	public static DateFormatSettings getDefaultTheme() {
		return null;
	}

	public static boolean isEnabled() {
		return true;
	}

	/**
	 * Must run before getGestures is used; until then the library is null.
	 */
	public final void loadGestures() {
		gestureLibrary = GestureLibraries.fromRawResource(this, GestureIds.gestures);
		gestureLibrary.load();
	}

	public final GestureLibrary getGestures() {
		return gestureLibrary;
	}

	public CommandSender getStorage() {
		return storage;
	}

	@SuppressWarnings("rawtypes")
	private static List launchers = new ArrayList();

	protected void registerLauncher(WindowNavigator activityResolver) {
		// The route config comes from the app config service by key, not from the local modules
		// registry, and registers its activities on the resolver passed in.
		LauncherRouteConfig eLauncherConfig = (LauncherRouteConfig) ServiceLocator.getAppConfigService()
				.get("eu.pelravex.mobilebanking.system.configuration.eActivityConfig.eLauncherConfig");
		eLauncherConfig.registerActivities(activityResolver);
	}

	public final void setNavigationHandler(ItemFormatter navigationHandler) {
		this.navigationHandler = navigationHandler;
	}

	/**
	 * A subclass may override this to change the module set; onCreate calls it before the
	 * configuration exists, so getConfiguration is still null here on first start.
	 */
	protected void registerModules(ConfigRegistry modules) {
		modules.register(new LanguageSettingConfig());
		modules.register(new SlidingMenuConfig());
		modules.register(new ListFacade());
		modules.register(new MoneyFormatterConfig());
		modules.register(new LauncherRouteConfig());
		modules.register(new EAccessConfig());
		modules.register(new TransferConfig());
		modules.register(new ContextMenuTransferConfig());
		modules.register(new GenericDetailsLinkConfig());
		modules.register(new CardRepaymentFormConfig());
		modules.register(new ExtendedListConfig());
		modules.register(new EAppActivationConfig());
		modules.register(new GenericDetailsConfig());
		modules.register(new CardHistoryConfig());
		modules.register(new ProfileListConfig());
		modules.register(new BankingActivityConfig());
		modules.register(new MainMenuChangeProfileConfig());
		modules.register(new SettingsActivityConfig());
		modules.register(new ApplicationRateConfig());
		modules.register(new DynamicFormConfig());
		modules.register(new QrCodePermissionConfig());
		modules.register(new QrCodeConfig());
		modules.register(new OrientationConfig());
		modules.register(new DepositMenuContextOptionsConfig());
		modules.register(new DepositVersionConfig());
		modules.register(new MapActivityConfig());
		modules.register(new CardContextMenuConfig());
		modules.register(new DefinedMoneyTransferListConfig());
		modules.register(new FilterConfig());
		modules.register(new ProfileConfig());
		modules.register(new EditorInfoDoneHandleConfig());
		modules.register(new RefreshConfig());
		modules.register(new PinConfig());
		modules.register(new DepositOfferListInformationConfig());
		modules.register(new ActivityConfig());
		modules.register(new SpinnerConfig());
		modules.register(new WhatNewConfig());
		modules.register(new CurrencyCalculatorConfig());
		modules.register(new OptionsMenuConfig());
		modules.register(new TitleBarConfig());
		modules.register(new SearchConfig());
		modules.register(new StartDialogConfig());
		modules.register(new TextSettingsConfig());
		modules.register(new LoanScheduleConfig());
		modules.register(new DepositsConfig());
		modules.register(new AdditionalConfig());
		modules.register(new SummaryConfig());
		modules.register(new PushConfig());
		modules.register(new UrlFieldConfig());
		modules.register(new CrackedDeviceConfig());
		modules.register(new SplashConfig());
		modules.register(new BannerConfig());
		modules.register(new NotificationsConfig());
		modules.register(new TutorialConfig());
		modules.register(new ThumbnailConfig());
		modules.register(new AppearanceSettingsConfig());
		modules.register(new ListItemConfig());
		modules.register(new FormItemCurrencyConfig());
		modules.register(new ErrorStatusConfig());

	}

	/**
	 * Empty hook that onCreate calls with the connection's config once the client session exists.
	 */
	protected void registerEvents(PageStore commectionConfig) {
	}

	public final void setActive(boolean active) {
		this.active = active;
		// Only deactivation has a side effect: it cancels every notification this app has posted.
		if (!active) {
			NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			notificationManager.cancelAll();
		}
	}

	public DetailsViewFactory getMenuHandler() {
		return scheduler;
	}

	public final void setLifecycleFlag(boolean restart) {
		lifecycle.reset(restart);
	}

	public abstract AppConfiguration createConfiguration();

	/**
	 * Gets the navigation handler.
	 * 
	 * @return the navigationHandler
	 */
	public final ItemFormatter getNavigationHandler() {
		return navigationHandler;
	}

	/**
	 * Gets a flag which determines if application is active or not.
	 * 
	 * @return the active.
	 */
	public final boolean isActive() {
		return active;
	}

	public final ClientSession getConnection() {
		return connection;
	}

	public final void startSession() {
		// Requires onCreate to have built the connection, or this throws a NullPointerException;
		// it re-enables the primary cache and clears the offline registry.
		connection.getCache().setPrimaryEnabled(true);
		Registry.getInstance().clear();
	}

	public final void registerLoginCallback() {
		LoginCallback callback = new LoginCallback(this);
		// Starts the session timer with a LoginCallback, which handles the warning and expiry
		// events.
		lifecycle.start(callback);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The registry is registered before registerModules fills it and outside the try block, so
		// this step runs even if later steps fail.
		ServiceMap.getInstance().register(modules);

		// All later steps share one try block: a failure at any step is reported with code 175 and
		// the remaining steps are skipped, so their fields stay null.
		try {
			registerModules(modules);

			Environment.setInstance(new DiagnosticsReporter());
			app.errors.ErrorReporter.setListener(new ExceptionLogger());

			ServiceMap.getInstance().register(windowManager.getHandler());

			// AppSettings calls getConfiguration in its constructor, so the configuration has to
			// be assigned before the settings are built.
			configuration = createConfiguration();
			settings = new AppSettings(this);
			session = new AppPreferences(this);

			String serverAddress = settings.getServerAddress();
			// The client preferences combine the settings' server address, the configuration's
			// build number and the package version name.
			client.AppPreferences clientPrefs = new client.AppPreferences(
					serverAddress, configuration.getBuildNumber(), settings.getAppVersion());
			connection = new ClientSession(new ScreenRegistry(), clientPrefs);

			registerLauncher(windowManager.getHandler());

			// Runs after the connection is built, because it takes the connection's config.
			registerEvents(connection.getConfig());

			pushManager = new AppContextFactory(this);
			pushManager.configure(new CertificateModule());

		} catch (Exception e) {
			ErrorReporter.showError(e, 175);
		}
	}

	@Override
	public void onTerminate() {
		// Notifications are cancelled first, whether or not a logout is sent.
		NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		mNotificationManager.cancelAll();
		// A logout is sent only while a retry is pending, and clearRetryPending is called before
		// the task starts.
		if (HttpTransport.isRetryPending()) {
			try {
				LogoutTask task = new LogoutTask(this, "LOGOUT", new String[0]);
				// The logout skips the cache, uses the long timeout and forces SERVER data mode,
				// so it goes to the server even in demo mode.
				task.disallowCache();
				task.useLongTimeout();
				task.setDataMode(SourceType.SERVER);

				HttpTransport.clearRetryPending();

				task.start();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		super.onTerminate();
	}

	public final ControllerStack getMainWindow() {
		return mainWindow;
	}

	public final eWindowManager getWindowManager() {
		return windowManager;
	}

	public final ConfigRegistry getModuleRegistry() {
		return modules;
	}

	public final void startLifecycle() {
		// These three wrappers forward to a different timer call than their names suggest:
		// startLifecycle calls stop, resumeLifecycle calls pause and stopLifecycle calls resume.
		lifecycle.stop();
	}

	public final void resumeLifecycle() {
		lifecycle.pause();
	}

	public final void stopLifecycle() {
		lifecycle.resume();
	}

	public final SessionTimer getLifecycle() {
		return lifecycle;
	}

	public final String getVersionName() {
		// Reads the package version on every call, so it ignores a version set through
		// AppSettings; it returns null when the package is not found.
		try {
			PackageManager manager = this.getPackageManager();
			PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);

			return info.versionName;
		} catch (PackageManager.NameNotFoundException ignored) {

		}
		return null;
	}
}
