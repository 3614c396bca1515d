/*
 * Config holding the client id input type under the plain string key "CLIENT_ID_INPUT_TYPE", set
 * to NUMBERS in the constructor.
 */
package app.config4;

public final class EAppActivationConfig extends ConfigBase {
	public static String configName = "eu.pelravex.mobilebanking.system.configuration.eAppActivationConfig";

	public EAppActivationConfig() {
		super(configName);
		setValue("CLIENT_ID_INPUT_TYPE", ClientIdInputType.NUMBERS);
	}
	
	public final ClientIdInputType getClientIdInputType() {
		// Falls back to NUMBERS only when the key is absent; an explicitly stored null is returned
		// as null.
		return (ClientIdInputType)getOrDefault("CLIENT_ID_INPUT_TYPE", ClientIdInputType.NUMBERS);
	}
}
