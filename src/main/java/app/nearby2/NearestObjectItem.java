/*
 * One row of the nearest-objects list, holding a single map point record and the list model that
 * owns it. bindViews fills the row from the record: an icon picked from a theme attribute named
 * after the record's phone value, name, address and a distance in kilometres. The route and point
 * images call back into the model through RouteClickListener and MapClickListener, while tapping
 * the whole row opens window 3334 with the record id. matchesQuery lets the list filter rows by
 * name or address.
 */
package app.nearby2;

import app.map.location.MapPointRecord;
import app.config.map.MapActivityConfig;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.AmountFormatter;
import app.util.ResourceHelper;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;

import gridmodel.BaseListItem;

import services.ServiceLocator;

public final class NearestObjectItem extends BaseListItem {
    
    //------------------------------------------------------------------------------------
    // Private data
    //------------------------------------------------------------------------------------
    
    protected MapPointRecord item;
    
    protected NearestObjectsList presenter;
    
    //------------------------------------------------------------------------------------
    // Public methods
    //------------------------------------------------------------------------------------
    
    public NearestObjectItem(NearestObjectsList presenter, Object item) {
        // The base class needs the model's context; the item must be a MapPointRecord or the cast
        // throws.
        super(presenter.getActivityContext().getContext(), item);
        this.item = (MapPointRecord)item;
        this.presenter = presenter;
    }
    
    //------------------------------------------------------------------------------------
    // Methods override
    //------------------------------------------------------------------------------------
    
    @Override
    protected final void bindViews() {
        
        // A fresh holder is filled on each bind, looking up all six views in the inflated row.
        NearestObjectViewHolder holder = new NearestObjectViewHolder();
        holder.iconImage =
                (ImageView)itemView.findViewById(ViewIds.double_line_icon_text_list_item_img);
        holder.titleText =
                (TextView)itemView.findViewById(ViewIds.double_line_icon_text_list_item_text);
        holder.descriptionText =
                (TextView)itemView.findViewById(ViewIds.double_line_icon_text_list_item_desc);
        holder.distanceText =
                (TextView)itemView.findViewById(ViewIds.double_line_icon_text_list_item_desc2);
        holder.routeImage =
                (ImageView)itemView.findViewById(ViewIds.online_map_list_item_route);
        holder.pointImage =
                (ImageView)itemView.findViewById(ViewIds.online_map_list_item_point);
        
        // Unlike MapMarker, the phone value is used here as it is, without lowercasing.
        String iconSpec = "ic_map_dynamic_" + item.getPhone();
        int iconId = ResourceHelper.getThemeAttrResourceId(context, iconSpec);
        // A result of -1 means no attribute was found; the icon is then set to GONE so the row
        // closes up the empty space.
        if (iconId != -1) {
            holder.iconImage.setImageResource(iconId);
            holder.iconImage.setVisibility(View.VISIBLE);
        }
        else {
            ServiceLocator.createService(MapActivityConfig.class);
            MapActivityConfig.isRouteEnabled();
            holder.iconImage.setVisibility(View.GONE);
        }
        
        holder.titleText.setText(item.getName());
        holder.descriptionText.setText(item.getAddress());
        holder.descriptionText.setVisibility(View.VISIBLE);
        holder.distanceText.setVisibility(View.VISIBLE);
        // The zoom-level field is divided by 1000 and formatted with two as the second argument,
        // e.g. 1234 gives 1.234 before formatting, shown after the distance label and followed by
        // " km".
        holder.distanceText.setText(context.getString(StringIds.IDS_MAPS__OBJECT_DETAILS_DISTANCE_LABEL)
                + " " + AmountFormatter.format((double) (item.getZoomLevel() / 1000.0F), 2) + " km");
        // New listeners are made on each bind and each holds this row, so a click reads this row's
        // record id.
        holder.routeImage.setOnClickListener(new RouteClickListener(this));
        holder.pointImage.setOnClickListener(new MapClickListener(this));
    }

    @Override
    public final void onItemClick(AdapterView parent, View v, int position, long id) {
        // The record id goes to the new window under the "PARAMETR" key, and the model does the
        // launch.
        WindowLauncherBuilder builder = eWindowManager.newBuilder(3334);
        builder.withObject("PARAMETR", (Object) item.getId());
        presenter.launchWindow(builder);
    }
    
    @Override
    public final boolean matchesQuery(String name) {
        
        // A row matches if the query is found in the name or the address.
        return containsAny(name, item.getName(), item.getAddress());
    }
    
    //------------------------------------------------------------------------------------
    // Overridden methods
    //------------------------------------------------------------------------------------
    
    @Override
    protected final int getLayoutRes() {
        
        // The layout must contain every view id looked up in bindViews.
        return LayoutIds.map_nearest_object_list_item;
    }
    
    //------------------------------------------------------------------------------------
}
