// Stand-in for com.google.android.gms.maps.n_2 (not served by any registry): told once the map has
// loaded (its view has been laid out).
package com.google.android.gms.maps;

public interface n_2
{
	void a();
}
