/*
 * Controller for the search result list: it installs ResultRefreshCallback as its success handler,
 * passing itself as both screen and window controller, and turns each result row into a list item
 * with alternating backgrounds.
 */
package app.searchresult;

import android.os.Bundle;

import java.util.List;

import gridmodel.BaseListItem;

import searchdata.ResultItem;

import app.resources.AttrIds;

import eu.pelravex.mobilebanking.ui.dynamicform.templates.searchengine.resultlist.SearchResultListModel;

public final class SearchResultScreen extends SearchResultListModel
{
  public SearchResultScreen(Bundle args)
  {
    super(args);

    getController().setSuccessHandler(new ResultRefreshCallback(this, this));
  }

  @Override
  protected final void populate(List entries)
  {
    // A null resultList leaves entries unchanged; row 0 gets the even background, row 1 the odd
    // one.
    if (resultList != null)
    {
      for (int i = 0; i < resultList.size(); i ++)
      {
        ResultItem ri = (ResultItem) resultList.getRow(i);

        BaseListItem item = createListItem(ri);

        if (i % 2 == 0)
          item.setBackgroundAttr(AttrIds.s_list_item_background_even);
        else
          item.setBackgroundAttr(AttrIds.s_list_item_background_odd);

        entries.add(item);
      }
    }
  }
}
