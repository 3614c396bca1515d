package app.nearby2;

import com.actionbarsherlock.view.MenuItem;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;

/**
 *  This will be executed on the action view menu item click
 */
final class MenuItemClickHandler implements MenuItem.OnMenuItemClickListener
{
	final NearestObjectsFragment fragment;
	
	MenuItemClickHandler(NearestObjectsFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem menuItem) 
	{
		// Close the model
		NearestObjectsList presenter = (NearestObjectsList)fragment.getModel();
		// Closing with this reason is how the host tells the map request apart from a normal
		// close.
		presenter.closeWithReason(CloseReason.Closed_By_Developer);
		
		return true;
	}
}
