/*
 * Builds the HELLO post query from device and app data read at construction time. Both
 * constructors declare ten slots and run the same collection step. That step first clears
 * MapCache, then sets the app id, connection type, app version, app name, device model, OS
 * release, brand name and manufacturer.
 */
package app.session;

import android.os.Build;

import app.query.PostQuery;
import app.util.ConnectionState;
import app.util2.AppIdCache;
import cache.MapCache;
import eu.pelravex.mobilebanking.system.AppSettings;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

public final class HelloRequest extends PostQuery
{
	public HelloRequest()
	{
		super("HELLO", 10);
		collectDeviceInfo();
	}

	public HelloRequest(byte test)
	{
		super("HELLO", 10);
		collectDeviceInfo();
	}

	private void collectDeviceInfo()
	{
		// Remove all data from cache
		MapCache.clearCache();

		// All values are gathered into locals first, then set in key index order from 0 to 7.
		AppSettings settings = eMobileBankingApp.getSettings();
		String connectionType = ConnectionState.getConnectionType();
		String appId = AppIdCache.getAppId();
		String version = settings.getAppVersion();
		String appName = eMobileBankingApp.getConfiguration().getAppName();
		String devModel = Build.MODEL;
		String devRelease = Build.VERSION.RELEASE;
		String brandName = eMobileBankingApp.getConfiguration().getBrandName();
		String manufacturer = Build.MANUFACTURER;

		setParam(HelloKeys.appIdKey, appId);
		setParam(HelloKeys.connectionTypeKey, connectionType);
		setParam(HelloKeys.appVersionKey, version);
		setParam(HelloKeys.appNameKey, appName);
		setParam(HelloKeys.modelKey, devModel);
		setParam(HelloKeys.osVersionKey, devRelease);
		setParam(HelloKeys.brandNameKey, brandName);
		setParam(HelloKeys.manufacturerKey, manufacturer);
	}
}
