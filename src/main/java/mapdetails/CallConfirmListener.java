/*
 * Dialog callback for the call confirmation that callPhone shows. On the positive button (-1,
 * DialogInterface.BUTTON_POSITIVE) it dials the stored number; any other button does nothing.
 */
package mapdetails;

import app.util.CommunicationActions;

import android.content.DialogInterface;

final class CallConfirmListener implements DialogInterface.OnClickListener {
	final ObjectDetailsActivity activity;
	final String phone;

	CallConfirmListener(ObjectDetailsActivity activity, String phone) {
		super();
		this.activity = activity;
		this.phone = phone;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which == -1) {
			CommunicationActions.call(activity.getActivityContext()
					.getContext(), phone);
		}
	}
}
