/*
 * Details list window for one map object, with two actions, find route and show on map, each of
 * which ends the window with a result. Each action wraps the controller's object id and a
 * MapAction mode in a SearchState, stores it as result code 1, and then sends a
 * FinishWindowMessage to the controller. Both actions can be reached from title-bar buttons that
 * are set up on each view refresh. They can also be reached from options-menu items that are added
 * only when the matching security configuration flag bit is set.
 */
package mapdetails;

import app.resources.AnimationIds;
import app.resources.AttrIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.util.ResourceHelper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.mobilebanking.ui.base.customtittleview.CustomTitleBar;
import eu.pelravex.base.mobilebanking.ui.base.customtittleview.TitleBarIds;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.list.ListFeature;
import eu.pelravex.mobilebanking.ui.list.PagedListActivity;
import eu.pelravex.mobilebanking.ui.onlinemap.MapAction;
import eu.pelravex.mobilebanking.ui.onlinemap.SearchState;

import app.config4.FlagsLow;

public class MapDetailsFragment extends PagedListActivity
{
	/**
	 * Only sets the result; each caller finishes the window afterwards, so the result is in place
	 * before the window closes.
	 */
	private void sendMapResult( final SearchState message )
	{
		final Intent objectData = new Intent();
		objectData.putExtra( "MAP_OBJECT_ACTION_TAG", message );
		this.setResult( 1, objectData );
	}

	@Override
	protected final String getEmptyText()
	{
		return ResourceHelper.getContextString( getActivity(), StringIds.IDS_TRANSACTION_DETAILS_EMPTY_FORM );
	}

	public ObjectDetailsActivity getMapController()
	{
		return (ObjectDetailsActivity)this.getController();
	}

	public final void showOnMap()
	{
		try
		{
			// Any failure, such as a controller of another type that breaks the cast in
			// getMapController, is reported, and the window stays open.
			final SearchState message = new SearchState( );
			final ObjectDetailsActivity controller = this.getMapController();
			message.setQuery( controller.getObjectId() );
			message.setMode( MapAction.SHOW_ON_MAP );
			this.sendMapResult( message );
			this.getController().sendMessage( new FinishWindowMessage( CloseReason.Not_Defined ) );
		}
		catch ( Exception error )
		{
			ErrorReporter.showError( error, 5712 ); // MapDetailsFragment.ShowOnMap()
		}
	}

	public final void findRoute()
	{
		try
		{
			// Same steps as showOnMap, with only the mode differing.
			final SearchState message = new SearchState( );
			final ObjectDetailsActivity controller = this.getMapController();
			message.setQuery( controller.getObjectId() );
			message.setMode( MapAction.FIND_ROUTE );
			this.sendMapResult( message );
			this.getController().sendMessage( new FinishWindowMessage( CloseReason.Not_Defined ) );
		}
		catch ( Exception error )
		{
			ErrorReporter.showError( error, 5713 ); // MapDetailsFragment.findRoute()
		}
	}

	/**
	 * Synchronized on the fragment, so a refresh does not overlap with other synchronized calls on
	 * the same instance.
	 */
	@Override
	protected final synchronized void onViewRefresh( final boolean force )
		throws CodedException
	{
		super.onViewRefresh( force );
		this.setTitleRes( StringIds.IDS_MAPS_OBJECT_DETAILS_WINDOW_TITLE );

		final CustomTitleBar bar = this.getTitleBar();
		// The buttons are set again on every refresh; without a title bar, only the title is set.
		if ( bar != null )
		{
			// The right button shows the object on the map and the middle button finds a route,
			// using the same icons as the menu items.
			bar.setIconResource( TitleBarIds.rightButton, ResourceHelper.getThemeResourceId( this.getActivity(), AttrIds.ic_map_bar_centermap ) );
			bar.setViewVisibility( TitleBarIds.rightButton, View.VISIBLE );
			bar.setViewClickListener( TitleBarIds.rightButton, new ShowOnMapClickListener( this ) );
			bar.setIconResource( TitleBarIds.middleButton, ResourceHelper.getThemeResourceId( this.getActivity(), AttrIds.ic_map_show_route ) );
			bar.setViewVisibility( TitleBarIds.middleButton, View.VISIBLE );
			bar.setViewClickListener( TitleBarIds.middleButton, new FindRouteClickListener( this ) );
		}
	}

	@Override
	protected BaseController createController( final Bundle savedState )
	{
		// The saved state is handed to the controller, which supplies the object id that both
		// actions send.
		return new ObjectDetailsActivity( savedState );
	}

	@Override
	protected final void buildContent( final BuildReason buildReason )
		throws CodedException
	{
		super.buildContent( buildReason );

		// The list is made visible only when the adapter has rows; it is never hidden here.
		if ( !this.getListView().getAdapter().isEmpty() )
		{
			this.getListView().setVisibility( View.VISIBLE );
		}

		final LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation( this.getActivity(), AnimationIds.layout_fade_in );
		this.getListView().setLayoutAnimation( controller );
	}

	@Override
	public final int getWindowId()
	{
		return 3334;
	}

	@Override
	protected final boolean isFeatureEnabled( final ListFeature feature )
	{
		// Returns false for every feature, so no optional list feature is enabled.
		return false;
	}

	@Override
	public void onCreateOptionsMenu( final Menu menu, final MenuInflater aMenuInflater )
	{
		final FlagsLow flagValues = eMobileBankingApp.getConfiguration().getSecurityConfig().lowFlags;
		MenuItem item;

		// Flag bit 1 adds the route item with id 2350 and flag bit 2 adds the show-on-map item
		// with id 13453; these ids must match the cases in onOptionsItemSelected.
		if ( flagValues.containsFlags( 1 ) )
		{
			item = menu.add( 65536, 2350, Menu.NONE, this.getString( StringIds.IDS_MAPS_OBJECT_DETAIL_WINDOW_SHOW_ROUTE ) );
			item.setIcon( ResourceHelper.getThemeResourceId( this.getActivity(), AttrIds.ic_map_show_route ) );
			item.setShowAsAction( MenuItem.SHOW_AS_ACTION_ALWAYS );
		}

		if ( flagValues.containsFlags( 2 ) )
		{
			item = menu.add( 65536, 13453, Menu.NONE, this.getString( StringIds.IDS_MAPS_OBJECT_DETAIL_WINDOW_SHOW_ON_MAP ) );
			item.setIcon( ResourceHelper.getThemeResourceId( this.getActivity(), AttrIds.ic_map_bar_centermap ) );
			item.setShowAsAction( MenuItem.SHOW_AS_ACTION_ALWAYS );
		}

		// The base class adds its own items after these.
		super.onCreateOptionsMenu( menu, aMenuInflater );
	}

	@Override
	public void onItemClick( final AdapterView parent, final View view, final int position, final long id )
	{
		super.onItemClick( parent, view, position, id );
	}

	@Override
	public boolean onOptionsItemSelected( final MenuItem item )
	{
		boolean result;

		// Ids not handled here are passed to the base class.
		switch ( item.getItemId() )
		{
			case 2350:
				this.findRoute();
				result = true;
				break;
			case 13453:
				this.showOnMap();
				result = true;
				break;
			default:
				result = super.onOptionsItemSelected( item );
		}

		return result;
	}

	@Override
	protected final int getLayoutId()
	{
		return LayoutIds.pelravex_details_list;
	}
}
