// Stand-in for com.google.android.gms.internal.bq_2 (not served by any registry): the info window click listener handed to the map delegate
// (a type in app.maps.GoogleMapDelegate).
package com.google.android.gms.internal;

public interface bq_2
{
}
