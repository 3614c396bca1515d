/*
 * Picker kinds. DateField's FORMAT parameter picks one by ordinal, so their order matters.
 */
package app.form3;

public enum DateFieldType {
	TIME,
	DATE,
	DATETIME,
	TIME_WITH_SECONDS;
}
