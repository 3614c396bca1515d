/*
 * Handles a tap on a text field's icon: it refreshes the field's text item, then passes the stored
 * Action to the form view's setContact.
 */
package app.form3;

import android.view.View;

import app.contacts.Action;
import app.form.model.FormView;

final class ButtonClickListener implements View.OnClickListener {
	final TextField owner;
	final FormView appContext;
	final Action listener;

	ButtonClickListener(TextField owner, FormView appContext, Action listener) {
		this.owner = owner;
		this.appContext = appContext;
		this.listener = listener;
	}

	@Override
	public final void onClick(View v) {
		owner.textItem.refresh();
		appContext.setContact(listener);
	}
}
