/*
 * Keeps conditions in a map keyed by each condition's getValue(), so find looks a condition up by
 * that value.
 */
package app.config4;

import java.util.HashMap;

public final class ConditionRegistry {
	private HashMap conditions = new HashMap();
	
	/**
	 * A condition with an equal value replaces the earlier one, which is returned; null means none
	 * was there.
	 */
	public final ConfigCondition register(ConfigCondition condition) {
		return (ConfigCondition)conditions.put(condition.getValue(), condition);
	}
	
	public final ConfigCondition find(Object search) {
		return (ConfigCondition)conditions.get(search);
	}
}
