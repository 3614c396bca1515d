// Stand-in for com.google.android.gms.internal.ci_2 (not served by any registry): the circle that the map delegate returns
// (a type in app.maps.GoogleMapDelegate).
package com.google.android.gms.internal;

public interface ci_2
{
}
