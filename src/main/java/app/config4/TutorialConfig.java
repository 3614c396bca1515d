/*
 * Config keyed by a fixed name string, with no values set in its constructor.
 */
package app.config4;

public final class TutorialConfig extends ConfigBase {
	public TutorialConfig() {
		super("eu.pelravex.mobilebanking.system.configuration.TutorialConfig");
	}
}
