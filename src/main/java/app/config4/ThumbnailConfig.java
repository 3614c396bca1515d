/*
 * Config registered under configName, whose static isThumbnailEnabled always returns true whatever
 * values the config holds.
 */
package app.config4;

public class ThumbnailConfig extends ConfigBase {
	public static String configName = "eu.pelravex.mobilebanking.system.configuration.AppThumbnailConfig";
	
	public ThumbnailConfig() {
		super(configName);
	}
	
	public static boolean isThumbnailEnabled() {
		return true;
	}
}
