/*
 * Button handler for the rate-app dialog. The positive button opens the store page for this app's
 * package through a market URI, while the negative and neutral buttons do nothing.
 */
package eu.pelravex.mobilebanking.ui.access.dynamicstartdialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class RateAppDialogListener implements DialogInterface.OnClickListener {

	final DynamicStartDialogFragment fragment;

	RateAppDialogListener(DynamicStartDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			Uri uri = Uri.parse("market://details?id=" + fragment.getActivity().getPackageName());
			fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
			break;

		case DialogInterface.BUTTON_NEGATIVE:
			break;

		case DialogInterface.BUTTON_NEUTRAL:
			break;
		}
	}

}
