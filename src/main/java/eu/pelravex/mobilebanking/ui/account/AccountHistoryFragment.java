/*
 * Controls the paged transaction list of one account. handleNewBundle clears earlier state and
 * queues the history request, plus an account request when an account number is given. readPage
 * keeps the rows of each HistoryGroup page, and showForm looks up the account to fill accountName.
 * populate turns the rows into list items, with a date divider before each new day.
 */
package eu.pelravex.mobilebanking.ui.account;

import app.config4.DateFormatter;
import app.history.HistoryData;
import app.history.HistoryFields;
import app.history.HistoryGroup;
import app.offline.Page;
import app.offline.PackageKey;
import app.products.ServiceCalls;
import app.query.QueryCollection;
import util.BundleField;
import app.util.DateUtils;

import accountmodel.Account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.list.PagedListPage;

import gridmodel.DividerItem;

import java.util.Date;
import java.util.List;

import menu.WindowDescription;

public class AccountHistoryFragment extends PagedListPage
{
	// number of account
	@BundleField( key = "PARAMETR", required = false )
	protected String accountNumber;

	protected HistoryFields transactions;
	/**
	 * Built only in handleNewBundle, and only when accountNumber is set; showForm passes it to the
	 * account lookup.
	 */
	private PackageKey accountRequest;

	protected String accountName;

	protected String filter = "";

	/**
	 * Read and cleared by TransactionsHistoryFragment.buildContent, which opens the filter while
	 * it is set.
	 */
	protected boolean refreshNeeded = false;

	public AccountHistoryFragment( Bundle arguments )
	{
		super( arguments );
	}

	public final String getAccountNumber( )
	{
		return accountNumber;
	}

	public final boolean isRefreshNeeded( )
	{
		return refreshNeeded;
	}

	public final void clearRefreshNeeded( )
	{
		refreshNeeded = false;
	}

	public final String getAccountName( )
	{
		return accountName;
	}

	@Override
	public final Intent createIntent( Context context )
	{
		return null;
	}

	public void setFilter( String filter )
	{
		this.filter = filter;
	}

	@SuppressWarnings( "unchecked" )
	@Override
	protected void populate( List items )
	{
		// Nothing is added until readPage has stored rows.
		if( transactions != null )
		{
			ActivityContext activityContext = getActivityContext();
			int size = transactions.size();
			for( int i = 0; i < size; i++ )
			{
				HistoryData transaction = (HistoryData) transactions.getRow( i );
				Date startDate = transaction.getStartDate();
				// Rows are walked in stored order, and a divider goes before row 0 and before any
				// row whose start day differs from the row before it. Rows dated 3, 3 and 2 March
				// give divider, row, row, divider, row.
				boolean showDivider = i == 0 ? true : !DateUtils.isSameDay( startDate, ((HistoryData) transactions.getRow( i - 1 ))
						.getStartDate() );
				if( showDivider )
				{
					DividerItem div = new DividerItem( activityContext.getContext(), null );
					div.setText( DateFormatter.getDateFormat().format( startDate ) );
					items.add( div );
				}
				AccountHistoryItem accountHistoryItem = new AccountHistoryItem( this, transaction );
				items.add( accountHistoryItem );
			}
		}
	}

	@Override
	public final void readPage( Page page )
	{
		if( page instanceof HistoryGroup )
		{
			// Each HistoryGroup page replaces the stored rows, and other page types are ignored.
			transactions = ((HistoryGroup) page).getAhiFields();
		}
	}

	@Override
	public void showForm( QueryCollection query ) throws CodedException
	{
		super.showForm( query );
		try
		{
			// Any failure here, such as a null account, is caught and ignored, so accountName
			// keeps its previous value.
			Account account = (Account) ServiceCalls.invoke( accountRequest, "ACC", accountNumber );
			accountName = account.getCode();
		}
		catch( Exception e )
		{
		}
	}

	@Override
	public final boolean shouldRestore( Bundle newBundle )
	{
		try
		{
			// When the key is missing, get returns null and the resulting exception is caught, so
			// the answer is false.
			if( newBundle.get( "PARAMETR" ).equals( accountNumber ) )
			{
				return true;
			}
		}
		catch( Exception e )
		{
		}
		return false;
	}

	@Override
	public final boolean handleNewBundle( Bundle newBundle )
	{
		super.handleNewBundle( newBundle );

		// reset
		filter = "";
		// Clearing the loader and the previous response and query keeps the old account's data out
		// of the next load.
		firstLoadDone = false;
		loader.clear();
		responseDocument = null;
		searchQuery = null;


		// The history request is set even for a null account number; only the account lookup needs
		// one.
		PackageKey request = new PackageKey( "AH", accountNumber );
		setRequest( request );
		if( accountNumber != null )
		{
			accountRequest = new PackageKey( "AA" );
			accountRequest.setGroup( accountNumber );
			loader.enqueue( accountRequest );
		}

		return false;
	}

	@Override
	public final WindowDescription createDataSource( )
	{
		@SuppressWarnings( "boxing" )
		WindowDescription window = accountNumber == null ? new WindowDescription( 11 ) : new WindowDescription( 11, accountNumber );
		return window;
	}
}
