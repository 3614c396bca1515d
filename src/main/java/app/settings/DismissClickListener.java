/*
 * Cancel handler for ResetDialog. It dismisses the dialog, then reaches the settings fragment
 * through the owner chain and shows the about screen.
 */
package app.settings;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
	final ResetDialog dialog;
	DismissClickListener(ResetDialog dlg) {dialog = dlg;}
	@Override
	public final void onClick(View view) {
		dialog.dismiss();
		dialog.owner.owner.showAbout();
	}	
}
