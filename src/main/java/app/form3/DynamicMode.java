/*
 * Chooses where a list item's codes come from: a flag filter or an explicit list.
 */
package app.form3;

public enum DynamicMode
{
    FLAG, LIST;
}
