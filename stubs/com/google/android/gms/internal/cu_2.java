// Stand-in for com.google.android.gms.internal.cu_2 (not served by any registry): the tile overlay that the map delegate returns
// (a type in app.maps.GoogleMapDelegate).
package com.google.android.gms.internal;

public interface cu_2
{
}
