// Stand-in for com.google.android.gms.internal.by_2 (not served by any registry): the my-location change listener handed to the map delegate
// (a type in app.maps.GoogleMapDelegate).
package com.google.android.gms.internal;

public interface by_2
{
}
