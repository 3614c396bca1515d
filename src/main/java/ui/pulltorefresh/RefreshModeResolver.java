/*
 * Chooses which pull directions a list allows, based on whether pulling from the start is wanted
 * and whether the list is paged with a flagged current page record.
 */
package ui.pulltorefresh;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import eu.pelravex.base.mobilebanking.ui.base.list.SimpleListFragment;
import eu.pelravex.mobilebanking.ui.list.PagedListActivity;
import menu.MenuRecord;

public final class RefreshModeResolver
{
	public static PullToRefreshBase.Mode refreshModeFor(boolean pullFromStart, SimpleListFragment listScreen)
	{
		boolean hasNext = false;
		if (listScreen instanceof PagedListActivity)
		{
			MenuRecord currentRecord = ((PagedListActivity) listScreen).getListScreen().getPage();
			hasNext = currentRecord != null && currentRecord.isFlagged();
		}
		// For example, pullFromStart true with a flagged page gives BOTH, while false on a
		// non-paged list gives DISABLED.
		return pullFromStart ? (hasNext ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START) : (hasNext ? PullToRefreshBase.Mode.PULL_FROM_END : PullToRefreshBase.Mode.DISABLED);
	}
}
