/*
 * Handles the location-disabled dialog: the positive button dismisses it and opens the system
 * location source settings through the map's activity context, the negative button only dismisses
 * it, and other buttons do nothing.
 */
package app.dialog2;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

final class LocationSettingsListener implements DialogInterface.OnClickListener {

	final MapActivity mapActivity;



	LocationSettingsListener(MapActivity pMapActivity)
	{
		mapActivity = pMapActivity;
	}



	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		switch (which)
		{
			case DialogInterface.BUTTON_POSITIVE:
			{
				dialog.dismiss();
				Intent intent = new Intent(
						Settings.ACTION_LOCATION_SOURCE_SETTINGS);
				mapActivity.getActivityContext().getContext().startActivity(intent);

				break;
			}
			case DialogInterface.BUTTON_NEGATIVE:
			{
				dialog.dismiss();
				break;
			}
		}
	}

}
