/*
 * Registers page "TS" holding the single DeviceStateSchema query child.
 */
package app.device;

import app.offline.RegisteredPage;

public class DeviceStateRoot extends RegisteredPage {

	public DeviceStateRoot() {
		super("TS");
		addChild(new DeviceStateSchema());
	}
}
