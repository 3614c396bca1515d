/*
 * Paged list screen for search results, whose controller is a SearchResultListModel; several
 * overrides cast getListScreen() to that model to reopen the search form or read its control list.
 * Back reopens the search form instead of leaving. A cancelled child result closes the list.
 * Picking a result row hands its id and the model's control list back to the caller with result
 * code 1000 and then asks the window to finish. Only the options menu feature is enabled.
 */
package eu.pelravex.mobilebanking.ui.dynamicform.templates.searchengine.resultlist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import app.config4.SearchConfig;

import searchdata.ResultItem;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.list.ListFeature;
import eu.pelravex.mobilebanking.ui.list.PagedListActivity;

public class SearchResultListFragment extends PagedListActivity
{

    @Override
    public final void onResultReceived(int requestCode, int resultCode, Intent data)
    {
        // A cancelled child result also closes this list, with a cancel reason; any other result
        // goes to the base handling.
        if (resultCode == Activity.RESULT_CANCELED)
        {
            getListScreen().closeWithReason(CloseReason.Cancel_Button_Clicked);
        }
        else
            super.onResultReceived(requestCode, resultCode, data);
    }

	@Override
	protected final boolean isFeatureEnabled(ListFeature feature) {
        // Every feature except OPTIONS_MENU is reported as disabled.
        switch (feature) {
		case OPTIONS_MENU:
            return true;
		default:
            return false;
		}
	}
    
    @Override
    public final int getWindowId()
    {
    	// Same id as the model's WindowDescription and the eSearchEngineResultList screen.
    	return -1501;
    }
    
    /**
     * Back does not close the screen; it sends the user to the search form through the model.
     */
    @Override
    public final void onBack()
    {
       ((SearchResultListModel)getListScreen()).requestSearchResults();
    }
    
    @Override
    public final boolean isDismissible()
    {
        return true;
    }

    @Override
    public final boolean isSubActionBarVisible()
    {
        // With search enabled the sub action bar is shown; otherwise the base setting applies.
        if (((SearchConfig) eMobileBankingApp.getModules().get(SearchConfig.searchConfigName)).isSearchEnabled())
            return true;
        else
            return super.isSubActionBarVisible();
    }

    @Override
    protected BaseController createController(Bundle lastSavedState)
    {
        // The model reads its search parameter, control list and filter strings from this bundle
        // in its constructor.
        return new SearchResultListModel(lastSavedState);
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void onItemClick(AdapterView l, View v, int position, long id)
    {
        Object o = l.getItemAtPosition(position);
        
        if (o instanceof ResultItem)
        {
            String controlId = ((ResultItem) o).getId();
            String controlList = ((SearchResultListModel)getListScreen()).getControlList();
            // Without a control list the choice has nowhere to go, so the click does nothing.
            if (controlList != null)
            {
                Intent data = new Intent();
                data.putExtra("CONTROL_ID", controlId);
                data.putExtra("CONTROL_LIST", controlList);
                
                
                // Result code 1000 with CONTROL_ID and CONTROL_LIST is set before the finish
                // message is sent, so the caller receives the chosen row.
                setResult(1000, data);
                
                try
                {
                    getListScreen().sendMessage(new FinishWindowMessage(CloseReason.Closed_By_Developer));
                }
                
                catch (Exception e)
                {
                    // A failure while sending the finish message is shown with code 5686, and the
                    // result already set stays in place.
                    ErrorReporter.showError(e, 5686);
                }
            }
        }
    }
}
