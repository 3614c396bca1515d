/*
 * Forwards any click on its view to findRoute() on the details fragment, which sets a find-route
 * result and closes the window.
 */
package mapdetails;

import android.view.View;

final class FindRouteClickListener
	implements View.OnClickListener
{
	final MapDetailsFragment fragment;

	FindRouteClickListener( final MapDetailsFragment fragment )
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick( final View view )
	{
		this.fragment.findRoute();
	}
}
