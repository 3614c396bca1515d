/*
 * Draws map markers as an ItemizedOverlay and keeps two separate states: the selected item, whose
 * marker uses its selected drawable, and the cloud item, whose callout view is open. Both states
 * are remembered by key (focusKey, cloudKey) as well as by object. When addObject or setObjects
 * rebuild items from MapMarker data, matching items regain their selection and callout. addObject,
 * setObjects and clearObjects are synchronized and end with populate(), which makes the base class
 * re-read size() and createItem().
 */
package eu.pelravex.mobilebanking.ui.onlinemap;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;

import app.map.marker.MapMarker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MapItemOverlay extends ItemizedOverlay implements
		RefreshCallback {
	private List items = new ArrayList();
	private eOnlineMapActivity activity;
	private MapObjectItem focusedItem;
	private MapObjectItem cloudItem;
	private String focusKey;
	private String cloudKey;

	public MapItemOverlay(final eOnlineMapActivity activity) {
		// No default marker is passed, because each MapObjectItem sets its own centred drawable.
		super(null);
		this.activity = activity;
		populate();
	}

	public static Drawable centerBounds(final Drawable marker) {
		return ItemizedOverlay.boundCenter(marker);
	}

	/**
	 * An out-of-range index gives null rather than an exception, and onTap treats null as no item.
	 */
	private synchronized MapObjectItem itemAt(final int i) {
		return (0 > i || i >= items.size()) ? null
				: (MapObjectItem) items.get(i);
	}

	private void focusItem(final MapObjectItem item) {
		if (items.contains(item)) {
			super.setFocus(item);
		}
	}

	private synchronized MapObjectItem itemForIndex(final int i) {
		return itemAt(i);
	}

	private void selectItem(final MapObjectItem item) {
		if (focusedItem != null) {
			focusedItem.setSelected(false);
		}

		focusedItem = item;
		focusedItem.setSelected(true);
	}

	/**
	 * The new cloud opens before the previous one closes. An already open cloud is not inflated
	 * again, but its key is still recorded so a rebuild can restore it.
	 */
	private void activateItem(final MapObjectItem item) {
		if (!item.isCloudShown()) {
			item.showCloud();
			if (cloudItem != null) {
				cloudItem.hideCloud();
			}
		}

		cloudItem = item;
		cloudKey = item.getKey();

	}

	/**
	 * Keeps cloudKey, so a following setObjects reopens the same callout; clearCallout forgets the
	 * key as well.
	 */
	private synchronized void clearSelection() {
		if (cloudItem != null) {
			cloudItem.hideCloud();
		}

		super.setLastFocusedIndex(-1);
		cloudItem = null;
	}

	private synchronized void refresh() {
		populate();
	}

	@Override
	public final void clearCallout() {
		if (cloudItem != null) {
			cloudItem.hideCloud();
		}

		cloudItem = null;
		cloudKey = null;
	}

	public final synchronized void addObject(final MapMarker marker) {
		final MapObjectItem item = new MapObjectItem(marker, this);
		items.add(item);

		if (item.getKey().equals(cloudKey)) {
			focusItem(item);
			activateItem(item);
		}

		if (item.getKey().equals(focusKey)) {
			selectItem(item);
		}

		refresh();
	}

	/**
	 * Not synchronized. A null key, or the key already focused, is ignored, and with duplicate
	 * keys the last item wins. focusKey is stored even when nothing matches, so the item is
	 * selected once a later add brings it in.
	 */
	public final void selectByKey(String key) {
		if (key != null && !key.equals(focusKey)) {
			MapObjectItem selectedItem = null;

			for (Iterator it = items.iterator(); it.hasNext();) {
				MapObjectItem item = (MapObjectItem) it.next();

				if (item.getKey().equals(key)) {
					selectedItem = item;
				}
			}

			if (selectedItem != null) {
				selectItem(selectedItem);
			}

			focusKey = key;
		}
	}

	public final synchronized void setObjects(final List list) {
		clearObjects();
		super.setLastFocusedIndex(-1);

		for (final Iterator it = list.iterator(); it.hasNext();) {
			final MapMarker marker = (MapMarker) it.next();
			final MapObjectItem item = new MapObjectItem(marker, this);
			items.add(item);

			if (item.getKey().equals(cloudKey)) {
				focusItem(item);
				activateItem(item);
			}

			if (item.getKey().equals(focusKey)) {
				selectItem(item);
			}
		}

		refresh();
	}

	public final synchronized void clearObjects() {
		clearSelection();
		items = new ArrayList();
		populate();
	}

	public final eOnlineMapActivity getActivity() {
		return activity;
	}

	protected final OverlayItem createItem(int i) {
		return itemForIndex(i);
	}

	@Override
	public final void draw(final Canvas canvas, final MapView view,
			final boolean showShadow) {
		// Shadow drawing is always turned off.
		super.draw(canvas, view, false);
	}

	@Override
	public final boolean onSnapToItem(final int x, final int y, Point snapPoint, final MapView mapView){
		boolean result =  super.onSnapToItem(x,y,snapPoint,mapView);
		return result;
	}

	@Override
	protected final synchronized boolean onTap(int index) {
		final MapObjectItem item = itemAt(index);

		// Pokud je vybrán bod -> ukaž pro něj informace
		if (item != null) {
			activateItem(item);
			return true;
		}

		return false;
	}

	@Override
	public final synchronized boolean onTap(final GeoPoint point,
			final MapView mapView) {

		boolean result;
		try
		{
			// False means no item was hit, so the callout is closed and cloudKey is cleared to
			// stop a reload from reopening it. After an exception cloudKey is kept.
			result = super.onTap(point, mapView);

			if (!result) {
				clearSelection();
				cloudKey = null;
			}

			return result;
		}catch(Exception e) {
			clearSelection();
			return false;
		}

	}

	@Override
	public final boolean onTouchEvent(final MotionEvent event,
			final MapView mapView) {
		boolean r = super.onTouchEvent(event, mapView);

		return r;
	}

	@Override
	public final void setFocus(final OverlayItem item) {
		focusItem((MapObjectItem) item);
	}

	public final synchronized int size() {
		return items.size();
	}
}
