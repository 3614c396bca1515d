package app.dialog2;

import android.content.DialogInterface;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;

final class UpdatePlayServicesListener implements DialogInterface.OnClickListener {

	final PlayServicesMapActivity activity;



	UpdatePlayServicesListener(PlayServicesMapActivity pActivity)
	{
		activity = pActivity;
	}



	@Override
	public final void onClick(DialogInterface pDialog, int pWhich)
	{
		// The pending flag is cleared first so the check can run again after the reload.
		activity.clearPlayServicesPending();

		// The positive button reloads the module; any other button closes the window.
		if (pWhich == DialogInterface.BUTTON_POSITIVE)
		{
			AppModule modul = (AppModule)activity.getView();
			modul.reload();
		}
		else
		{
			activity.closeWithReason(CloseReason.Closed_By_Developer);
		}
	}

}
