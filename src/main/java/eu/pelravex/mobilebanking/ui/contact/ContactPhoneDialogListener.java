/*
 * Dials the configured contact phone number once the positive button of ContactFormView's dialog
 * is pressed. form.getContext() is the context for both the number lookup and the call.
 */
package eu.pelravex.mobilebanking.ui.contact;

import app.resources.StringIds;
import app.util.CommunicationActions;
import app.util.ResourceHelper;

import android.content.DialogInterface;

final class ContactPhoneDialogListener implements DialogInterface.OnClickListener {
	final ContactFormView form;

	ContactPhoneDialogListener(ContactFormView form) {
		this.form = form;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			CommunicationActions.call(form.getContext(), ResourceHelper.getContextString(form.getContext(), StringIds.IDS_CONTACT_LIST_PHONE_NUMBER));
		}
	}
}
