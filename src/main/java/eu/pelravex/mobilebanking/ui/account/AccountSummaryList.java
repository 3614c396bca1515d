/*
 * Controller for the account list screen. Both constructors queue the account and balance
 * requests. showForm reads the accounts and the balance group through ServiceLocator, and populate
 * wraps each account in a list item through createAccountItem. getSummaryCount and getSummaryText
 * supply the per-currency totals that eAccountListFragment shows in its flipper.
 */
package eu.pelravex.mobilebanking.ui.account;

import app.config4.CurrencyRegistry;
import app.offline.PackageKey;
import app.products.ServiceLocator;
import app.query.QueryCollection;
import app.util.AmountFormatter;
import app.util2.BidiTextUtils;

import accountmodel.Account;
import accountmodel.AccountDescriptor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import balance.view.BalanceGroup;
import balance.view.BalanceRecord;

import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;

import gridmodel.BaseListItem;

import java.util.Iterator;
import java.util.List;

import menu.WindowDescription;

public class AccountSummaryList extends BaseMobileBankingList
{
	protected List accounts;
	protected BalanceGroup summaries;
	protected AccountDescriptor accountService;

	public AccountSummaryList()
	{
		super();
		// Queues the same two requests, in the same order, as the Bundle constructor.
		PackageKey k;
		k = new PackageKey( "AA" );
		loader.enqueue( k );
		k = new PackageKey( "BS" );
		loader.enqueue( k );
	}

	public AccountSummaryList( Bundle bundle )
	{
		super( bundle );
		PackageKey k;
		k = new PackageKey( "AA" );
		loader.enqueue( k );
		k = new PackageKey( "BS" );
		loader.enqueue( k );
	}

	@Override
	public Intent createIntent( Context context )
	{
		return null;
	}

	/**
	 * A subclass can override this to change the item type without touching populate.
	 */
	protected BaseListItem createAccountItem( final Account a )
	{
		BaseListItem item = new AccountListItem( this, a );
		return item;
	}


	@Override
	protected void populate( List items )
	{
		// Until showForm has succeeded, accounts is null and the list stays empty.
		if( accounts != null )
		{
			Iterator i = accounts.iterator();
			while( i.hasNext() )
			{
				Account a = (Account) i.next();
				items.add( createAccountItem( a ) );
			}
		}
	}

	@Override
	public void showForm( QueryCollection query ) throws CodedException
	{
		super.showForm( query );
		try
		{
			accountService = ServiceLocator.getAccountsService();
			accounts = accountService.filterToList( (byte) 0 );
			summaries = ServiceLocator.getBalanceGroup();
		}
		catch( Exception e )
		{
			// Any lookup failure is rethrown through ErrorReporter with code 591.
			ErrorReporter.rethrowAsAppError( e, 591 );
		}
	}

	public String getSummaryText( int i )
	{
		String result = "";
		// A missing balance group or an index outside 0 to size-1 gives an empty string, not an
		// exception.
		if( summaries != null && i >= 0 && i < summaries.size() )
		{
			BalanceRecord sum = summaries.getRecord( i );
			new BidiTextUtils();
			String currencyCode = sum.getName();
			// The currency's digit count sets the precision, and BidiTextUtils joins the formatted
			// amount with the currency code. For example, a record named EUR whose currency has 2
			// digits yields the amount to two places joined with EUR.
			int priority = CurrencyRegistry.getInstance().getCurrency( currencyCode ).getDigits();
			String x = AmountFormatter.format( sum.getAmount(), priority );
			result = BidiTextUtils.concat( x, currencyCode );
		}
		return result;
	}

	@Override
	public final WindowDescription createDataSource( )
	{
		WindowDescription window = new WindowDescription( 7 );
		return window;
	}

	public final int getSummaryCount( )
	{
		// Returns zero until showForm has loaded the balance group.
		return summaries == null ? 0 : summaries.size();
	}
}
