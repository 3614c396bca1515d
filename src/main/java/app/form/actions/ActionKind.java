/*
 * Form action kinds; form parameters select one by ordinal.
 */
package app.form.actions;

public enum ActionKind {
    Help
}
