package app.dialog2;

import android.content.DialogInterface;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;

final class InstallPlayServicesListener implements DialogInterface.OnClickListener {

	final PlayServicesMapActivity activity;



	InstallPlayServicesListener(PlayServicesMapActivity pActivity)
	{
		activity = pActivity;
	}



	@Override
	public final void onClick(DialogInterface pDialog, int pWhich)
	{
		// The pending flag is cleared before acting so that a later checkPlayServices can prompt
		// again.
		activity.clearPlayServicesPending();

		// The positive button opens the store page of the services; any other button closes the
		// window.
		if (pWhich == DialogInterface.BUTTON_POSITIVE)
		{
			OnlineMapActivity modul = (OnlineMapActivity)activity.getView();
			modul.openPlayServicesMarket();

		}
		else
		{
			activity.closeWithReason(CloseReason.Closed_By_Developer);
		}
	}

}
