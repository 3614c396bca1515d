/*
 * Screen that lists the nearest map objects, with NearestObjectsList as its model. Its window id,
 * 7206, is the same id the model uses for its data source. The map config service is created in
 * onCreate and decides later whether a show-on-map action is added to the options menu. Results
 * coming back from a launched window are handled in onResultReceived: a chosen map action is
 * passed on as this screen's result before the window is closed, and a new filter is given to the
 * model.
 */
package app.nearby2;

import app.config.map.MapActivityConfig;
import app.resources.DrawableIds;
import app.resources.StringIds;
import app.util.ResourceHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.list.AbstractMenuListFragment;
import eu.pelravex.mobilebanking.ui.onlinemap.SearchState;

import mapfilter.FilterParams;

import services.ServiceLocator;

public class NearestObjectsFragment extends AbstractMenuListFragment
{
	//------------------------------------------------------------------------------------
    // Constants
    //------------------------------------------------------------------------------------

	private static final String MAP_ACTION_TAG = "MAP_OBJECT_ACTION_TAG"; 
	
	// Extra holding the applied filter
	
	private static final String MAP_FILTER_TAG = "MAP_OBJECT_FILTER_TAG";
	
	//------------------------------------------------------------------------------------
    // Private data
    //------------------------------------------------------------------------------------
	
	MapActivityConfig mapService;
	
	//------------------------------------------------------------------------------------
    // Public properties
    //------------------------------------------------------------------------------------

	@Override
	public final int getWindowId() 
	{
		// Matches the WindowDescription id built in NearestObjectsList.createDataSource.
		return 7206;
	}
 		
	//------------------------------------------------------------------------------------
	// Lifecycle
	//------------------------------------------------------------------------------------
	
    /** {@inheritDoc} */
	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		// Assigned before the base onCreate runs, since onCreateOptionsMenu reads mapService and
		// would fail if it were still null.
		mapService = ServiceLocator.createService(MapActivityConfig.class);
		
		super.onCreate(savedInstanceState);
	}
	
	@Override
    protected final synchronized void onViewRefresh(boolean smallListener) throws CodedException 
    {	
    	// Runs the base refresh first and then sets the list title on every refresh.
    	super.onViewRefresh(smallListener);
    	
    	setTitleText((CharSequence) getString(StringIds.IDS_NEAREST_OBJECTS_LIST));
    }
	
    //------------------------------------------------------------------------------------
    // Overrided methods
    //------------------------------------------------------------------------------------
	
	@Override
	protected final BaseController createController(Bundle savedInstanceData) {
		
		// The model is rebuilt from the saved bundle each time the controller is created.
		return new NearestObjectsList(savedInstanceData);
	}
	
    /** {@inheritDoc} */
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
		super.onCreateOptionsMenu(menu, inflater);
		
		// The show-map action exists only when the drawer config is enabled; its handler closes
		// the model with Closed_By_Developer.
		if (mapService.getDrawer().isEnabled())
		{
			// Only add the Show on map option if the config enables it
			MenuItem menuItem = menu.add(getString(StringIds.IDS_MAPS_SHOW_MAP));
	        menuItem.setIcon(ResourceHelper.getThemeResourceId(getActivity(),
	        		DrawableIds.ic_map_nearest_tomap));
	        menuItem.setOnMenuItemClickListener(new MenuItemClickHandler(this));
	        // Always shown in the action bar, never moved into the overflow menu.
	        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		}
    }

    /** {@inheritDoc} */
	@Override
	public void onResultReceived(int requestCode, int resultCode, Intent data) {
		
        // With null data both branches are skipped, but the base class still receives the result.
        if (data != null) {
    		// The received SearchState is put into a new intent under the same key and set as this
    		// screen's result, then the model is told to finish the window; any failure, such as a
    		// wrong extra type, is reported with code 5713.
    		if (data.hasExtra(MAP_ACTION_TAG)) {
                try {
                    SearchState r = (SearchState)data.getSerializableExtra(MAP_ACTION_TAG);
                    // Pass the selected action on as the result
                    Intent intent = new Intent();
                    intent.putExtra(MAP_ACTION_TAG, r);
                    setResult(Activity.RESULT_FIRST_USER, intent);
                    // Close the panel
    				NearestObjectsList presenter = (NearestObjectsList)getModel();
    				presenter.sendMessage(new FinishWindowMessage(CloseReason.Not_Defined));
                } catch (Exception ex) {
                	ErrorReporter.showError(ex, 5713);
                }
            } 
            
            // Apply filter action
    		if (data.hasExtra(MAP_FILTER_TAG)) {
                // This check runs separately from the action branch, so one intent can carry both
                // an action and a filter.
                FilterParams newFilter =
                        (FilterParams)data.getSerializableExtra(MAP_FILTER_TAG);
                
    			// Inform the model about the new filter parameters
        		NearestObjectsList presenter = (NearestObjectsList)getModel();
        		// The model saves the filter and copies its category and service values into its
        		// package key.
        		presenter.setFilter(newFilter);
        	}
         }
       // Called in every case, after the extras have been handled.
       super.onResultReceived(requestCode, resultCode, data);
    }
}
