/*
 * When the start dialog is cancelled, shows a short toast with the communication-cancel text and
 * asks the form's controller to cancel a running download.
 */
package eu.pelravex.mobilebanking.ui.access;

import android.content.DialogInterface;
import android.widget.Toast;

import app.resources.StringIds;
import app.util.ResourceHelper;

final class StartDialogCancelListener implements DialogInterface.OnCancelListener {
	final eStartDialogForm form;

	StartDialogCancelListener(eStartDialogForm estartdialogform) {
		form = estartdialogform;
	}

	@Override
	public final void onCancel(DialogInterface arg0) {
		String t = ResourceHelper.getString(StringIds.IDS_COMMUNICATION_CANCEL);
		Toast.makeText(form, t, Toast.LENGTH_SHORT).show();
		form.getFormController().cancelDownload();
	}
}
