/*
 * Builds the settings list. The constructor captures the login, demo-mode and activation state and
 * registers one ConfigCondition per FeatureItem; some are registered only when logged on or when
 * the language config allows it. getEntries then walks the feature list from the settings module
 * config in order, and each registered condition adds its entries to one shared list. The module
 * config therefore decides the order and which registered features are consulted, while each
 * condition decides whether it shows. Features with no registered condition are skipped.
 */
package eu.pelravex.mobilebanking.ui.settings;

import java.util.ArrayList;
import java.util.List;

import app.util2.AboutTextBuilder;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import app.config4.ConditionRegistry;
import app.config4.ConfigCondition;
import app.config4.FeatureItem;
import app.config4.SettingsActivityConfig;
import app.language.LanguageSettings;
import simplelist.ListEntry;
import simplelist.StaticListProvider;
import menu.WindowDescription;
import app.config.notifications.NotificationsConfig;
import app.query.ExtendedResponseListener;
import app.records.RecordEntry;
import app.resources.StringIds;
import services.ServiceLocator;
import app.session.DeactivateAppRequest;
import app.util.ResourceHelper;

/**
 * Window for changing application settings. Its entries are built from the features listed in the settings module config.
 */
public final class SettingsListProvider extends StaticListProvider {

	/**
	 * Registered setting entries, looked up by {@link FeatureItem}.
	 */
	protected ConditionRegistry menu;

	/**
	 * Holds the demo-mode flag read at construction. It grants full settings and skips the
	 * notifications setup.
	 */
	protected boolean hasDefaultProfile;
	/**
	 * Holds the session's activation flag read at construction. It is used only by the two
	 * availability checks.
	 */
	protected boolean hasBiometricAccess;
	/**
	 * True if user is actually logged on, false if he's not.
	 */
	protected final boolean isLoggedOn;

	/**
	 * Configures the menu based on current state.
	 */
	public SettingsListProvider() {
		menu = new ConditionRegistry();
		// State is read once here. A provider built before login keeps isLoggedOn false until a
		// new instance is made.
		isLoggedOn = eMobileBankingApp.getInstance().isActive();
		hasDefaultProfile = eMobileBankingApp.getSettings().isDemoMode();
		hasBiometricAccess = eMobileBankingApp.getSession().isActivated();
		menu.register(new AccountChooseItem(this, FeatureItem.ACCOUNT_VISIBLE));
		menu.register(new MainMenuLayoutProvider(this, FeatureItem.MENU_VIEW));
		menu.register(new ConditionalMainMenuLayoutProvider(this, FeatureItem.MENU_VIEW_AFTER_LOGON));
		menu.register(new DeactivateMenuProvider(this, FeatureItem.DEACTIVATION));
		// CHANGE_PASSWORD, AUTHENTICATION_METHOD and AUTOLOGIN_PROFILE are registered only when
		// logged on, so a logged-off list skips them even if the module config names them.
		if (isLoggedOn)
			menu.register(new ChangePasswordAction(this, FeatureItem.CHANGE_PASSWORD));
		menu.register(new LogoutMenuProvider(this, FeatureItem.DEACTIVATION_WITH_POST));
		menu.register(new PinChangeMenuProvider(this, FeatureItem.CHANGE_PIN));

		menu.register(new ToDoMenuProvider(this, FeatureItem.STATISTIC));
		menu.register(new DefaultAccountAction(this, FeatureItem.DEFAULT_ACCOUNT));
		menu.register(new BlockPinAction(this, FeatureItem.DEACTIVATE_TOKEN));
		menu.register(new CorrespondenceDataItem(this, FeatureItem.CONTACT_DATA));
		menu.register(new LimitsItem(this, FeatureItem.LIMITS));
		menu.register(new TransactionLimitItem(this, FeatureItem.USER_LIMIT));

		// language change entry only when the language config allows it
		LanguageSettings languageSettings = (LanguageSettings) ServiceLocator.getAppConfigService().get("eu.pelravex.mobilebanking.system.configuration.language.eLanguageSettingConfig");
		// A missing config and a config with auto-detect turned off both leave CHANGE_LANGUAGE
		// unregistered.
		if (languageSettings != null && languageSettings.isAutoDetectEnabled()) {
			menu.register(new LanguageItem(this, FeatureItem.CHANGE_LANGUAGE));
		}

		RecordEntry record = eMobileBankingApp.getSettings().getLoginHandler();
		boolean menuSet = false;
		if (record != null) {
			// menuSet is true only when a login record exists and hasFlag((byte) 1) holds on it.
			// With no record, ProfileDetailsItem gets false and a null record.
			menuSet = record.hasFlag((byte) 1);
		}

		menu.register(new ProfileDetailsItem(this, FeatureItem.SHOW_PROFILE, menuSet, record));

		menu.register(new AvailableBalanceItem(this, FeatureItem.INDICATOR_BALLANCE));
		menu.register(new ObservedAccountsItem(this, FeatureItem.CHANGE_ACCOUNTS_OBSERVED));

		if (!hasDefaultProfile) {
			// Outside demo mode the notifications service is created. The value returned by
			// isNotificationsEnabled is discarded.
			ServiceLocator.createService(NotificationsConfig.class);
			NotificationsConfig.isNotificationsEnabled();
		}

		menu.register(new AboutAppItem(this, FeatureItem.ABOUT_APPLICATION));

		menu.register(new DefaultProfileMenuProvider(this, FeatureItem.DEFAULT_PROFILE));
		menu.register(new AutoLoginMenuProvider(this, FeatureItem.LOGIN_TO_DEFAULT_PROFILE));
		menu.register(new RegistrationMenuProvider(this, FeatureItem.REGISTRATION));
		menu.register(new WhatsNewMenuProvider(this, FeatureItem.WHATS_NEW));
		menu.register(new TellFriendMenuProvider(this, FeatureItem.TELL_FRIEND));
		menu.register(new TutorialMenuProvider(this, FeatureItem.TUTORIAL));
		if (isLoggedOn)
			menu.register(new AuthenticationMenuProvider(this, FeatureItem.AUTHENTICATION_METHOD));

		if (isLoggedOn) {
			menu.register(new AutoLoginWindowMenuProvider(this, FeatureItem.AUTOLOGIN_PROFILE));
		}

	}

	protected final void trackScreen() {
		new AboutTextBuilder().buildInto(getNavigator());
	}

	@Override
	protected final ListEntry[] getEntries() {
		ArrayList<ListEntry> items = new ArrayList<ListEntry>();
		// Entry order follows the configured list. For example, if it names LIMITS before
		// ABOUT_APPLICATION, the limits entry comes first. A condition may add nothing, and a
		// feature with no registered condition is skipped.
		final List<FeatureItem> features = eMobileBankingApp.getModules().get(SettingsActivityConfig.settingsActivityConfigName).getList(FeatureItem.class);
		for (FeatureItem di : features) {
			ConfigCondition fi = menu.find(di);
			if (fi != null) {
				fi.evaluate(items);
			}
		}
		// An empty list gives an empty array, not null.
		return items.toArray(new ListEntry[0]);
	}

	@Override
	public final String getTitle() {
		return ResourceHelper.getString(StringIds.IDS_SETTING_FORM_TITLE);
	}

	@Override
	public final int getLayoutMode() {
		return -56;
	}

	/**
	 * Returns true if every possible setting is available
	 */
	protected final boolean isFullSettingsAvailable() {
		// Example: activated but logged off gives false here and true from
		// isLimitedSettingsAvailable. Demo mode alone gives true here.
		if ((hasBiometricAccess && isLoggedOn) || hasDefaultProfile) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns true if some limited settings are availble
	 * 
	 * @return True if some limited settings are availble
	 */
	protected final boolean isLimitedSettingsAvailable() {
		if (hasBiometricAccess && !isLoggedOn) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public final WindowDescription createDataSource() {
		return new WindowDescription(-56);
	}

	/**
	 * Runs the request with a summary handler attached.
	 */
	protected final void loadMenu() {
		try {
			// The OperationSummaryHandler is set on the controller before DeactivateAppRequest
			// starts with that controller. Errors from either step are reported with code 511.
			ExtendedResponseListener query = getController();
			query.setFailureHandler(new OperationSummaryHandler(this, this));
			new DeactivateAppRequest().start(query);
		} catch (final Exception e) {
			ErrorReporter.showError(e, 511);
		}
	}
}
