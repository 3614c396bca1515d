/*
 * Handles clicks on the balance summary's right arrow: it sets the left-sliding animations owned
 * by eAccountListFragment, then advances the flipper to the next total.
 */
package eu.pelravex.mobilebanking.ui.account;

import android.view.View;

final class NextClickListener implements View.OnClickListener
{
	final eAccountListFragment fragment;
	
	NextClickListener(eAccountListFragment c)
	{
		fragment = c;
	}
	
	@Override
	public final void onClick( View v )
	{
		fragment.balanceFlipper.setInAnimation( fragment.slideInLeft );
		fragment.balanceFlipper.setOutAnimation( fragment.slideOutLeft );
		fragment.balanceFlipper.showNext();
	}
}
