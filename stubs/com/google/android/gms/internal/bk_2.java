// Stand-in for com.google.android.gms.internal.bk_2 (not served by any registry): the marker click listener handed to the map delegate
// (a type in app.maps.GoogleMapDelegate).
package com.google.android.gms.internal;

public interface bk_2
{
}
