/*
 * Reverse-geocodes one LatLng in the background and hands the resulting Address to a
 * GeocodeListener on the main thread. It first asks the platform Geocoder for one result; only if
 * that call throws does it query the Google Geocoding web service and build Address objects from
 * the JSON. The context and listener must be set before execute, and the context is dropped once
 * the Geocoder exists. When nothing is found the listener receives null.
 */
package maps.geocode;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;

import com.google.android.gms.maps.model.LatLng;

import app.config4.ConfigRegistry;
import app.language.LanguageSettings;
import services.ServiceMap;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpEntity;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReverseGeocodeTask
extends AsyncTask {
    /**
     * Only used to build the Geocoder, then cleared so the task no longer holds it during the
     * lookup.
     */
    private Context context;
    private GeocodeListener listener;
    private Address address;
    private LatLng position;

    /**
     * Uses the first position only; an empty array leaves address null.
     */
    private Void geocode(LatLng ... positions) {
        List list;
        if (positions.length > 0) {
            this.position = new LatLng(positions[0].latitude, positions[0].longitude);
            Geocoder geocoder = new Geocoder(this.context);
            this.context = null;
            try {
                list = geocoder.getFromLocation(this.position.latitude, this.position.longitude, 1);
                // A null or empty platform result is not an exception, so the web fallback is not
                // tried in that case.
                if (list != null && list.size() > 0) {
                    this.address = (Address)list.get(0);
                }
            }
            catch (Exception e) {
                // The platform geocoder failed; fall back to the web service.
                try {
                    list = ReverseGeocodeTask.reverseGeocode(this.position.latitude, this.position.longitude);
                    if (list != null && list.size() > 0) {
                        this.address = (Address)list.get(0);
                    }
                }
                catch (Exception e2) {
                }
            }
        }
        return null;
    }

    private static List reverseGeocode(double latitude, double longitude) {
        // Uses the configured default language from the service registry, or the device locale's
        // country code when that setting is missing or empty.
        LanguageSettings languageSettings = (LanguageSettings)((ConfigRegistry)ServiceMap.lookup("APP_CONFIG_SERVICE")).get("eu.pelravex.mobilebanking.system.configuration.language.eLanguageSettingConfig");
        String string = languageSettings == null ? null : languageSettings.getDefaultLanguage();
        String language = string == null || string.isEmpty() ? Locale.getDefault().getCountry() : string;
        // Locale.ENGLISH keeps a dot as decimal separator, and %f prints six decimals, e.g. 52.5
        // becomes 52.500000.
        String url = String.format(Locale.ENGLISH, "https://maps.googleapis.com/maps/api/geocode/json?latlng=%1$f,%2$f&sensor=true&language=" + language, latitude, longitude);
        HttpGet httpGet = new HttpGet(url);
        HttpClient httpClient = new DefaultHttpClient();
        StringBuilder stringBuilder = new StringBuilder();
        List list = null;
        try {
            HttpEntity httpEntity = httpClient.execute(httpGet).getEntity();
            char[] buffer = new char[2048];
            Reader reader = new InputStreamReader(httpEntity.getContent(), "UTF-8");
            int read;
            // Reads the UTF-8 body in 2048-char chunks until end of stream.
            while ((read = reader.read(buffer)) >= 0) {
                stringBuilder.append(buffer, 0, read);
            }
            JSONObject response = new JSONObject(stringBuilder.toString());
            // The list exists only once the JSON parses; a non-OK status leaves it empty.
            list = new ArrayList();
            if ("OK".equalsIgnoreCase(response.getString("status"))) {
                JSONArray results = response.getJSONArray("results");
                for (int i = 0; i < results.length(); ++i) {
                    JSONObject result = results.getJSONObject(i);
                    Address address = new Address(Locale.getDefault());
                    JSONArray components = result.getJSONArray("address_components");
                    for (int j = 0; j < components.length(); ++j) {
                        // Only each component's first type is checked; a later matching component
                        // overwrites an earlier long name.
                        if (((JSONArray)((JSONObject)components.get(j)).get("types")).getString(0).compareTo("locality") == 0) {
                            address.setLocality(((JSONObject)components.get(j)).getString("long_name"));
                        }
                        if (((JSONArray)((JSONObject)components.get(j)).get("types")).getString(0).compareTo("administrative_area_level_1") == 0) {
                            address.setAdminArea(((JSONObject)components.get(j)).getString("long_name"));
                        }
                        if (((JSONArray)((JSONObject)components.get(j)).get("types")).getString(0).compareTo("country") == 0) {
                            address.setCountryName(((JSONObject)components.get(j)).getString("long_name"));
                        }
                    }
                    String formattedAddress = result.getString("formatted_address");
                    address.setAddressLine(0, formattedAddress);
                    String countryName = address.getCountryName();
                    // Replaces ", country" with a space; e.g. "Main St 1, Springfield, Utopia"
                    // with country Utopia becomes "Main St 1, Springfield ".
                    if (countryName != null && formattedAddress.indexOf(", " + countryName) != -1) {
                        address.setAddressLine(0, formattedAddress.replace(", " + countryName, " "));
                    }
                    // Keeps the queried coordinates, not any the service returns.
                    address.setLatitude(latitude);
                    address.setLongitude(longitude);
                    list.add(address);
                }
            }
        }
        catch (ClientProtocolException e) {
        }
        catch (IOException e) {
        }
        catch (JSONException e) {
        }
        // An empty list becomes null, as does an error before the list exists; an error inside the
        // result loop returns the addresses built so far, if any.
        return list != null && list.isEmpty() ? null : list;
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    public final void setListener(GeocodeListener geocodeListener) {
        this.listener = geocodeListener;
    }

    @Override
    protected final Object doInBackground(Object[] objectArray) {
        // The cast relies on execute receiving a LatLng array, as startGeocode passes.
        return this.geocode((LatLng[])objectArray);
    }

    @Override
    protected final void onPostExecute(Object object) {
        // Runs on the main thread after doInBackground; address may be null.
        if (this.listener != null) {
            GeocodeListener geocodeListener = this.listener;
            Address address = this.address;
            LatLng latLng = this.position;
            geocodeListener.onAddressFound(address);
        }
    }
}
