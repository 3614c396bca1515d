/*
 * Config storing GO_TO_START_MENU for AccessMenuTarget and GO_TO_ACTIVATION for ActivationTarget,
 * each under its enum's class name.
 */
package app.config4;

public final class EAccessConfig extends ConfigBase {
	public static String configName = "eu.pelravex.mobilebanking.system.configuration.eAccessConfig";

	public EAccessConfig() {
		super(configName);
		setClassValue(AccessMenuTarget.class, AccessMenuTarget.GO_TO_START_MENU);
		setClassValue(ActivationTarget.class, ActivationTarget.GO_TO_ACTIVATION);
	}
}
