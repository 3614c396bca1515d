/*
 * Starts an SMS to the configured number with the configured message body after the positive
 * button of ContactFormView's dialog is pressed.
 */
package eu.pelravex.mobilebanking.ui.contact;

import app.resources.StringIds;
import app.util.CommunicationActions;
import app.util.ResourceHelper;

import android.content.DialogInterface;

final class ContactSmsDialogListener implements DialogInterface.OnClickListener {
	final ContactFormView form;

	ContactSmsDialogListener(ContactFormView form) {
		this.form = form;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			// The number is looked up with the fragment's context, while the body comes from
			// getString without a context.
			CommunicationActions.sendSms(form.getContext(), ResourceHelper.getContextString(form.getContext(), StringIds.IDS_CONTACT_LIST_SMS_NUMBER), ResourceHelper.getString(StringIds.IDS_CONTACT_LIST_SMS_VALUE));
		}
	}
}
