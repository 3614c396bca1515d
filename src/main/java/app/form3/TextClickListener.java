/*
 * Handles a click on a text box's icon by refreshing the input and passing the contact action
 * given at construction to the form view.
 */
package app.form3;

import android.view.View;

import app.contacts.Action;
import app.form.model.FormView;

final class TextClickListener implements View.OnClickListener {
    final TextBoxFormItem owner;
    final FormView context;
    /**
     * May be null when the text box was built without a callback; it is passed on unchanged.
     */
    final Action contactProvider;

    TextClickListener(TextBoxFormItem owner, FormView context, Action contactProvider) {
        this.owner = owner;
        this.context = context;
        this.contactProvider = contactProvider;
    }

    @Override
    public final void onClick(View view) {
        owner.input.refresh();
        context.setContact(contactProvider);
    }
}
