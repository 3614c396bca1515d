/*
 * Handles a click on a phone number item's icon: it refreshes that item's view, then hands the
 * stored contact action to the form view through setContact.
 */
package app.form3;

import android.view.View;

import app.contacts.Action;
import app.form.model.FormView;

final class AddRecipientClickListener implements View.OnClickListener {

    final PhoneNumberFormItem owner;
    final FormView context;
    final Action action;
    AddRecipientClickListener(PhoneNumberFormItem phoneNumberFormItem, FormView view, Action contact) {
        owner = phoneNumberFormItem;
        context = view;
        action = contact;
    }

    @Override
    public final void onClick(View view) {
        owner.view.refresh();
        context.setContact(action);
    }
}
