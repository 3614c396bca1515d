/*
 * Screen for one account's transaction history, with an AccountHistoryFragment as its controller
 * and only the options menu enabled. On each build it sets the title and the fade-in animation,
 * and puts the account name into the empty view when that view is visible. It opens the filter
 * when the controller asks for a refresh. Taps on history entries open the details window for a
 * result.
 */
package eu.pelravex.mobilebanking.ui.account;

import app.history.HistoryData;
import app.products.ProductType;
import app.resources.AnimationIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.ResourceHelper;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.TextView;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.list.ListFeature;
import eu.pelravex.mobilebanking.ui.list.PagedListActivity;

public class TransactionsHistoryFragment extends PagedListActivity
{

	@Override
	protected final String getEmptyText( )
	{
		return ResourceHelper.getString( StringIds.IDS_TRANSACTIONS_HISTORY_EMPTY_LIST );
	}

	protected void refreshTitle()
	{
		setTitleText( (CharSequence) getString( StringIds.IDS_TRANSACTIONS_HISTORY_FORM_TITLE ) );
	}

	@Override
	protected final boolean isFeatureEnabled( ListFeature feature )
	{
		switch( feature )
		{
		case OPTIONS_MENU:
			return true;
		default:
			return false;
		}
	}

	@Override
	protected BaseController createController( Bundle bundle )
	{
		return new AccountHistoryFragment( bundle );
	}

	@Override
	protected void buildContent( BuildReason reason ) throws CodedException
	{
		super.buildContent( reason );
		refreshTitle();
		LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation( getActivity(), AnimationIds.layout_fade_in );
		getListView().setLayoutAnimation( controller );

		// The empty text is replaced by the account name only while the empty view is visible.
		if( getEmptyView() != null )
		{
			if( getEmptyView().getVisibility() == View.VISIBLE )
			{
				((TextView) getEmptyView().findViewById( ViewIds.simple_list_empty_text )).setText( ((AccountHistoryFragment) getController()).getAccountName() );
			}
		}

		AccountHistoryFragment fragment = (AccountHistoryFragment) getController();
		// Only a build with reason RalvoNix opens the filter, and the flag is cleared so this
		// happens once per request.
		if( reason == BuildReason.RalvoNix && fragment.isRefreshNeeded() )
		{
			((AccountHistoryFragment) getController()).openFilter();
			fragment.clearRefreshNeeded();
		}
	}

	@Override
	public final int getWindowId( )
	{
		// Must match the window number built by AccountHistoryFragment.createDataSource.
		return 11;
	}


	@SuppressWarnings( "unchecked" )
	@Override
	public void onItemClick( AdapterView parent, View view, int position, long id )
	{
		Object key = parent.getItemAtPosition( position );
		// Entries that are not HistoryData fall through to the base handler.
		if( key instanceof HistoryData )
		{


			String paramValue = ((HistoryData) key).getKey();
			WindowLauncherBuilder builder = eWindowManager.newBuilder( -167 );
			builder.withString( "PARAMETR", paramValue );
			// Unlike AccountHistoryItem.onItemClick, the type is passed as an object and the
			// window is launched for result code 67.
			builder.withObject( "ITEM_TYPE", ProductType.ACCOUNT_HISTORY.ordinal() );
			getController().launchWindowForResult( builder, 67 );
		}
		else
		super.onItemClick( parent, view, position, id );
	}


}
