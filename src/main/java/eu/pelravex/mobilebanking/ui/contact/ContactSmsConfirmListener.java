package eu.pelravex.mobilebanking.ui.contact;

import app.resources.StringIds;
import app.util.CommunicationActions;
import app.util.ResourceHelper;

import android.content.DialogInterface;

/**
 * Sends the configured SMS body to the configured number after a positive confirmation.
 */
final class ContactSmsConfirmListener implements DialogInterface.OnClickListener {
	final eContactForm form;

	ContactSmsConfirmListener(eContactForm form) {
		this.form = form;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			// The number is resolved with the form as context, while the body is resolved through
			// getString.
			CommunicationActions.sendSms(form, ResourceHelper.getContextString(form, StringIds.IDS_CONTACT_LIST_SMS_NUMBER), ResourceHelper.getString(StringIds.IDS_CONTACT_LIST_SMS_VALUE));
		}
	}
}
