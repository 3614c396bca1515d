// Stand-in for com.google.android.gms.internal.az_2 (not served by any registry): the camera change listener handed to the map delegate
// (a type in app.maps.GoogleMapDelegate).
package com.google.android.gms.internal;

public interface az_2
{
}
