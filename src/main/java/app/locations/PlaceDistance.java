/*
 * Pairs a place with a distance value; both are set once in the constructor and only read
 * afterwards.
 */
package app.locations;

import java.io.Serializable;

public final class PlaceDistance implements Serializable {

    private double distance;

    private PlaceInfo place;

    public PlaceDistance(double distance, PlaceInfo place) {
        this.distance = distance;
        this.place = place;
    }

    public final double getDistance() {
        return distance;
    }

    public final PlaceInfo getPlace() {
        return place;
    }

}
