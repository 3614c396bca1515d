/*
 * Refresh listener for paged lists. Pulling down marks the controller as refreshing and reloads
 * the first page. Pulling up moves on one page only when the current page record is flagged;
 * otherwise it clears the refreshing flag and ends the pull.
 */
package ui.pulltorefresh;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.list.PagedListActivity;
import listcheck.ListHost;
import menu.MenuRecord;

public final class PullDownRefreshListener implements PullToRefreshBase.OnRefreshListener2
{
	PagedListActivity listScreen;
	ListHost controller;

	public PullDownRefreshListener(PagedListActivity window, ListHost controller)
	{
		super();
		this.listScreen = window;
		this.controller = controller;
	}

	@Override
	public final void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase)
	{
		try
		{
			controller.setEnabled(true);
			pullToRefreshBase.setRefreshing();
			listScreen.getListScreen().reloadFirstPage();
		}
		catch (Exception e)
		{
			ErrorReporter.showError(e, 6131);
		}
	}

	@Override
	public final void onPullUpToRefresh(PullToRefreshBase pullToRefreshBase)
	{
		MenuRecord currentMenuRecord = listScreen.getListScreen().getPage();
		// A null page record takes the reset path below, the same as an unflagged one.
		if (currentMenuRecord != null && currentMenuRecord.isFlagged())
		{
			try
			{
				controller.setEnabled(true);
				pullToRefreshBase.setRefreshing(true);
				listScreen.getListScreen().changePage(1);
				// Returning here keeps the indicator running; if changePage throws, control falls
				// through to the reset below.
				return;
			}
			catch (Exception e)
			{
				ErrorReporter.showError(e, 6132);
			}
		}
		controller.setEnabled(false);
		pullToRefreshBase.onRefreshComplete();
	}
}
