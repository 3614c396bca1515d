/*
 * Retries the hello login when the neutral button of the inactivity notice is pressed; any other
 * button leaves the dialog untouched.
 */
package eu.pelravex.mobilebanking.ui.access.hello;

import android.content.DialogInterface;

final class RetryClickListener implements DialogInterface.OnClickListener {
	final HelloBankingActivity owner;

	RetryClickListener(HelloBankingActivity owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_NEUTRAL) {
			dialog.dismiss();
			owner.requestLogin();
		}
	}
}
