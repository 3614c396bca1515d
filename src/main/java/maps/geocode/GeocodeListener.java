/*
 * Callback that receives the Address found by a reverse-geocode lookup.
 */
package maps.geocode;

import android.location.Address;

public interface GeocodeListener {
    public void onAddressFound(Address address);
}
