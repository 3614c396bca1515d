/*
 * Holds one place's type, localized name, address, optional info, coordinates in degrees, weekly
 * hours, description, logo and flags, all set once in the constructor.
 */
package app.locations;

import com.google.android.maps.GeoPoint;

import java.io.Serializable;

public final class PlaceInfo implements Serializable {

    private PlaceType type;

    private String name;

    private String address;

    private String info;

    private double latitude;

    private double longitude;

    private WeeklySchedule hours;

    private String description;

    private int flags;

    private String logo;

    public PlaceInfo(PlaceType type, String name, String address, String info, double latitude, double longitude, WeeklySchedule hours, String description, String logo, int flags) {
        this.type = type;
        this.name = name;
        this.address = address;
        this.info = info;
        this.latitude = latitude;
        this.longitude = longitude;
        this.hours = hours;
        this.description = description;
        this.flags = flags;
        this.logo = logo;
    }

    /**
     * Converts degrees to integer microdegrees, truncating toward zero, so latitude 50.0614
     * becomes 50061400.
     */
    public final GeoPoint toGeoPoint() {
        return new GeoPoint((int) (latitude * 1E6), (int) (longitude * 1E6));
    }

    public final PlaceType getType() {
        return type;
    }

    public final String getName() {
        return name;
    }

    public final String getAddress() {
        return address;
    }

    /**
     * Null when the record had no special field.
     */
    public final String getInfo() {
        return info;
    }

    public final double getLatitude() {
        return latitude;
    }

    public final double getLongitude() {
        return longitude;
    }

    public final String getDescription() {
        return description;
    }

    /**
     * Days without hours return null from getHoursForDay.
     */
    public final WeeklySchedule getHours() {
        return hours;
    }

    public final String getLogo() {
        return logo;
    }

}
