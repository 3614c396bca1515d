// Stand-in for com.google.android.gms.maps.s_2 (not served by any registry): a source of device
// locations for the map's my-location layer. a(listener) starts it, a() stops it.
package com.google.android.gms.maps;

public interface s_2
{
	void a(v_2 listener);

	void a();
}
