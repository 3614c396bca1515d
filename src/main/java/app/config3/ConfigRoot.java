/*
 * Registers page "RR" with one ConfigSection child, which getSection later fetches back by its
 * name "RRD".
 */
package app.config3;

import app.offline.RegisteredPage;

public class ConfigRoot extends RegisteredPage {

	public ConfigRoot() {
		super("RR");
		addChild(new ConfigSection());
	}

	public final ConfigSection getSection() {
		return (ConfigSection) getChild("RRD");
	}
}
