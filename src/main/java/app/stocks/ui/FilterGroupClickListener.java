/*
 * Handles taps on a filter group's arrow. It asks the filter activity to toggle that group, then
 * sets the adapter's autoExpanded flag so getGroupView stops toggling groups by itself.
 */
package app.stocks.ui;

import android.view.View;

import eu.pelravex.mobilebanking.ui.stocks.edit.eStocksFilterListActivity;

final class FilterGroupClickListener implements View.OnClickListener
{
    final FilterExpandableAdapter adapter;

    final int groupPosition;

    FilterGroupClickListener(FilterExpandableAdapter adapter, int groupPosition)
    {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
    }

    @Override
    public final void onClick(View v)
    {
        ((eStocksFilterListActivity) this.adapter.filterModel.getActivityContext()).toggleGroup(this.groupPosition);
        this.adapter.autoExpanded = true;
    }

}
