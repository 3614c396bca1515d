/*
 * Account list screen with a balance summary bar, using AccountSummaryList as its controller.
 * onViewRefresh inflates the summary layout into the bottom control bar, finds the flipper and
 * arrows, and wires the arrows to PreviousClickListener and NextClickListener. buildContent then
 * fills the flipper with one text view per currency total. The slide animations are loaded in
 * onCreate and shared with both listeners. The empty-list text comes from the cached minutes page
 * when that page holds an entry for this window.
 */
package eu.pelravex.mobilebanking.ui.account;

import app.offline.CacheManager;
import app.offline.PackageKey;
import app.resources.AnimationIds;
import app.resources.AttrIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.ResourceHelper;

import client.ClientSession;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.list.AbstractMenuListFragment;
import eu.pelravex.mobilebanking.ui.list.ListFeature;

import mobile.minutes.MinutesRecord;
import mobile.minutes.MinutesSection;
import mobile.minutes.MmiGroup;

public class eAccountListFragment extends AbstractMenuListFragment
{
	protected ViewFlipper balanceFlipper;
	protected ImageView leftArrow;
	protected ImageView rightArrow;
	/**
	 * Package-private so that the two arrow listeners can read them.
	 */
	Animation slideInRight;
	Animation slideOutRight;
	Animation slideInLeft;
	Animation slideOutLeft;

	@Override
	protected String getEmptyText( )
	{

		MinutesRecord record = null;
		PackageKey key = new PackageKey( "MN" );
		CacheManager cache = (ClientSession.getInstance().getCache());
		MmiGroup mmiGroup = null;
		try
		{
			// A missing or wrongly typed page throws here; the error is shown and mmiGroup stays
			// null.
			MinutesSection page = (MinutesSection) cache.getPage( key );
			mmiGroup = page.getMmiGroup();
		}
		catch( Exception e1 )
		{
			ErrorReporter.showError( e1, 8 );
		}

		// If reading the cached page failed, mmiGroup is still null here and no entry is searched,
		// so the standard string is used.
		int howMuch = mmiGroup == null ? 0 : mmiGroup.size();
		int index = 0;
		boolean found = false;
		// The loop stops at the first matching record, so record then holds that record.
		while( index < howMuch && !found )
		{
			record = mmiGroup.getRecord( index );
			// value 7 (the accounts window) marks the message shown when there are no accounts
			if( Integer.parseInt( record.getValue() ) == 7 )
			{
				found = true;
			}
			index++;
		}
		if( found )
		{
			String title = record.getTitle();
			// An empty title falls back to the standard string.
			if( title.length() > 0 )
				return title;
		}
		return ResourceHelper.getString( StringIds.IDS_ACC_LIST_EMPTY_LIST );
	}

	/**
	 * Needs balanceFlipper, leftArrow and rightArrow from onViewRefresh, and rebuilds one centred
	 * text view per summary record.
	 */
	protected void refreshBalanceSummary()
	{
		// Clearing first keeps repeated builds from stacking duplicate totals.
		balanceFlipper.removeAllViews();
		AccountSummaryList model = (AccountSummaryList) getModel();
		int cnt = model.getSummaryCount();
		if( cnt > 0 )
		{
			((LinearLayout) findView( ViewIds.simple_list_bottom_control_bar )).setVisibility( View.VISIBLE );
			// Each text reads as the localized title, a colon, and the formatted total.
			String prefix = ResourceHelper.getString( StringIds.IDS_BALANCE_SUMMARY_LIST_FORM_TITLE ) + ": ";
			for( int i = 0; i < cnt; i++ )
			{
				String summaryText = model.getSummaryText( i );
				TextView textView = new TextView( this.getActivity() );
				textView.setText( prefix + summaryText );
				textView.setVisibility( View.VISIBLE );
				textView.setTextSize( 16 );
				textView.setGravity( Gravity.CENTER_HORIZONTAL );
				textView.setTextColor( ResourceHelper.getThemeColor( getActivity(), AttrIds.default_colors ) );
				balanceFlipper.addView( textView );
			}

			// With several totals, the arrows switch from the _sel drawables set in onViewRefresh
			// to the plain ones. For example, three currencies give three pages with both arrows
			// shown.
			if( cnt > 1 )
			{
				leftArrow.setBackgroundResource( ResourceHelper.getThemeResourceId( getActivity(), AttrIds.ic_balance_summary_left_arrow ) );
				rightArrow.setBackgroundResource( ResourceHelper.getThemeResourceId( getActivity(), AttrIds.ic_balance_summary_right_arrow ) );
			}

			// A single total needs no paging, so the arrows are hidden but still take up their
			// space.
			if( cnt == 1 )
			{
				leftArrow.setVisibility( View.INVISIBLE );
				rightArrow.setVisibility( View.INVISIBLE );
			}
			else
			{
				leftArrow.setVisibility( View.VISIBLE );
				rightArrow.setVisibility( View.VISIBLE );
			}
		}
		else
		{
			((LinearLayout) findView( ViewIds.simple_list_bottom_control_bar )).setVisibility( View.GONE );
		}
	}

	@Override
	protected void onViewRefresh(boolean result) throws CodedException
	{
		super.onViewRefresh( result );
		LinearLayout layout = (LinearLayout) findView( ViewIds.simple_list_bottom_control_bar );
		// balance flipper
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		View toAdd = inflater.inflate( LayoutIds.mobilebanking_balance_summary, null );
		eMobileBankingApp.getInstance().getConfiguration();

		layout.setVisibility( View.VISIBLE );
		layout.addView(
				toAdd,
				new ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT ) );

		// Looked up only after the summary layout is added to the bottom bar, since these ids live
		// in that inflated layout.
		balanceFlipper = (ViewFlipper) findView( ViewIds.balance_summary_flipper );
		// The starting direction is the left slide that NextClickListener also uses.
		balanceFlipper.setInAnimation( slideInLeft );
		balanceFlipper.setOutAnimation( slideOutLeft );

		leftArrow = (ImageView) findView( ViewIds.balance_summary_left_btn );
		leftArrow.setBackgroundResource( ResourceHelper.getThemeResourceId( getActivity(), AttrIds.ic_balance_summary_left_arrow_sel ) );
		// The left arrow steps back and the right arrow steps forward.
		leftArrow.setOnClickListener( new PreviousClickListener( this ) );

		rightArrow = (ImageView) findView( ViewIds.balance_summary_right_btn );
		rightArrow.setBackgroundResource( ResourceHelper.getThemeResourceId( getActivity(), AttrIds.ic_balance_summary_right_arrow_sel ) );
		rightArrow.setOnClickListener( new NextClickListener( this ) );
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
		return new AccountSummaryList( bundle );
	}

	@Override
	protected void buildContent( BuildReason reason ) throws CodedException
	{
		super.buildContent( reason );
		// Cascade scaling animates the account rows as the list is laid out.
		LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation( getActivity(), AnimationIds.layout_cascade_scale );
		getListView().setLayoutAnimation( controller );

		// The balance summary is rebuilt on every build.
		refreshBalanceSummary();
	}


	@Override
	public final int getWindowId( )
	{
		// Must match the window number built by AccountSummaryList.createDataSource.
		return 7;
	}

	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		// Animations are loaded before super.onCreate, since onViewRefresh reads
		// slideInLeft and slideOutLeft and may run during creation.
		slideInLeft = AnimationUtils.loadAnimation( getActivity(), AnimationIds.push_left_in );
		slideOutLeft = AnimationUtils.loadAnimation( getActivity(), AnimationIds.push_left_out );
		slideInRight = AnimationUtils.loadAnimation( getActivity(), AnimationIds.push_right_in );
		slideOutRight = AnimationUtils.loadAnimation( getActivity(), AnimationIds.push_right_out );
		super.onCreate( savedInstanceState );
	}

	@Override
	public void onCreateOptionsMenu( Menu menu, MenuInflater inflater )
	{
		super.onCreateOptionsMenu( menu, inflater );
	}

	@Override
	public boolean onOptionsItemSelected( MenuItem item )
	{
		// Item 887 reports a launch and item 888 restarts the app; in both cases the item is still
		// passed to the base class.
		if( item.getItemId() == 887 )
		{
			eMobileBankingApp.getInstance().reportLaunch();
		}
		else if( item.getItemId() == 888 )
		{
			eMobileBankingApp.getInstance().restart();
		}
		return super.onOptionsItemSelected( item );
	}
}
