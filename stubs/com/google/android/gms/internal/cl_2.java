// Stand-in for com.google.android.gms.internal.cl_2 (not served by any registry): the ground overlay that the map delegate returns
// (a type in app.maps.GoogleMapDelegate).
package com.google.android.gms.internal;

public interface cl_2
{
}
