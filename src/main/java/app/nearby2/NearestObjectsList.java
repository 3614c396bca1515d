/*
 * List model behind the nearest-objects screen. The constructor queues the package key from the
 * bundle for loading, onData copies the loaded records into objects, and populate turns each
 * record into a NearestObjectItem row. Rows call showRoute or showOnMap, which wrap the record id
 * in a SearchState, set it as the result under "MAP_OBJECT_ACTION_TAG", the same key the fragment
 * reads, and then ask for the window to close. setFilter writes the filter values into the same
 * package key.
 */
package app.nearby2;

import app.map.location.MapPointLayers;
import app.map.location.MapPointRecord;
import app.map.location.MapPointSpec;
import app.offline.PackageKey;
import app.offline.PackageRegistry;
import util.BundleField;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.base.mobilebanking.ui.base.BaseFragment;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;
import eu.pelravex.mobilebanking.ui.onlinemap.MapAction;
import eu.pelravex.mobilebanking.ui.onlinemap.SearchState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import mapfilter.FilterParams;
import menu.WindowDescription;

public final class NearestObjectsList extends BaseMobileBankingList {
    
    //------------------------------------------------------------------------------------
    // Private data
    //------------------------------------------------------------------------------------
    
    @BundleField("PARAMETR")
    protected PackageKey parameter;
    
    /**
     * Filled from the bundle entry "PARAMETR_SECOND" and replaced by setFilter.
     */
    @BundleField("PARAMETR_SECOND")
    FilterParams filter;
    
    /**
     * Starts empty and is swapped for a new list each time data arrives; populate reads it as it
     * stands at that moment.
     */
    List objects = new ArrayList();
    
    /**
     * Sets the result on the activity and, when the activity context is a BaseFragment, on that
     * fragment as well, using RESULT_FIRST_USER with the state stored under the action key.
     */
    private void sendResult(SearchState state) {
        Intent intent = new Intent();
        intent.putExtra("MAP_OBJECT_ACTION_TAG", state);
        Activity activity = (Activity)getActivityContext().getContext();
        activity.setResult(Activity.RESULT_FIRST_USER, intent);
        ActivityContext context = getActivityContext();
        if (context instanceof BaseFragment) {
            BaseFragment fragment = (BaseFragment)context;
            fragment.setResult(Activity.RESULT_FIRST_USER, intent);
        }
    }
    
    //------------------------------------------------------------------------------------
    // Public methods
    //------------------------------------------------------------------------------------
    
    public NearestObjectsList(Bundle saveInstanceData) {
        // The parameter is checked after the base constructor runs; when it is null nothing is
        // queued, so the constructor starts no load.
        super(saveInstanceData);
        if (parameter != null) {
            loader.enqueue(parameter);
        }
    }
    
    @Override
    @Deprecated
    public final Intent createIntent(Context context) {
        // Always returns null.
        return null;
    }
    
    /**
     * Process a route point.
     */
    public final void showRoute(String id) {
        // Query is the record id and mode is FIND_ROUTE; the result is set before the finish
        // message so it is in place when the window closes. Failures are reported with code 5713.
        try {
            SearchState newState = new SearchState();
            newState.setQuery(id);
            newState.setMode(MapAction.FIND_ROUTE);
            sendResult(newState);
            sendMessage(new FinishWindowMessage(CloseReason.Not_Defined));
        }
        catch (Exception e) {
            ErrorReporter.showError(e, 5713);
        }
    }
    
    /**
     * Process a map point.
     */
    public final void showOnMap(String id) {
        // Same steps as showRoute but with mode SHOW_ON_MAP, and errors are reported with code
        // 5712.
        try {
            SearchState newState = new SearchState();
            newState.setQuery(id);
            newState.setMode(MapAction.SHOW_ON_MAP);
            sendResult(newState);
            sendMessage(new FinishWindowMessage(CloseReason.Not_Defined));
        }
        catch (Exception e) {
            ErrorReporter.showError(e, 5712);
        }
    }
    
    @Override
    protected final void populate(List list) {
        // Adds one row per record, in the order of objects; the given list is only appended to.
        Iterator iterator = objects.iterator();
        while (iterator.hasNext()) {
            MapPointRecord point = (MapPointRecord)iterator.next();
            NearestObjectItem item = new NearestObjectItem(this, point);
            list.add(item);
        }
    }
    
    /**
     * Expects parameter to be non-null; the category filter is written under ZOOM_LEVEL and the
     * service filter under PHONE.
     */
    public final void setFilter(FilterParams filter) {
        this.filter = filter;
        parameter.putValue(MapPointLayers.ZOOM_LEVEL, filter.getCategoryFilter());
        parameter.putValue(MapPointLayers.PHONE, filter.getServiceFilter());
    }
    
    @Override
    public final void onData(final PackageRegistry registry) {
        // The base class handles the data first; objects is replaced with a copy of the "MLI"
        // table only if package "ML" is present, and otherwise the previous records stay.
        super.onData(registry);
        if (registry.containsPackage("ML", null)) {
            MapPointSpec spec = (MapPointSpec)registry.getTable("ML", null, "MLI");
            objects = spec.copyItems();
        }
    }
    
    //------------------------------------------------------------------------------------
    // Inherited methods
    //------------------------------------------------------------------------------------
    
    @Override
    public final WindowDescription createDataSource() {
        // Uses the same window id, 7206, that NearestObjectsFragment returns from getWindowId.
        return new WindowDescription(7206);
    }
    
    //------------------------------------------------------------------------------------
}
