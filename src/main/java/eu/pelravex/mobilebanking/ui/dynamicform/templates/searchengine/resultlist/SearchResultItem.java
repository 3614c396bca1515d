/*
 * Wraps one search result as a list row. The constructor copies the result's title and description
 * into two fields, bindViews writes those strings into the two text views of the search result row
 * layout, and matchesQuery tests a filter against the same two strings through containsAny.
 */
package eu.pelravex.mobilebanking.ui.dynamicform.templates.searchengine.resultlist;

import app.messages2.ViewHelper;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import searchdata.ResultItem;

import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;

import gridmodel.BaseListItem;

public final class SearchResultItem extends BaseListItem
{
    protected String firstLine;
    protected String description;
    
    /**
     * The context comes from the parent list's activity. Title and description are read once here,
     * and bindViews and matchesQuery both work from these copies.
     */
    public SearchResultItem(BaseMobileBankingList parent, ResultItem object)
    {
        super(parent.getActivityContext().getContext(), object);
        
        this.firstLine = object.getTitle();
        this.description = object.getDescription();
        
    }
    
    @Override
    protected final int getLayoutRes()
    {
        return LayoutIds.search_result_list_item;
    }
    
    @Override
    protected final void bindViews()
    {
        ViewHelper.setTextById(itemView, ViewIds.search_result_first_line, firstLine); 
        ViewHelper.setTextById(itemView, ViewIds.search_result_description, description); 
    }

    @Override
    public final boolean matchesQuery(String filter)
    {
        return containsAny(filter, firstLine, description);
    }
}
