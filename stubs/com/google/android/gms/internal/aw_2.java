// Stand-in for com.google.android.gms.internal.aw_2 (not served by any registry): the info window adapter handed to the map delegate
// (a type in app.maps.GoogleMapDelegate).
package com.google.android.gms.internal;

public interface aw_2
{
}
