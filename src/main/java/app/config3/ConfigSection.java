/*
 * Defines query "RRD" with one required column, key, and builds each row as a ConfigValue through
 * createRow.
 */
package app.config3;

import app.offline.Action;
import app.offline.OfflineQuery;

import converters.ObjectConverter;

public final class ConfigSection extends OfflineQuery {

	public static final ObjectConverter key = new ObjectConverter(0);

	public ConfigSection() {
		super("RRD", 1);
		setRequiredBy(key, true);
	}

	@Override
	protected final Action createRow() {
		return new ConfigValue();
	}
}
