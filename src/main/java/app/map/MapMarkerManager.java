/*
 * Keeps the list of map markers shown on the map and tracks which one is selected. Markers are
 * always built by the fragment passed in, through createObjectFor, and may get found-object labels
 * before they are stored. Callers find a marker by its Google marker or by object id, select it,
 * and show its info window. run clears the selection and hides that window. Only addObject, clear
 * and setObjects are synchronized; the other methods read the same list without a lock.
 */
package app.map;

import app.config.map.MapActivityConfig;
import app.map.marker.MapObject;
import app.dialog2.MapFragment;
import app.dialog2.Refreshable;
import app.resources.StringIds;

import android.content.res.Resources;

import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import services.ServiceLocator;

public final class MapMarkerManager implements Refreshable {
    
    //------------------------------------------------------------------------------------
    // Private data
    //------------------------------------------------------------------------------------
    
    private List markers = new ArrayList();
    
    /**
     * Builds every MapMarker this manager stores, so creating markers happens in one place.
     */
    private MapFragment factory;
    
    /**
     * Set only by selectMarker and cleared only by run.
     */
    private MapMarker selectedMarker;
    
    /**
     * Can be set alone through setSelectedId, so it may name an object while selectedMarker is
     * null or points at a different marker.
     */
    private String selectedId;
    
    //------------------------------------------------------------------------------------
    // Public methods
    //------------------------------------------------------------------------------------
    
    public MapMarkerManager(MapFragment factory) {
        
        this.factory = factory;
    }
    
    private static void setFoundObjectLabels(MapObject mapObject, MapMarker markerObject,
                                             Resources resources) {
        // Objects without flag 37 keep the title and snippet they were created with.
        boolean isValid = mapObject.hasFlag((byte) 37);
        
        if (!isValid) {
            return;
        }
        MapActivityConfig mapService = ServiceLocator.createService(MapActivityConfig.class);
        // When enabled, the title becomes the localized label, a colon and a space, then the
        // marker's current value, e.g. label "Label" and value "A" give "Label: A".
        if (mapService.isZoomEnabled()) {
            String title = resources.getString(StringIds.IDS_MAPS_FOUND_OBJECT_TITLE);
            markerObject.setTitle(title + ": " + markerObject.getMarker().c());
        }
        if (mapService.isZoomEnabled()) {
            String description = resources.getString(StringIds.IDS_MAPS_FOUND_OBJECT_ADDRESS);
            markerObject.setSnippet(description + ": " + markerObject.getMarker().d());
        }
    }
    
    /**
     * Find a map marker object by google marker.
     * 
     * @param googleMarker - google marker instance. If null, null is returned.
     */
    public final MapMarker findMarker(Marker googleMarker) {
        // A null marker never matches, so null is returned without scanning the list.
        if (googleMarker == null) {
            return null;
        }
        Iterator iterator = markers.iterator();
        while (iterator.hasNext()) {
            MapMarker object = (MapMarker)iterator.next();
            // Returns the first wrapper whose Google marker equals the given one.
            if (object.getMarker().equals(googleMarker)) {
                return object;
            }
        }
        return null;
    }
    
    /**
     * Find map object by id. If object not found in list, returns null.
     */
    public final MapMarker findMarkerByObject(MapObject mapObject) {
        // Scans the list in order and returns the first marker whose object id string equals this
        // object's id.
        String id = mapObject.getId();
        Iterator iterator = markers.iterator();
        while (iterator.hasNext()) {
            MapMarker object = (MapMarker)iterator.next();
            if (object.getObjectId().equals(id)) {
                return object;
            }
        }
        return null;
    }
    
    public final synchronized void addObject(MapObject mapObject, Resources resources) {
        
        // The new marker is labelled before it is added to the list.
        MapMarker marker = factory.createObjectFor(mapObject);
        setFoundObjectLabels(mapObject, marker, resources);
        markers.add(marker);
    }
    
    public final synchronized void clear() {
        
        Iterator iterator = markers.iterator();
        while (iterator.hasNext()) {
            MapMarker marker = (MapMarker)iterator.next();
            // A marker with a pool listener is handed back to the pool by remove; otherwise it is
            // taken off the map.
            marker.remove();
        }
        // Emptying the list afterwards stops the removed wrappers from being found again.
        markers.clear();
    }
    
    public final void removeAllExcept(MapMarker exceptMarker) {
        // Walks backwards so that removing an index does not shift entries not yet visited; with
        // three markers, indexes 2 and 1 go first and index 0 keeps its place. MapMarker does not
        // override equals, so only the same instance is kept, and a null argument removes every
        // marker.
        for (int index = markers.size() - 1; index >= 0; index--) {
            MapMarker marker = (MapMarker)markers.get(index);
            if (marker.equals(exceptMarker)) {
                continue;
            }
            markers.remove(index);
            marker.remove();
        }
    }
    
    public final void setSelectedId(String id) {
        if (id != null) {
            // A null id is ignored and the previous id is kept.
            selectedId = new String(id);
        }
    }
    
    public final void selectMarker(Marker googleMarker) {
        // The loop does not stop on a match, so if several wrappers share a Google marker the last
        // one becomes selected.
        Iterator iterator = markers.iterator();
        while (iterator.hasNext()) {
            MapMarker marker = (MapMarker)iterator.next();
            if (marker.getMarker().equals(googleMarker)) {
                selectedMarker = marker;
                selectedId = marker.getObjectId();
                
            }
        }
    }
    
    public final void showSelectedInfo() {
        // Opens the info window of the first marker whose id matches; nothing happens if no id is
        // selected.
        if (selectedId != null) {
            Iterator iterator = markers.iterator();
            while (iterator.hasNext()) {
                MapMarker marker = (MapMarker)iterator.next();
                if (marker.getObjectId().equals(selectedId)) {
                    marker.showInfoWindow();
                    break;
                }
            }
        }
    }
    
    public final synchronized void setObjects(List objects, Resources resources) {
        // Clears all current markers first, so the list ends up holding exactly one marker per
        // given object, in list order; the selection fields are left as they were.
        clear();
        Iterator iterator = objects.iterator();
        while (iterator.hasNext()) {
            MapObject mapObject = (MapObject)iterator.next();
            MapMarker markerObject = factory.createObjectFor(mapObject);
            setFoundObjectLabels(mapObject, markerObject, resources);
            markers.add(markerObject);
        }
    }
    
    @Override
    public final void run() {
        // Hides the selected marker's info window before the selection is forgotten.
        if (selectedId != null) {
            Iterator iterator = markers.iterator();
            while (iterator.hasNext()) {
                MapMarker marker = (MapMarker)iterator.next();
                if (marker.getObjectId().equals(selectedId)) {
                    marker.hideInfoWindow();
                    break;
                }
            }
        }
        
        selectedMarker = null;
        selectedId = null;
    }
    
    public final String getSelectedId() {
        return selectedId;
    }
    
    public final MapMarker getSelectedMarker() {
        return selectedMarker;
    }
    
}
