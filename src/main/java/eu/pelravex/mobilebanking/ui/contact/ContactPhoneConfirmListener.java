/*
 * Dials the configured contact phone number once the positive button of eContactForm's dialog is
 * pressed. The activity is the context for both the number lookup and the call.
 */
package eu.pelravex.mobilebanking.ui.contact;

import app.resources.StringIds;
import app.util.CommunicationActions;
import app.util.ResourceHelper;

import android.content.DialogInterface;

final class ContactPhoneConfirmListener implements DialogInterface.OnClickListener {
	final eContactForm form;

	ContactPhoneConfirmListener(eContactForm form) {
		this.form = form;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			CommunicationActions.call(form, ResourceHelper.getContextString(form, StringIds.IDS_CONTACT_LIST_PHONE_NUMBER));
		}
	}
}
