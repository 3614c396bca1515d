package eu.pelravex.mobilebanking.system;

import android.preference.PreferenceManager;

import app.config4.SummaryConfig;
import app.records.RecordEntry;
import client.ClientSession;
import app.query.SourceType;
import app.util2.AppIdCache;

/**
 * Values held only in memory: server address and version start from the configuration and the
 * package, the directions address from the resources, and are not written to preferences here.
 */
public final class AppSettings {

	public AppSettings(eMobileBankingApp application) {
		super();
		// Requires eMobileBankingApp.createConfiguration to have run, or the read of the server
		// URL below throws.
		AppConfiguration configuration = eMobileBankingApp.getConfiguration();
		PreferenceManager.getDefaultSharedPreferences(application);

		serverAddress = configuration.getServerUrl();
		directionsAddress = application.getString(eu.pelravex.mobilebanking.R.string.directions_adres);
		try {
			versionName = application.getPackageManager().getPackageInfo(
					application.getPackageName(), 0).versionName;
		} catch (Exception ignored) {
		}
	}

	private boolean demoMode;
	private String serverAddress;
	private String directionsAddress;
	private String versionName;
	private RecordEntry loginHandler;

	public static boolean isMode(ServerMode mode) {
		return eMobileBankingApp.getConfiguration().getServerMode().equals(mode);
	}

	public final String getAppVersion() {
		return versionName;
	}

	public final void setLoginHandler(RecordEntry loginHandler) {
		this.loginHandler = loginHandler;
	}

	final void setAppVersion(String appVersion) {
		this.versionName = appVersion;
	}

	/**
	 * Also switches ClientSession between the demo XML source and the server, and resets the
	 * cached app id.
	 */
	public final void setDemoMode(boolean demoMode) {
		this.demoMode = demoMode;

		if (demoMode) {
			ClientSession.getInstance().setMode(SourceType.XML_DEMO);
		} else {
			ClientSession.getInstance().setMode(SourceType.SERVER);
		}
		AppIdCache.resetAppId();
	}

	public final RecordEntry getLoginHandler() {
		return loginHandler;
	}

	/**
	 * Name of the current profile, or null while none is set.
	 */
	public final String getDisplayName() {
		return loginHandler != null ? loginHandler.getName() : null;
	}

	/**
	 * True when the summary config shows the summary, so summaries are built from the form's own
	 * items.
	 */
	public final boolean isSummaryEnabled() {
		return ((SummaryConfig) eMobileBankingApp.getModules().get("eu.pelravex.mobilebanking.system.configuration.eSummaryConfig")).isSummaryVisible();
	}

	final void setServerAddress(String newValue) {
		this.serverAddress = newValue;
	}

	public final String getServerAddress() {
		return serverAddress;
	}

	/**
	 * The address of the directions web service that the map's route asks.
	 */
	public final String getDirectionsAddress() {
		return directionsAddress;
	}

	public final void setDirectionsAddress(String newValue) {
		this.directionsAddress = newValue;
	}

	/**
	 * True when the build is configured as Demo or the runtime demo flag is set.
	 */
	public final boolean isDemoMode() {
		return isMode(ServerMode.Demo) || demoMode;
	}
}
