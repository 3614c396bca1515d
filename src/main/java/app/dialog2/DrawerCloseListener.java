/*
 * Runs when the sliding drawer closes: it re-enables map interaction, empties the fragment's list
 * adapter and clears the dialogVisible flag that DrawerOpenListener sets.
 */
package app.dialog2;

import android.widget.SlidingDrawer;

final class DrawerCloseListener
	implements SlidingDrawer.OnDrawerCloseListener
{
	final MapFragment host;

	DrawerCloseListener( final MapFragment mapFragment )
	{
		this.host = mapFragment;
	}

	@Override
	public final void onDrawerClosed()
	{
		this.host.mapController.setEnabled( true );
		this.host.listAdapter.clear();

		this.host.dialogVisible = false;
	}
}
