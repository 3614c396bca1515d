// Stand-in for com.google.android.gms.internal.co_2 (not served by any registry): the marker that the map delegate returns
// (a type in app.maps.GoogleMapDelegate).
package com.google.android.gms.internal;

public interface co_2
{
}
