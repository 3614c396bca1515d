/*
 * Lists how a field's values can be chosen: one, many, or many in a single line.
 */
package fieldbinding;

public enum SelectionMode {
	SINGLE, MANY, MANY_IN_LINE
}
