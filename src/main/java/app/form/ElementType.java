/*
 * Element kinds; DynamicElement resolves column 1 of an element row by exact name.
 */
package app.form;

public enum ElementType {
	ACTION,
	CONTROL;
}
