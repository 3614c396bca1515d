/*
 * Handles clicks on the balance summary's left arrow: it sets the right-sliding animations owned
 * by eAccountListFragment, then moves the flipper back to the previous total.
 */
package eu.pelravex.mobilebanking.ui.account;

import android.view.View;

final class PreviousClickListener implements View.OnClickListener
{
	final eAccountListFragment fragment;

	PreviousClickListener(eAccountListFragment c)
	{
		fragment = c;
	}
	
	@Override
	public final void onClick( View v )
	{
		fragment.balanceFlipper.setInAnimation( fragment.slideInRight );
		fragment.balanceFlipper.setOutAnimation( fragment.slideOutRight );
		fragment.balanceFlipper.showPrevious();
	}
}
