/*
 * Feeds a two-level list of stock filters to an ExpandableListView. The constructor splits a flat
 * list of Page objects into groups (pages with an empty summary) and children (pages whose summary
 * names a group key), and indexes the groups by position. Group and child rows share one
 * icon-text-radio layout, and the row whose key equals StockFilter.defaultId is checked and
 * highlighted. Group rows also work with the hosting eStocksFilterListActivity: they toggle the
 * group that holds the default filter until an arrow tap sets autoExpanded, and they pick the
 * arrow icon from the activity's open state.
 */
package app.stocks.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import app.page.Page;
import app.resources.AttrIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.util.ResourceHelper;
import app.util.StringUtils;

import eu.pelravex.mobilebanking.ui.stocks.StockFilter;
import eu.pelravex.mobilebanking.ui.stocks.edit.StocksFilterRequest;
import eu.pelravex.mobilebanking.ui.stocks.edit.eStocksFilterListActivity;

import java.util.HashMap;
import java.util.List;

public final class FilterExpandableAdapter extends BaseExpandableListAdapter
{
    /**
     * Taken from the hosting activity. Its getActivityContext result is cast back to
     * eStocksFilterListActivity to toggle and query groups, and FilterGroupClickListener reads it
     * the same way.
     */
    StocksFilterRequest filterModel;

    /**
     * Maps each group position (0, 1, 2 ...) to that group's page key, in the order the top-level
     * pages appear in the source list.
     */
    private HashMap childIndexMap;

    /**
     * Stays false until FilterGroupClickListener handles an arrow tap. While it is false,
     * getGroupView toggles any group that has the default filter as a child.
     */
    boolean autoExpanded = false;

    private Context context;

    /**
     * Maps a group key to its group Page. Its size is the group count, so top-level keys must be
     * unique for that count to match the positions in childIndexMap.
     */
    private HashMap groupMap;

    private List groups;

    /**
     * The context must be an eStocksFilterListActivity, because it is cast to fetch the filter
     * controller.
     */
    public FilterExpandableAdapter(Context context, List groups)
    {
        this.context = context;
        this.filterModel = ((eStocksFilterListActivity) context).getFilterController();
        int idx = 0;
        this.groupMap = new HashMap();
        this.childIndexMap = new HashMap();
        this.groups = groups;

        // For pages [A, B with summary "A", C], this loop yields group 0 = A with child B, and
        // group 1 = C. Positions count only top-level pages.
        for (int i = 0; i < this.groups.size(); i++)
        {
            Page pageItem = (Page) this.groups.get(i);
            // A child's parent must come earlier in the list. The parent is looked up by summary
            // at that moment, and a missing parent gives null, so addChild throws.
            if (StringUtils.isNullOrEmpty(pageItem.getSummary()))
            {
                this.groupMap.put(pageItem.getKey(), pageItem);
                this.childIndexMap.put(idx, pageItem.getKey());
                idx++;
            }
            else
            {
                ((Page) this.groupMap.get(pageItem.getSummary())).addChild(pageItem);
            }
        }

    }

    public Page getGroupItem(int groupPosition)
    {
        // Turns the position into a key through childIndexMap, then turns the key into the Page. A
        // position with no entry gives null.
        String key = (String) this.childIndexMap.get(groupPosition);
        return (Page) this.groupMap.get(key);
    }

    public Page getChildItem(int groupPosition, int childPosition)
    {
        String key = (String) this.childIndexMap.get(groupPosition);
        // Resolves the group the same way as getGroupItem, then asks that Page for its child at
        // childPosition.
        return ((Page) this.groupMap.get(key)).getChild(childPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition)
    {

        return this.getChildItem(groupPosition, childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        // A child's id is its position within the group, matching getGroupId. hasStableIds reports
        // these ids as stable.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
    {
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call, and convertView is not reused. Group rows use this
        // same layout.
        convertView = inflater.inflate(app.resources.LayoutIds.pelravex_item_icon_text_icon, null);
        ((TextView) convertView.findViewById(ViewIds.pelravex_item_icon_text_icon_text_view))
                .setText(this.getChildItem(groupPosition, childPosition).getTitle());

        ImageView image = (ImageView) convertView.findViewById(app.resources.ViewIds.pelravex_item_icon_text_icon_left_image_view);

        // The icon is a theme attribute named after the page note: a note "x" looks up
        // "ic_dynamic_list_x". A result of -1 leaves the inflated image untouched.
        String icon_str = "ic_dynamic_list_" + this.getChildItem(groupPosition, childPosition).getNote();
        int resourceId = ResourceHelper.getThemeAttrResourceId(this.context, icon_str);

        if (resourceId != -1)
        {
            image.setImageResource(resourceId);
        }

        RadioButton button = (RadioButton) convertView.findViewById(ViewIds.pelravex_item_icon_text_icon_radiobutton);

        // The radio only displays state. Because it is not clickable, taps go to the list row
        // instead.
        button.setClickable(false);

        // Only the page whose key equals StockFilter.defaultId is checked and gets the active
        // background. Every other child shows an unchecked radio.
        if (StockFilter.defaultId.equals(getChildItem(groupPosition, childPosition).getKey()))
        {
            button.setChecked(true);
            convertView.setBackgroundResource(ResourceHelper.getThemeResourceId(this.context, AttrIds.filter_active_background));
        }
        else
        {
            button.setChecked(false);

        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {
        String key = (String) this.childIndexMap.get(groupPosition);
        return ((Page) this.groupMap.get(key)).getChildCount();
    }

    @Override
    public Object getGroup(int groupPosition)
    {
        return this.getGroupItem(groupPosition);
    }

    @Override
    public int getGroupCount()
    {
        // Counts distinct group keys from groupMap, not the entries in childIndexMap.
        return this.groupMap.size();
    }

    @Override
    public long getGroupId(int groupPosition)
    {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(LayoutIds.pelravex_item_icon_text_icon, null);
        ((TextView) convertView.findViewById(ViewIds.pelravex_item_icon_text_icon_text_view)).setText(this.getGroupItem(groupPosition).getTitle());

        ImageView image = (ImageView) convertView.findViewById(app.resources.ViewIds.pelravex_item_icon_text_icon_left_image_view);

        // Same icon lookup as for children. Here a found resource is set as the view background
        // rather than as the image.
        String icon_str = "ic_dynamic_list_" + this.getGroupItem(groupPosition).getNote();
        Log.d("ICON", icon_str);
        int resourceId = ResourceHelper.getThemeAttrResourceId(this.context, icon_str);

        if (resourceId != -1)
        {
            image.setBackgroundResource(resourceId);
        }

        RadioButton button = (RadioButton) convertView.findViewById(ViewIds.pelravex_item_icon_text_icon_radiobutton);
        button.setClickable(false);

        Page group = this.getGroupItem(groupPosition);

        // As long as no arrow tap has set autoExpanded, building the view of a group that contains
        // the default filter asks the activity to toggle that group.
        if (!this.autoExpanded && group.findChild(StockFilter.defaultId) != null)
        {
            ((eStocksFilterListActivity) this.filterModel.getActivityContext()).toggleGroup(groupPosition);
        }

        image = (ImageView) convertView.findViewById(ViewIds.pelravex_item_icon_text_icon_right_image_view);

        // The open state is read after any toggle above, so the arrow already reflects it: up when
        // open, down when closed.
        if (((eStocksFilterListActivity) this.filterModel.getActivityContext()).isGroupOpen(groupPosition))
        {
            image.setImageResource(ResourceHelper.getThemeResourceId(this.context, AttrIds.ic_stocks_filter_arrow_up));
        }
        else
        {
            image.setImageResource(ResourceHelper.getThemeResourceId(this.context, AttrIds.ic_stocks_filter_arrow_down));
        }

        // A group with no children keeps its arrow's space in the row, but the arrow is hidden.
        if (getChildrenCount(groupPosition) <= 0)
        {
            image.setVisibility(View.INVISIBLE);
        }

        // A new listener is made on each build. A tap toggles this group and stops auto-toggling
        // for all groups.
        image.setOnClickListener(new FilterGroupClickListener(this, groupPosition));

        if (StockFilter.defaultId.equals(getGroupItem(groupPosition).getKey()))
        {
            button.setChecked(true);
            convertView.setBackgroundResource(ResourceHelper.getThemeResourceId(this.context, AttrIds.filter_active_background));
        }
        else
        {
            button.setChecked(false);
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds()
    {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        // Every child can be selected, so child clicks reach the list's child-click handling.
        return true;
    }
}
