// Stand-in for com.google.android.gms.internal.ao_2 (not served by any registry): the callback told when a camera move ends
// (a type in app.maps.GoogleMapDelegate).
package com.google.android.gms.internal;

public interface ao_2
{
}
