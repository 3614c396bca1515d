/*
 * Dialog opened by ResetClickListener. It keeps that listener as owner, so DismissClickListener
 * can reach the settings fragment through owner.owner.
 */
package app.settings;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import ui.dialog.BaseLayoutDialog;
import eu.pelravex.mobilebanking.R;

final class ResetDialog extends BaseLayoutDialog {
	final ResetClickListener owner;
	
	ResetDialog(ResetClickListener resetClickListener, Context c) {
		super(c);
		this.owner = resetClickListener;
	}
	
	/**
	 * Hides the OK button, which leaves Cancel as the only button. Cancel dismisses the dialog and
	 * opens the about screen.
	 */
	@Override
	public final void onContentReady() {
		((Button) findViewById(R.id.eDialogView_btnOk)).setVisibility(View.GONE);
		((Button) findViewById(R.id.eDialogView_btnCancel)).setOnClickListener(new DismissClickListener(this));
	}
}
