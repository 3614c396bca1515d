// Stand-in for com.google.android.gms.internal.bn_2 (not served by any registry): the marker drag listener handed to the map delegate
// (a type in app.maps.GoogleMapDelegate).
package com.google.android.gms.internal;

public interface bn_2
{
}
