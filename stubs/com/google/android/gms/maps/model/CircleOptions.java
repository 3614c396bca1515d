// Stand-in for com.google.android.gms.maps.model.CircleOptions (not served by any registry): the options
// that app.maps.GoogleMapDelegate takes (no member of it is called).
package com.google.android.gms.maps.model;

public final class CircleOptions
{
}
