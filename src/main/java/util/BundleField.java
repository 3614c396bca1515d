package util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field that BundleInjector fills from the bundle entry named by key (or value).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface BundleField {
	/**
	 * Used only when key is empty; a non-empty key wins.
	 */
	String value() default "";

	String key() default "";

	/**
	 * When true, a missing entry makes inject throw IllegalArgumentException.
	 */
	boolean required() default false;
}
