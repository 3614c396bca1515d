/*
 * Controller for the history list: it loads pages of rates for one currency between two dates and
 * turns each row into a list item. The constructor reads the currency and dates from the Bundle,
 * then queues an "ES" PackageKey keyed by the currency code, with page "1" and both dates.
 * readPage keeps the schema of an arriving EarningsTable, and populate converts it into a header
 * row plus one ExchangeHistoryItem per data row. onRefresh and loadPage rewrite the values of the
 * same request with another page number and resubmit it through ClientSession.
 */
package eu.pelravex.mobilebanking.ui.currency_new.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.history2.HistoryRecord;
import app.offline.Page;
import app.offline.PackageKey;
import app.query.QueryCollection;
import app.resources.AttrIds;
import app.resources.StringIds;
import app.util.DateFormatter;
import app.util.ResourceHelper;

import client.ClientSession;

import earnings.EarningsSchema;
import earnings.EarningsSnapshot;
import earnings.EarningsTable;

import gridmodel.ExchangeHistoryItem;
import gridmodel.FourTextItem;

import menu.WindowDescription;

import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.list.PagedListPage;

import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Stan listy
 */
public final class CurrencyExchangeRatesHistoryListState extends PagedListPage
{

    /**
     * Rows of the last table read; null until readPage receives an EarningsTable, and populate
     * adds nothing while it is null.
     */
    private EarningsSchema schema;
    
    /**
     * Waluta, której historia jest wyswietlona.
     */
    private HistoryRecord selectedCurrency;
    /**
     * Key of the "ES" request.
     */
    private String currencyCode;
    
    /**
     * Data poczaktkowa.
     */
    private Date dateFrom;
    
    /**
     * Data koncowa.
     */
    private Date dateTo;

    public CurrencyExchangeRatesHistoryListState( Bundle argument )
    {
        super();
        selectedCurrency = (HistoryRecord) argument.getSerializable( "SELECTED_CURRENCY_INSTANCE_INDEX" );
        // Throws if the Bundle carries no currency, so every launcher must put one under this key.
        currencyCode = selectedCurrency.getCodeValue();
        
        dateFrom = (Date) argument.getSerializable( "DATE_FROM_INDEX" );
        dateTo = (Date) argument.getSerializable( "DATE_TO_INDEX" );
        
        request = new PackageKey( "ES", currencyCode );
        // Values are page, from and to. The fixed pattern with Locale.UK keeps the request text
        // independent of the device locale.
        request.setValues( "1", DateFormatter.format( dateFrom, "yyyy-MM-dd HH:mm:ss", Locale.UK ), DateFormatter.format( dateTo, "yyyy-MM-dd HH:mm:ss", Locale.UK ) );
        loader.enqueue( request );
    }

    @Override
    public final Intent createIntent( Context context )
    {
        return new Intent( context, eCurrencyExchangeRatesHistoryList.class );
    }
    
    @Override
    protected final void populate( List list )
    {
        if( schema != null )
        {
            Context context = getActivityContext().getContext();
            // The header is added before the data rows, so any populated list starts with column
            // titles.
            FourTextItem header = new FourTextItem( context );
            header.setText1( ResourceHelper.getString( StringIds.IDS_CURR_EXCHANGE_RATE_DATE ) );
            header.setText2( ResourceHelper.getString( StringIds.IDS_CURR_ARCHIVE_BUY ) );
            header.setText3( ResourceHelper.getString( StringIds.IDS_CURR_ARCHIVE_SELL ) );
            header.setText4( ResourceHelper.getString( StringIds.IDS_CURR_ARCHIVE_NBP ) );

            list.add( header );

            for( int i = 0; i < schema.size(); i++ )
            {
                EarningsSnapshot jsonExchangeItem = (EarningsSnapshot) schema.getRow( i );

                ExchangeHistoryItem rate = new ExchangeHistoryItem( context, jsonExchangeItem );
                // The shown date uses the app's configured format, unlike the fixed format sent in
                // the request.
                rate.setDate( app.config4.DateFormatter.getDateFormat().format( jsonExchangeItem.getDate() ) );
                // Buy is taken from the lower bound, sell from the upper bound, and the fourth
                // column from the threshold.
                rate.setPurchase( jsonExchangeItem.getLowerBound() );
                rate.setSell( jsonExchangeItem.getUpperBound() );
                rate.setAverage( jsonExchangeItem.getThreshold() );

                // alternating row backgrounds
                if( i % 2 == 0 )
                {
                    // Data row 0 gets currency_item_button1, row 1 gets button2, row 2 gets
                    // button1 again; the header is not counted.
                    rate.setBackground( ResourceHelper.getThemeDrawable( getContext(), AttrIds.currency_item_button1 ) );
                }
                else
                {
                    rate.setBackground( ResourceHelper.getThemeDrawable( getContext(), AttrIds.currency_item_button2 ) );
                }

                list.add( rate );
            }
        }
    }
    
    @Override
    public final void readPage( Page result ) throws CodedException
    {
        if( result instanceof EarningsTable )
        {
            // A page of another type leaves any earlier schema in place.
            schema = ((EarningsTable) result).getSchema();
        }
        // Because an earlier schema is kept, this error is raised only when no table has been read
        // at all.
        if( schema == null )
        {
            ErrorReporter.throwCodedError( 1, 219L );
        }
    }
    
    @Override
    public final void onRefresh( boolean withNewParams )
    {
        try
        {
            if( request != null )
            {
                // Defaults to "1"; when getStart returns Integer.MIN_VALUE the default stays,
                // while a start of 21 sends "21".
                String page = "1";
                if( getPage() != null )
                {
                    if( getPage().getStart() != Integer.MIN_VALUE )
                    {
                        page = String.valueOf( getPage().getStart() );
                    }
                }
                // A search with new parameters sends only page and query, replacing the date
                // values on the request.
                if( withNewParams && searchQuery != null )
                {
                    request.setValues( page, searchQuery );
                }
                else
                {
                    request.setValues( page, DateFormatter.format( dateFrom, "yyyy-MM-dd HH:mm:ss", Locale.UK ), DateFormatter.format( dateTo,
                            "yyyy-MM-dd HH:mm:ss", Locale.UK ) );
                }
                // Any Throwable is caught, so a failed refresh shows an error instead of
                // propagating.
                ClientSession.getInstance().applyUpdate( loader.getQuery(), withNewParams );
            }
        }
        catch( Throwable e )
        {
            ErrorReporter.showError( e, 607 );
        }
    }
    
    @Override
    protected final void loadPage( int pageNumber )
    {
        // The dates are written again every time, overwriting search values that onRefresh may
        // have set.
        request.setValues( Integer.toString( pageNumber ), DateFormatter.format( dateFrom, "yyyy-MM-dd HH:mm:ss", Locale.UK ),
                DateFormatter.format( dateTo, "yyyy-MM-dd HH:mm:ss", Locale.UK ) );
        // Unlike onRefresh, this sends a new collection holding only this request, with the
        // controller as its listener.
        QueryCollection collection = new QueryCollection();
        collection.insertItem( request );
        collection.setListenerOnly( getController() );
        ClientSession.getInstance().applyUpdate( collection );
    }

    @Override
    public final WindowDescription createDataSource()
    {
        return new WindowDescription( 0 );
    }

    /**
     * @return the selectedCurrency
     */
    public final HistoryRecord getSelectedCurrency()
    {
        return this.selectedCurrency;
    }
}
