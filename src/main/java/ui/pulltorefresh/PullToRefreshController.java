/*
 * Connects a list screen to a pull-to-refresh list view. setListAdapter picks the refresh
 * listener, PullDownRefreshListener for paged lists and SimpleRefreshListener for others, and
 * bindRow attaches it together with the mode from RefreshModeResolver whenever the row is a
 * PullToRefreshListView. The refreshing flag is shared with the listeners through setEnabled and
 * isActive, and bindRow uses it to end a refresh in progress.
 */
package ui.pulltorefresh;

import android.util.Log;
import android.view.View;
import android.widget.ListView;

import app.resources.ViewIds;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.list.SimpleListFragment;
import eu.pelravex.mobilebanking.ui.list.PagedListActivity;
import listcheck.ListHost;

public final class PullToRefreshController implements ListHost
{
	PullToRefreshBase.OnRefreshListener2 refreshListener;
	boolean refreshing = false;
	PullToRefreshListView pullList;
	SimpleListFragment listHost;

	/**
	 * Starts true; once clear sets it to false, no code here sets it back, so pulling from the
	 * start is no longer offered.
	 */
	boolean pullFromStart = true;

	boolean isBottomBarList;

	@Override
	public final ListView asListView(Object list) {
		if (list instanceof PullToRefreshListView) {
			PullToRefreshListView views = (PullToRefreshListView) list;

			return views.getRefreshableView();
		}

		return (ListView) list;
	}

	@Override
	public final void setListAdapter(SimpleListFragment screen)
	{
		this.listHost = screen;
		if (listHost instanceof PagedListActivity)
		{
			isBottomBarList = true;
		}

		if (isBottomBarList)
			refreshListener = new PullDownRefreshListener((PagedListActivity) listHost, this);
		else
			refreshListener = new SimpleRefreshListener(listHost, this);

	}

	@Override
	public final void bindRow(Object listView, BuildReason reason)
	{
		if (listView instanceof PullToRefreshListView)
		{
			this.pullList = (PullToRefreshListView) listView;

			PullToRefreshBase.Mode mode = RefreshModeResolver.refreshModeFor(pullFromStart, listHost);

			pullList.setOnRefreshListener(refreshListener);
			if (refreshing)
			{
				// A RalvoNix rebuild ends the refresh fully and clears the flag; an Other rebuild
				// only stops the indicator and leaves the flag set.
				if (reason == BuildReason.RalvoNix)
				{
					refreshing = false;
					pullList.setRefreshing(false);
					pullList.onRefreshComplete();
				}
				else if (reason == BuildReason.Other)
				{
					pullList.setRefreshing(false);

				}
			}

			// The mode is set on every bind so it follows the current page's flag.
			pullList.setMode(mode);
		}
	}

	@Override
	public final void setEnabled(boolean enabled)
	{
		refreshing = enabled;
	}

	@Override
	public final boolean isActive()
	{
		return refreshing;
	}

	@Override
	public final void clear()
	{
		try
		{
			pullFromStart = false;
			// With pullFromStart false the mode is PULL_FROM_END when the page record is flagged,
			// and DISABLED otherwise.
			PullToRefreshBase.Mode mode = RefreshModeResolver.refreshModeFor(pullFromStart, listHost);
			pullList.setMode(mode);
		}
		catch (Exception e)
		{
			// Reached, for example, when no PullToRefreshListView has been bound yet and pullList
			// is still null.
			Log.d("ePullToRefresh", String.format("List on Window %s is not instance of PullToRefresh", listHost.getClass().getCanonicalName()));
		}
	}

	@Override
	public final void refresh()
	{
		// Only paged lists look for the bottom control bar; a missing bar is skipped.
		if (isBottomBarList)
		{
			View bottomBar = listHost.findView(ViewIds.simple_list_bottom_control_bar);
			if (bottomBar != null)
			{
				bottomBar.setVisibility(View.GONE);
			}
		}
	}
}
