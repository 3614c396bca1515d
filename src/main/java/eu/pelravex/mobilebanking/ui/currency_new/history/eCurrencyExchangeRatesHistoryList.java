/*
 * Activity version of the history list. Its controller, CurrencyExchangeRatesHistoryListState,
 * supplies the currency for the title. The filter menu item and a Back key release both close the
 * window by sending a FinishWindowMessage to the list controller, and failures go to
 * ErrorReporter.
 */
package eu.pelravex.mobilebanking.ui.currency_new.history;

import app.history2.HistoryRecord;
import app.resources.AttrIds;
import app.resources.StringIds;
import app.util.ResourceHelper;

import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.ActivityCountGate;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingExtendList;

/**
 * Historia kursow walutowych - widok listy.
 */
public class eCurrencyExchangeRatesHistoryList extends eMobileBankingExtendList
{

    @Override
    protected final String getEmptyText()
    {
        // Shown when the list has no rows.
        return ResourceHelper.getContextString( this, StringIds.IDS_CURR_ARCHIVE_EMPTY_LIST );
    }

    @Override
    protected final void onStateChanged( BuildReason reason )
    {
        super.onStateChanged( reason );

        CurrencyExchangeRatesHistoryListState state = (CurrencyExchangeRatesHistoryListState) this.getListScreen();

        HistoryRecord instance = state.getSelectedCurrency();
        // For index 1 and code "EUR" the title argument is "1 EUR".
        setTitle( String.format( ResourceHelper.getFormattedString( StringIds.IDS_CURR_ARCHIVE_FORM_TITLE,
                new String[] { instance.getIndex() + " " + instance.getCodeValue() } ) ) );
    }

    @Override
    protected final void onViewRefresh( boolean pendingUpdate )
    {
        super.onViewRefresh( pendingUpdate );
    }

    @Override
    public final int getWindowId()
    {
        return -118;
    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu )
    {
        menu.add( 1, Menu.FIRST + 1, Menu.NONE, StringIds.IDS_CURR_ARCHIVE_FIND_MENU_LABEL ).setIcon(
                ResourceHelper.getThemeResourceId( this, AttrIds.ic_menu_option_filter ) );
        // Returning true lets the menu be shown.
        return true;
    }

    @Override
    public boolean onKeyUp( int keyCode, KeyEvent event )
    {
        boolean result = false;
        // Only a Back release whose press was tracked and not canceled is consumed; every other
        // key goes to the superclass.
        if( keyCode == KeyEvent.KEYCODE_BACK && event.isTracking() && !event.isCanceled() )
        {
            try
            {
                // This close passes an ActivityCountGate, whereas the menu-item close does not.
                getListScreen().sendMessage( new FinishWindowMessage( CloseReason.Not_Defined, new ActivityCountGate() ) );
            }
            catch( Exception e )
            {
                ErrorReporter.showError( e, 5673 );
            }
            result = true;
        }
        else
        {
            result = super.onKeyUp( keyCode, event );
        }
        return result;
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
                ErrorReporter.showError( e, 5674 );
            }

            result = true;
        }

        return result;
    }
}
