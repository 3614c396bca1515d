/*
 * Stores the user's answer to the location consent question in the session, with positive meaning
 * allowed and any other button meaning denied, then asks the map fragment, if attached, to
 * schedule a refresh; errors are reported with code 5034.
 */
package app.dialog2;

import android.content.DialogInterface;

import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

final class PermissionDialogListener implements DialogInterface.OnClickListener {

	final MapActivity mapActivity;



	PermissionDialogListener(MapActivity pMapActivity)
	{
		mapActivity = pMapActivity;
	}



	@Override
	public final void onClick(DialogInterface pDialog, int pWhich)
	{
		try
		{
			if (pWhich == DialogInterface.BUTTON_POSITIVE)
			{
				eMobileBankingApp.getSession().setLocationAllowed(true);
			}
			else
			{
				eMobileBankingApp.getSession().setLocationAllowed(false);
			}

			MapFragment mapFragment = (MapFragment) mapActivity.getActivityContext();

			if(mapFragment != null)
			{
				mapFragment.scheduleRefresh();
			}
		}
		catch (Exception ex)
		{
			ErrorReporter.showError(ex, 5034);
		}
	}

}
