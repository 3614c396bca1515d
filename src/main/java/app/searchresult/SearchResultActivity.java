/*
 * Search result list window whose controller is a SearchResultScreen built from the window's
 * creation bundle.
 */
package app.searchresult;

import android.os.Bundle;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.mobilebanking.ui.dynamicform.templates.searchengine.resultlist.SearchResultListFragment;

public class SearchResultActivity extends SearchResultListFragment
{
  @Override
  protected final BaseController createController(Bundle content)
  {
    return new SearchResultScreen(content);
  }
}
