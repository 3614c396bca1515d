/*
 * Holds the IaData channels copied from the "IAC" child of the "IA" package in a PackageRegistry.
 * getActive returns the first channel flagged active, or null when none is active or nothing was
 * loaded.
 */
package eu.pelravex.mobilebanking.ui.common;

import app.config4.BankingActivityConfig;
import app.ia.IaData;
import app.ia.IacList;
import app.offline.PackageKey;
import app.offline.PackageRegistry;
import services.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

public final class ActiveChannelHolder {
	PackageKey accessKey = new PackageKey("IA");
	List<? extends IaData> channels = new ArrayList<IaData>();

	public static void register() {
		ServiceLocator.getAppConfigService().get(BankingActivityConfig.bankingActivityConfigName);
		BankingActivityConfig.isBankingExtended();
	}

	public void load(PackageRegistry registry) {
		// If the registry lacks the key, the previously loaded list is kept, which is empty at
		// first.
		if (registry.containsKey(accessKey)) {
			channels = ((IacList) registry.getPackageByKey(accessKey).getChild("IAC")).copyItems();
		}
	}

	public IaData getActive() {
		for (IaData channel : channels) {
			if (channel.isActive()) {
				return channel;
			}
		}
		return null;
	}
}
