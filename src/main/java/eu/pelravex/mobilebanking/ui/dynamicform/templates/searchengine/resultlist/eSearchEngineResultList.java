/*
 * Activity that shows the search result list; the model's createIntent points here. Refresh and a
 * search button are enabled. The search button reopens the search form through
 * SearchResultListModel.requestSearchResults, and so does menu item 2 when the base class does not
 * handle it. Picking a result row returns its id and the model's control list with result code
 * 1000 and then finishes the window, the same way as SearchResultListFragment.
 */
package eu.pelravex.mobilebanking.ui.dynamicform.templates.searchengine.resultlist;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import searchdata.ResultItem;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingExtendList;

public class eSearchEngineResultList extends eMobileBankingExtendList
{
    @Override
    protected final boolean isRefreshEnabled()
    {
        return true;
    }

    @Override
    public final int getWindowId()
    {
    	return -1501;
    }

    @Override
    protected final boolean hasSearchButton()
    {
        return true;
    }

    @Override
    protected final void onSearch()
    {
        ((SearchResultListModel)getListScreen()).requestSearchResults();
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
            // Clicks do nothing when the model holds no control list.
            if (controlList != null)
            {
                Intent data = new Intent();
                data.putExtra("CONTROL_ID", controlId);
                data.putExtra("CONTROL_LIST", controlList);
                
                // The chosen id and control list are set as the result before the finish message,
                // so they reach the caller.
                setResult(1000, data);
                
                try
                {
                    getListScreen().sendMessage(new FinishWindowMessage(CloseReason.Closed_By_Developer));
                }
                
                catch (Exception e)
                {
                    ErrorReporter.showError(e, 5686);
                }
            }
        }
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The base class sees the menu item first, and only an item it left unhandled is checked
        // for id 2.
        boolean superCall = super.onOptionsItemSelected(item);
        
        if (!superCall)
        {
            switch(item.getItemId())
            {
                // Item 2 reopens the search form and reports the item as handled. If that throws,
                // the error is shown with code 588, and the method falls through to return false.
                case 2:
                    try
                    {
                        ((SearchResultListModel)getListScreen()).requestSearchResults();
                        return true;
                    }
                    catch (Exception e)
                    {
                        ErrorReporter.showError(e, 588);
                    }
            }
        }
        
        return superCall;
    }
}
