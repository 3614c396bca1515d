/*
 * Service holding configs keyed by their getKey(). get throws when no config is registered for a
 * key, while findAccount returns null for the same case.
 */
package app.config4;

import java.util.HashMap;

import services.NamedService;

public final class ConfigRegistry implements NamedService {
	private HashMap configs = new HashMap();
	
	/**
	 * A config with an equal key replaces the earlier one, which is returned, or null if there was
	 * none.
	 */
	public final ConfigBase register(ConfigBase config) {
		return (ConfigBase)configs.put(config.getKey(), config);
	}
	
	public final ConfigBase get(Object key) {
		// The check uses containsKey, so a key present in the map passes even if its value is
		// null.
		if(!configs.containsKey(key)) throw new NullPointerException("eStaticConfiguration.getConfig(Object key) > config for key not exist.");
		return (ConfigBase)configs.get(key);
	}

	/**
	 * Like get, but a key with no config gives null.
	 */
	public final ConfigBase findAccount(Object key) {
		return (ConfigBase)configs.get(key);
	}

	@Override
	public final String getServiceName() {
		return "APP_CONFIG_SERVICE";
	}
}
