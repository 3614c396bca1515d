/*
 * Config registered under configName, whose static isHistoryEnabled always returns false whatever
 * values the config holds.
 */
package app.config4;

public final class CardHistoryConfig extends ConfigBase {
	public static String configName = "eu.pelravex.mobilebanking.system.configuration.eCardHistoryConfig";
	
	public CardHistoryConfig() {
		super(configName);
	}
	
	public static boolean isHistoryEnabled() {
		return false;
	}
}
