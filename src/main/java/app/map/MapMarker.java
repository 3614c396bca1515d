package app.map;

import app.resources.DrawableIds;

import android.content.Context;

import app.util.ResourceHelper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import app.map.marker.MapObject;
import maps.geocode.MarkerIconCache;
import maps.geocode.MarkerPool;

/**
 * Wrapper around a map marker that keeps its icons, texts and selection state.
 */
public final class MapMarker
{
	//------------------------------------------------------------------------------------
	// Private data
	//------------------------------------------------------------------------------------
	
	private String objectId = "";
	
	/**
	 * Null when the GoogleMap passed to the first constructor is null or adding the marker threw;
	 * every method that touches the marker checks for that.
	 */
	private Marker marker = null;
	
	private String title = "";
	
	private String snippet = "";
	
	private BitmapDescriptor icon = null;
	
	/**
	 * Filled only when a themed icon id resolves; while it stays null, setSelected leaves the
	 * marker's icon unchanged.
	 */
	private BitmapDescriptor selectedIcon = null;
	
	private boolean selected = false;
	
	private boolean clickable = false;
	
	private MarkerPool listener;
	
	//------------------------------------------------------------------------------------
	// Public methods
	//------------------------------------------------------------------------------------
	
	public final void update(MapObject mapObject, Context context)
	{
		// Flag 1 marks the object as clickable; the same test runs in the constructor built from a
		// map object.
		clickable = mapObject.hasFlag((byte) 1);
		
		objectId = mapObject.getId();
		title = mapObject.getName();
		snippet = mapObject.getAddress();
		// Unlike setPosition, this writes to the marker with no null check, so update needs a
		// marker that was created successfully.
		marker.setPosition(new LatLng(mapObject.getLatitude(), mapObject.getLongitude()));
		marker.setTitle(title);
		marker.setSnippet(snippet);
		
		// The icon is looked up through a theme attribute named after the object's phone value in
		// lower case, so the same attribute name comes out whatever case the data uses.
		String iconSpec = "ic_map_dynamic_" + mapObject.getPhone().toLowerCase();
		int iconId = ResourceHelper.getAttrIdentifier(context, iconSpec);
		if (iconId != -1)
		{
			// The selected variant is loaded before the normal icon and is kept even when the
			// normal icon falls back to the default.
			loadSelectedIcon(context, iconId);
			icon = MarkerIconCache.getInstance().getIcon(context, iconId, false);
			if (icon == null)
			{
				icon = MarkerIconCache.getInstance().getIcon(
					context, DrawableIds.ic_map_default, false);
			}
		}
		else
		{
			icon = MarkerIconCache.getInstance().getIcon(
				context, DrawableIds.ic_map_default, false);
		}
		
		// If both the type icon and the default are null, the marker keeps whatever icon it had
		// before.
		if (icon != null)
		{
			marker.setIcon(icon);
		}
		
		marker.a(1.0F);
	}
	
	/**
	 * Set the icon type.
	 */
	public final void setIconType(String type, Context context)
	{	        
		String iconSpec = "ic_map_dynamic_" + type.toLowerCase();
		int iconId = ResourceHelper.getAttrIdentifier(context, iconSpec);
		// An icon type that does not resolve leaves both the current icon and the selected icon
		// unchanged.
		if (marker == null || iconId == -1)
		{
			return;
		}
		
		loadSelectedIcon(context, iconId);
		
		try
		{
			icon = MarkerIconCache.getInstance().getIcon(context, iconId, false);
			marker.setIcon(icon);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}	
	}
	
	/**
	 * Loads the selected variant of the icon.
	 */
	private void loadSelectedIcon(Context context, int iconId)
	{
		selectedIcon = MarkerIconCache.getInstance().getIcon(context, iconId, true);		
	}
	
	/**
	 * Create the map marker object. The object is positioned with the default icon.
	 */
	public MapMarker(GoogleMap gMap, LatLng port, String title, String description)
	{
		// With a null map no marker is created, and the wrapper is left with a null marker.
		if (gMap == null)
		{
			return;
		}
		
        try
		{
			MarkerOptions options = new MarkerOptions();
			icon = MarkerIconCache.getInstance().getDefaultIcon();
			options.icon(icon);
			options.position(port);
			options.title(title);
			options.snippet(description);
			marker = gMap.addMarker(options);
			marker.a(1.0F);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
    public MapMarker(GoogleMap gMap, Context context, int iconId, LatLng port)
	{
		// With iconId -1 the marker keeps the map's standard icon, because icon stays null.
		if (iconId != -1)
		{
			icon = MarkerIconCache.getInstance().getIcon(context, iconId, false);
		}
		
		MarkerOptions options = new MarkerOptions().position(port).title("").snippet("");
		
		// There is no null check on the map here, unlike the first constructor.
		marker = gMap.addMarker(options);
		
		marker.a(1.0F);		
	
		if (icon != null)
		{
			try
			{
				marker.setIcon(icon);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Create the map marker object from a map object.
	 * The objects are positioned with the icon according to their type.
	 */	
	public MapMarker(MapObject mapObject, GoogleMap gMap, Context context)
	{
		clickable = mapObject.hasFlag((byte) 1);
		
		objectId = mapObject.getId();
		title = mapObject.getName();
		snippet = mapObject.getAddress();
		
		String iconSpec = "ic_map_dynamic_" + mapObject.getPhone().toLowerCase();
		int iconId = ResourceHelper.getAttrIdentifier(context, iconSpec);
		if (iconId != -1)
		{
			loadSelectedIcon(context, iconId);
			
			icon = MarkerIconCache.getInstance().getIcon(context, iconId, false);
			if (icon == null)
			{
				icon = MarkerIconCache.getInstance().getIcon(
					context, DrawableIds.ic_map_default, false);
			}
		}
		else
		{
			icon = MarkerIconCache.getInstance().getIcon(
				context, DrawableIds.ic_map_default, false);
		}
		

		MarkerOptions options = new MarkerOptions()
			.position(new LatLng(mapObject.getLatitude(), mapObject.getLongitude()))
			.title(title)
			.snippet(snippet);
		
		marker = gMap.addMarker(options);
		marker.a(1.0F);
		
		if (icon != null)
		{
			marker.setIcon(icon);
		}
	}
	
	/**
	 * Move the map marker.
	 * @param port of location to move.
	 */
	public final void setPosition(LatLng port)
	{
		if (marker == null)
		{
			return;
		}
        
        marker.setPosition(port);			
	}
	
	/**
	 * Reset marker icon to the default icon.
	 */
	public final void resetIcon()
	{
		if (marker == null)
		{
			return;
		}
        try
		{
			icon = MarkerIconCache.getInstance().getDefaultIcon();
			marker.setIcon(icon);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Set marker icon to specified one from resources.
	 * @param iconId is a drawable from Android resources.
	 */
	public final void setIcon(int iconId, Context context)
	{
		if (marker == null || iconId == -1)
		{
			return;
		}
        
        try
		{
			icon = MarkerIconCache.getInstance().getIcon(context, iconId, false);
			marker.setIcon(icon);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Hide or show the map marker.
	 * @param visible - set to true to show the marker. To hide the marker call with
	 *            false.
	 */
	public final void setVisible(boolean visible)
	{
		if (marker == null)
		{
			return;
		}
        
        marker.a(visible);
	}
		
	/**
	 * Set title to the map marker.
	 * @param title to set.
	 */
	public final void setTitle(String title)
	{
		if (marker == null)
		{
			return;
		}
        
        marker.setTitle(title);
	}	
	
	/**
	 * Set description to the map marker.
	 * @param markerSnippet to set.
	 */
	public final void setSnippet(String markerSnippet)
	{
		if (marker == null)
		{
			return;
		}
        
        marker.setSnippet(markerSnippet);
	}
	
	/**
	 * Select or deselect the marker, switching between the selected and the normal icon.
	 * @param select - if true, show the selected icon.
	 */
	public final void setSelected(boolean select)
	{
		// The flag is stored even when the icon cannot be switched.
		selected = select;
		
		boolean isSelectedIconValid = selectedIcon != null;
		// With no selected variant, selecting or deselecting leaves the icon unchanged.
		if (!isSelectedIconValid)
		{
			return;
		}
		
		if (marker == null)
		{
			return;
		}
		
		if (select)
		{
			if (selectedIcon != null)
			{
				marker.setIcon(selectedIcon);
			}
		}
		else
		{
			if (icon != null)
			{
				marker.setIcon(icon);
			}
		}
		
	}
	
	/**
	 * Change translucent attribute of the marker.
	 */
	public final void setTranslucent()
	{
		if (marker == null)
		{
			return;
		}
        
        marker.a(0.5f);
	}
	
	/**
	 * Set the object ID. This is used to recognize the object.
	 */
	public void setObjectId(String objectId) 
	{
		this.objectId = objectId;
	}
	
	/**
	 * Set the clickable flag.
	 */
	public void setClickable(boolean clickable) 
	{
		this.clickable = clickable;
	}
	
	public final String getObjectId()
	{
		return objectId;
	}
	
	public boolean isInfoWindowShown()
	{
		return marker != null ? marker.h() : false;
	}
	
	public boolean isInfoWindowVisible()
	{
		return marker != null ? marker.g() : false;
	}
	
	public void showInfoWindow() 
	{
		if (marker != null)
		{
			marker.e();
		}
	}
	
	public void hideInfoWindow() 
	{
		if (marker != null)
		{
			marker.f();
		}
	}
	
	public void setListener(MarkerPool listener) 
	{
		this.listener = listener;		
	}
	
	public void remove() 
	{
		selected = false;
		
		// A pooled marker keeps its map marker and fields so the pool can reuse it; only the id is
		// cleared, to an empty string rather than null, so id comparisons in the manager do not
		// fail.
		if (listener != null)
		{
			objectId = "";
			listener.release(this);
			return;
		}
		
		// A marker that is not pooled is taken off the map and its fields are nulled; later
		// getObjectId calls return null.
		objectId = null;
		title = null;
		snippet = null;
		icon = null;
		
		if (marker != null)
		{
			marker.a();
			marker = null;
		}
	}

	//------------------------------------------------------------------------------------
	// Properties
	//------------------------------------------------------------------------------------
	
	public final Marker getMarker()
	{
		return marker;
	}
		
	public final boolean isClickable() 
	{
		return clickable;
	}

	//------------------------------------------------------------------------------------
	
	public final LatLng getPosition() 
	{
		if (marker == null)
		{
			return null;
		}
		
		return marker.getPosition();
	}

	//------------------------------------------------------------------------------------
}
