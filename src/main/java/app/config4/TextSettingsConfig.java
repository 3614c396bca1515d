/*
 * Config registered under configName, whose static isEnabled always returns false whatever values
 * the config holds.
 */
package app.config4;

public final class TextSettingsConfig extends ConfigBase {
	public static String configName = "eu.pelravex.mobilebanking.system.configuration.TextSettings";
	
	public TextSettingsConfig() {
		super(configName);
	}
	
	public static boolean isEnabled() {
		return false;
	}
}
