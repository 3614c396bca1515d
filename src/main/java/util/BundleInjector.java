package util;

import android.os.Bundle;

import java.lang.reflect.Field;

/**
 * Fills the fields marked with BundleField or BundleKey, in the object's class and its
 * superclasses, from the bundle entries of the same key. A key the bundle lacks leaves the field
 * as it is, unless the field is required.
 */
public final class BundleInjector {

	private BundleInjector() {
	}

	public static void inject(Object target, Bundle bundle) throws IllegalArgumentException, IllegalAccessException {
		// A null bundle injects nothing and skips the check for required entries.
		if (bundle == null)
			return;
		// Walks from the object's own class up to, but not including, Object, so inherited fields
		// are filled too.
		for (Class type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
			for (Field field : type.getDeclaredFields()) {
				String key = null;
				boolean required = false;
				BundleField bundleField = field.getAnnotation(BundleField.class);
				// BundleField wins when a field carries both annotations; BundleKey fields are
				// never required.
				if (bundleField != null) {
					key = bundleField.key().length() > 0 ? bundleField.key() : bundleField.value();
					required = bundleField.required();
				} else {
					BundleKey bundleKey = field.getAnnotation(BundleKey.class);
					if (bundleKey != null)
						key = bundleKey.key();
				}
				if (key == null)
					continue;
				// The check uses containsKey, so an entry present with a null value still sets the
				// field to null.
				if (!bundle.containsKey(key)) {
					if (required)
						throw new IllegalArgumentException("Required bundle entry " + key + " for " + type.getName() + "." + field.getName() + " is missing.");
					continue;
				}
				// Needed for private fields.
				field.setAccessible(true);
				Object value = bundle.get(key);
				// a number handed for a text field (window 222's PARAMETR_SECOND) is read as its text
				field.set(target, field.getType() == String.class && value != null ? value.toString() : value);
			}
		}
	}
}
