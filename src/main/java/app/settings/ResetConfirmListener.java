/*
 * Handles the yes/no prompt shown when back is pressed in settings. Only the positive answer logs
 * out, through the fragment's click handler.
 */
package app.settings;

import android.content.DialogInterface;

final class ResetConfirmListener implements DialogInterface.OnClickListener {
	final SettingsFragment owner;
	
	ResetConfirmListener(SettingsFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// -1 is the positive button
		if (which == -1) {
			try {
				owner.clickHandler.logout();

			} catch(Exception e) {
				// A failed logout is reported through ErrorReporter with code 5005 instead of
				// propagating.
				eu.pelravex.base.system.exceptions.ErrorReporter.showError(e, 5005);
			}
		}
	}
}
