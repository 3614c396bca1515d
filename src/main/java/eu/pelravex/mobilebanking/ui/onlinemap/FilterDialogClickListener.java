/*
 * Dialog button listener holding an eMapFilterEditForm; its onClick runs no code for any button.
 */
package eu.pelravex.mobilebanking.ui.onlinemap;

import android.content.DialogInterface;

final class FilterDialogClickListener implements DialogInterface.OnClickListener {
	final eMapFilterEditForm form;

	FilterDialogClickListener(final eMapFilterEditForm form) {
		super();
		this.form = form;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
	}
}
