/*
 * Warning handler installed by SearchResultScreen: on a query warning it takes the screen from
 * getScreen, casts it to SearchResultListModel and asks it to request the search results again.
 */
package app.searchresult;

import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.mobilebanking.ui.dynamicform.templates.searchengine.resultlist.SearchResultListModel;

import app.postprocess.WarningPostHandler;
import app.query.QueryContext;

final class ResultRefreshCallback extends WarningPostHandler
{
	final SearchResultScreen screen;

	ResultRefreshCallback(SearchResultScreen tm, WindowController wc)
	{
		super(wc);
		screen = tm;
	}

	@Override
	protected final void onWarning(QueryContext context)
	{
		SearchResultListModel tm = (SearchResultListModel) getScreen();
		tm.requestSearchResults();
	}
}
