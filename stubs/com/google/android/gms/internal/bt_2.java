// Stand-in for com.google.android.gms.internal.bt_2 (not served by any registry): the map long click listener handed to the map delegate
// (a type in app.maps.GoogleMapDelegate).
package com.google.android.gms.internal;

public interface bt_2
{
}
