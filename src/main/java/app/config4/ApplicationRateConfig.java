/*
 * Config keyed by a fixed name string, with no values set in its constructor.
 */
package app.config4;

public final class ApplicationRateConfig extends ConfigBase {
	public ApplicationRateConfig() {
		super("eu.pelravex.mobilebanking.system.configuration.eApplicationRateConfig");
	}
}
