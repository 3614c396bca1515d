/*
 * Base for conditions tied to a value that ConditionRegistry uses as the lookup key; subclasses
 * supply evaluate.
 */
package app.config4;

public abstract class ConfigCondition {
	private Object value;

	public ConfigCondition(Object value) {
		this.value = value;
	}

	public final Object getValue() {
		return value;
	}
	
	public abstract boolean evaluate(Object...parameters);
}
