/*
 * Deferred address search: when run, it posts a GeocodeRunnable carrying this task's map fragment
 * and query onto the UI thread, and any failure goes to ErrorReporter.
 */
package app.dialog2;

import eu.pelravex.base.system.exceptions.ErrorReporter;

final class AddressSearchRunnable
	implements Runnable
{
	final MapFragment host;
	final String query;

	AddressSearchRunnable( final MapFragment mapFragment, final String searchQuery )
	{
		this.host = mapFragment;
		this.query = searchQuery;
	}

	@Override
	public final void run()
	{
		try
		{
			this.host.getActivity().runOnUiThread( new GeocodeRunnable( this ) );
		}
		catch ( Exception error )
		{
			ErrorReporter.showError( error, 5390 ); // AddressSearchRunnable.run()
		}
	}
}
