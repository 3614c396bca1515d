/*
 * Opens the configured social page in a browser when the positive button of eContactForm's
 * confirmation dialog is pressed. Any other button does nothing.
 */
package eu.pelravex.mobilebanking.ui.contact;

import app.resources.StringIds;
import app.util.ResourceHelper;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class ContactFacebookConfirmListener implements DialogInterface.OnClickListener {
	final eContactForm form;

	ContactFacebookConfirmListener(eContactForm form) {
		this.form = form;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + ResourceHelper.getContextString(form, StringIds.IDS_CONTACT_LIST_FACEBOOK_URL)));
			form.startActivity(intent);
		}
	}
}
