/*
 * Holds one process-wide Environment, stored by setInstance and returned by getInstance.
 * Subclasses supply platform details: URL resolution, connectivity, language, assets, cache
 * directory, user agent, comm level, and key and IV material. The protected write methods let
 * Request add device, user and session elements to its XML.
 */
package app.query;

import android.content.res.AssetManager;

import java.io.File;

import app.config5.XmlWriter;
import app.crypto4.EldCommLevel;

public abstract class Environment {
	public static void setInstance(Environment environment) {
		instance = environment;
	}

	public static Environment getInstance() {
		return instance;
	}

	/**
	 * Stays null until setInstance runs, and Request and HttpTransport dereference getInstance()
	 * directly, so it must be set before any request starts.
	 */
	private static Environment instance = null;

	public abstract String resolveUrl(String filePath, SourceType sourceType);

	protected abstract void writeDeviceInfo(XmlWriter writer);
	public abstract boolean isOnline();
	public abstract String getLanguage();
	protected abstract void writeUserInfo(XmlWriter writer);
	public abstract AssetManager getAssets();
	protected abstract void writeSessionInfo(XmlWriter writer);
	public abstract boolean isDebug();
	public abstract File getCacheDir();
	public abstract String getUserAgent();
	public abstract EldCommLevel getCommLevel();
	public abstract byte[] getKeyMaterial();
	public abstract byte[] getIvMaterial();
}
