/*
 * Controller for the contact window. It creates an intent for eContactForm, applies nothing in
 * showForm and describes the window with id -130, the same id both contact screens return from
 * getWindowId.
 */
package eu.pelravex.mobilebanking.ui.contact;

import android.content.Context;
import android.content.Intent;

import eu.pelravex.mobilebanking.ui.form.BankingFormBase;

import app.query.QueryCollection;
import menu.WindowDescription;

public final class ContactFormPage extends BankingFormBase {
	public ContactFormPage() {
	}

	@Override
	public final Intent createIntent(Context ctx) {
		return new Intent(ctx, eContactForm.class);
	}

	@Override
	public final void showForm(QueryCollection query) {
	}

	@Override
	public final WindowDescription getWindowDescription() {
		return new WindowDescription(-130);
	}
}
