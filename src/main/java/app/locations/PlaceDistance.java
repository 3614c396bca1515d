package app.locations;

/**
 * Pairs a place with a distance value supplied by the caller.
 */
public final class PlaceDistance {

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
