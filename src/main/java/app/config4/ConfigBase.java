/*
 * Holds one config's key plus a map of values that subclasses fill in their constructors and
 * readers fetch by key or by class. Class-keyed entries use the class's full name as the key, so
 * setClassValue(X.class, v) and setValue(X.class.getName(), v) write the same entry.
 */
package app.config4;

import java.util.HashMap;
import java.util.List;

public class ConfigBase {
	private Object key;
	private HashMap values = new HashMap();

	public ConfigBase(Object key) {
		this.key = key;
	}

	public final Object getClassValue(Class key) {
		return getClassValueOrDefault(key, null);
	}

	public final Object getClassValueOrDefault(Class key, Object defaultValue) {
		String className = key.getName();

		// containsKey is checked first, so a key stored with a null value yields null rather than
		// the default.
		return values.containsKey(className) ? values.get(className) : defaultValue;
	}

	public final Object getOrDefault(Object key, Object defaultValue) {
		return values.containsKey(key) ? values.get(key) : defaultValue;
	}

	public final List getList(Class key) {
		String className = key.getName();
		// A missing entry gives null, and an entry that is not a List throws ClassCastException.
		List list = (List)values.get(className);

		return list;
	}

	public final Object getKey() {
		return key;
	}

	public final void setValue(Object key, Object value) {
		values.put(key, value);
	}

	public final void setClassValue(Class key, Object value) {
		String className = key.getName();
		values.put(className, value);
	}

	public final ValueList createList(Class key) {
		ValueList list = new ValueList();
		String className = key.getName();
		// The list's own backing items are stored, so later add calls on the returned ValueList
		// show up in getList(key).
		values.put(className, list.getItems());
		
		return list;
	}
}
