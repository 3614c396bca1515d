/*
 * Implemented by DynamicFormFragment so that fields can look up actions, start contact picking and
 * request rebinding.
 */
package app.form.model;

import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;

import app.contacts.Action;
import app.form.actions.ActionDescriptor;

public interface FormView extends ActivityContext
{
    ActionDescriptor findItem(String id);

    void setContact(Action action);

    void refreshFields(String id);
}
