/*
 * Declares the values a concrete application supplies through createConfiguration: server address,
 * build number, names, login, server and update modes, and a set of typed configuration objects.
 * AppSettings reads getServerUrl once when it is constructed and getServerMode on every isMode
 * call. eMobileBankingApp reads getBuildNumber when it builds the client session.
 */
package eu.pelravex.mobilebanking.system;

import eu.pelravex.base.mobilebanking.ui.base.form.items.EditableFormItem;
import eu.pelravex.base.system.DistributionChannel;

import app.config4.ContextFlags;
import app.config4.CustomerConfig;
import app.config4.DateFormatSettings;
import app.config4.FlagBits;
import app.config4.LogoutMode;
import app.config4.MenuType;
import app.config4.PermissionFlags;
import app.config4.SettingsKind;
import app.config4.TextInputHandlers;
import app.config4.ViewOptions;

import app.util2.StringPredicate;
import app.format.FormatProvider;
import app.crypto3.ModeProvider;
import app.crypto2.CommunicationSecurity;

public interface AppConfiguration {

	String getServerUrl();

	String getBuildNumber();

	String getAppName();

	LoginType getLoginType();

	DateFormatSettings getThemeConfig();

	TextInputHandlers buildFormItem(EditableFormItem editableFormItem);

	SettingsKind getStorageConfig();

	FlagBits getCurrencyConfig();

	ContextFlags getContextFlags();

	CommunicationSecurity getCrashConfig();

	LogoutMode getMenuConfig();

	PermissionFlags getSyncConfig();

	CustomerConfig getCustomerConfig();

	FormatProvider getFormatConfig();

	MenuType getMenuType();

	StringPredicate getNotificationConfig();

	/**
	 * AppSettings.isMode compares this with equals, and Demo makes isDemoMode true whatever the
	 * demo flag holds.
	 */
	ServerMode getServerMode();

	UpdateMode getUpdateMode();

	String[] getFeatureNames();

	ViewOptions getSecurityConfig();

	DistributionChannel getBaseConfig();

	ModeProvider getTimerConfig();

	String getBrandName();
}
