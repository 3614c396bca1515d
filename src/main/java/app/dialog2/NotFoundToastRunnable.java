/*
 * Shows the address-not-found toast on the host activity; GeocodeRunnable posts it to the UI
 * thread when a search returns no results.
 */
package app.dialog2;

import android.widget.Toast;

import app.resources.StringIds;

final class NotFoundToastRunnable
	implements Runnable
{
	final GeocodeRunnable geocodeTask;

	NotFoundToastRunnable( final GeocodeRunnable geocodeTask )
	{
		this.geocodeTask = geocodeTask;
	}

	@Override
	public final void run()
	{
		Toast.makeText( this.geocodeTask.searchTask.host.getActivity(), StringIds.IDS_MAPS_ADDRESS_NOT_FOUND, Toast.LENGTH_SHORT )
			.show();
	}
}
