/*
 * Handler for the settings reset button. It opens a ResetDialog tied to this listener, with
 * dimming behind the window turned off.
 */
package app.settings;

import android.view.View;
import android.view.WindowManager;

import ui.dialog.BaseLayoutDialog;

final class ResetClickListener implements View.OnClickListener {
	final SettingsFragment owner;
	
	ResetClickListener(SettingsFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View view) {
		BaseLayoutDialog dialog = new ResetDialog(this, owner.getContext());

		WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
		// A value of 0.0f means no dimming. The attributes are written back before show() is
		// called.
		layoutParams.dimAmount = 0.0f;
		dialog.getWindow().setAttributes(layoutParams);
		dialog.show();
	}
}
