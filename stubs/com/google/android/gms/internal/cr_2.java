// Stand-in for com.google.android.gms.internal.cr_2 (not served by any registry): the polygon that the map delegate returns
// (a type in app.maps.GoogleMapDelegate).
package com.google.android.gms.internal;

public interface cr_2
{
}
