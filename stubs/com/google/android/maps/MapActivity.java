// Stand-in for com.google.android.maps.MapActivity (not served by any registry): the activity
// that hosts a Maps v1 MapView (the map screens check it is on the class path); a subclass tells
// whether it shows a route.
package com.google.android.maps;

import android.app.Activity;

/**
 * Empty here; the library's MapActivity also sets up and tears down the services behind its
 * MapView.
 */
public abstract class MapActivity extends Activity
{
	protected abstract boolean isRouteDisplayed();
}
