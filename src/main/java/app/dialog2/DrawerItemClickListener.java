/*
 * Handles a tap on a drawer row by looking up the branch at that row in the controller's branch
 * list, closing the drawer and opening a window for that branch id.
 */
package app.dialog2;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import app.map.location.MapPointRecord;

import eu.pelravex.base.system.exceptions.ErrorReporter;

final class DrawerItemClickListener
	implements AdapterView.OnItemClickListener
{
	final MapFragment host;

	DrawerItemClickListener( final MapFragment mapFragment )
	{
		this.host = mapFragment;
	}

	@Override
	public final void onItemClick( final AdapterView parent, final View view, final int position,
		final long id )
	{
		try
		{
			final MapActivity controller = (MapActivity)this.host.getController();
			final List branchRecords = controller.getBranches();
			// The row position is used directly as the index into getBranches(), so that list must
			// keep the same order as the adapter rows; a position past its end throws and ends in
			// the catch below.
			final MapPointRecord branchRecord = (MapPointRecord)branchRecords.get( position );
			final String branchId = branchRecord.getId();

			this.host.drawer.close();
			this.host.launchWindow( branchId );
		}
		catch ( Exception error )
		{
			ErrorReporter.showError( error, 5385 ); // DrawerItemClickListener.onItemClick()
		}
	}
}
