/*
 * Refresh listener for non-paged lists: pulling down marks the controller as refreshing, shows the
 * indicator and asks the list model to refresh, while pulling up does nothing.
 */
package ui.pulltorefresh;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import eu.pelravex.base.mobilebanking.ui.base.list.SimpleListFragment;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.list.AbstractMenuListFragment;
import listcheck.ListHost;

public final class SimpleRefreshListener implements PullToRefreshBase.OnRefreshListener2
{
	SimpleListFragment listHost;
	ListHost controller;

	public SimpleRefreshListener(SimpleListFragment window, ListHost controller)
	{
		super();
		this.listHost = window;
		this.controller = controller;
	}

	@Override
	public final void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase)
	{
		// The list screen is cast to AbstractMenuListFragment in this block; if it is any other
		// type, the ClassCastException is reported by the catch below.
		try
		{
			controller.setEnabled(true);
			pullToRefreshBase.setRefreshing();
			((AbstractMenuListFragment) listHost).getModel().onRefresh(true);
		}
		catch (Exception e)
		{
			ErrorReporter.showError(e, 6131);
		}
	}

	@Override
	public final void onPullUpToRefresh(PullToRefreshBase pullToRefreshBase)
	{
	}
}
