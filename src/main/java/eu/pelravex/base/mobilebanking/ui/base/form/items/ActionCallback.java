/*
 * Callback contract with a single no-argument execute method for running an action.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

public interface ActionCallback {
    public void execute();
}
