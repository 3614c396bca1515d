/*
 * Fragment showing one currency's rate history as a paged list. Its controller is a
 * CurrencyExchangeRatesHistoryListState built from the Bundle that ApplyFilterClickListener fills.
 * buildContent titles the screen with the currency's index and code. The filter menu entry closes
 * this window by sending a FinishWindowMessage to the list controller.
 */
package eu.pelravex.mobilebanking.ui.currency_new.history;

import android.os.Bundle;

import app.history2.HistoryRecord;
import app.resources.AttrIds;
import app.resources.StringIds;
import app.util.ResourceHelper;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.list.PagedListActivity;

/**
 * Historia kursow walutowych - widok listy.
 */
public class CurrencyExchangeRatesHistoryListScreen extends PagedListActivity
{

    @Override
    protected final String getEmptyText()
    {
        // Shown when the list has no rows.
        return ResourceHelper.getString( StringIds.IDS_CURR_ARCHIVE_EMPTY_LIST );
    }

    @Override
    protected final void onViewRefresh( boolean pendingUpdate ) throws CodedException
    {
        super.onViewRefresh( pendingUpdate );
    }

    @Override
    protected final BaseController createController( Bundle argument )
    {
        return new CurrencyExchangeRatesHistoryListState( argument );
    }

    @Override
    protected final void buildContent( BuildReason reason ) throws CodedException
    {
        super.buildContent( reason );

        CurrencyExchangeRatesHistoryListState state = (CurrencyExchangeRatesHistoryListState) getListScreen();

        // The state's constructor already called getCodeValue on this record, so it is non-null by
        // the time the title is built.
        HistoryRecord instance = state.getSelectedCurrency();

        // The title argument joins index and code with a space; for example, index 1 and code
        // "EUR" give "1 EUR".
        setTitleText( String.format( ResourceHelper.getFormattedString( StringIds.IDS_CURR_ARCHIVE_FORM_TITLE,
                new String[] { instance.getIndex() + " " + instance.getCodeValue() } ) ) );
    }

    @Override
    public final int getWindowId()
    {
        return -118;
    }

    @Override
    public void onCreateOptionsMenu( Menu menu, MenuInflater inflater )
    {
        // The item id Menu.FIRST + 1 is the one onOptionsItemSelected checks for.
        menu.add( 1, Menu.FIRST + 1, Menu.NONE, StringIds.IDS_CURR_ARCHIVE_FIND_MENU_LABEL ).setIcon(
                ResourceHelper.getThemeResourceId( getActivity(), AttrIds.ic_menu_option_filter ) );
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item )
    {
        boolean result = false;
        // Other items return false, so they are left to other handlers.
        if( item.getItemId() == Menu.FIRST + 1 )
        {
            try
            {
                getListScreen().sendMessage( new FinishWindowMessage( CloseReason.Not_Defined ) );
            }
            catch( Exception e )
            {
                // Failures are reported rather than thrown, and the item still counts as handled.
                ErrorReporter.showError( e, 5674 );
            }
            result = true;
        }
        return result;
    }
}
