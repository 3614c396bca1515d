/*
 * Handles taps on a TextInputField's icon by refreshing that field's input item and then passing
 * the contact action to the form through setContact.
 */
package app.form3;

import android.view.View;

import app.form.model.FormView;

import app.contacts.Action;

final class ActionClickListener implements View.OnClickListener {
    final TextInputField owner;

    final FormView dynamicForm;

    final Action contactAction;

    ActionClickListener(TextInputField textInputField, FormView parent, Action contactAction) {
        owner = textInputField;
        dynamicForm = parent;
        // contactAction may be null, because TextInputField attaches this listener even when it
        // has no action.
        this.contactAction = contactAction;
    }

    @Override
    public final void onClick(View view) {
        owner.input.refresh();
        dynamicForm.setContact(contactAction);
    }
}
