/*
 * Builds the APP_ACTV post query from three caller values and from data read at construction time:
 * the app version from the settings, the app name from the configuration, the current connection
 * type and the device model. It fills all eight declared slots in index order.
 */
package app.session;

import android.os.Build;

import app.query.PostQuery;
import app.util.ConnectionState;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

public final class ActivationRequest extends PostQuery
{
	/**
	 * The declared CodedException reaches the caller directly, because nothing here catches it.
	 */
	public ActivationRequest(String termKey, String additionalData, String deviceId) throws CodedException
	{
		super("APP_ACTV", 8);
		String appVersion = eMobileBankingApp.getSettings().getAppVersion();
		String appName = eMobileBankingApp.getConfiguration().getAppName();
		String connection = ConnectionState.getConnectionType();
		String model = Build.MODEL;
		String pushId = "";
		setParam(ActivationKeys.paramKey0, termKey);
		setParam(ActivationKeys.paramKey1, additionalData);
		setParam(ActivationKeys.paramKey2, deviceId);
		setParam(ActivationKeys.appVersionKey, appVersion);
		setParam(ActivationKeys.appNameKey, appName);
		setParam(ActivationKeys.connectionTypeKey, connection);
		setParam(ActivationKeys.modelKey, model);
		setParam(ActivationKeys.pushIdKey, pushId);
	}
}
