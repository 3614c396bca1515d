/*
 * Forwards any click on its view to showOnMap() on the details fragment, which sets a show-on-map
 * result and closes the window.
 */
package mapdetails;

import android.view.View;

final class ShowOnMapClickListener
	implements View.OnClickListener
{
	final MapDetailsFragment fragment;

	ShowOnMapClickListener( final MapDetailsFragment fragment )
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick( final View view )
	{
		this.fragment.showOnMap();
	}
}
