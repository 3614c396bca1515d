package geo;

/**
 * A position in degrees, as found by the device location.
 */
public final class LocationPoint
{
  /**
   * Immutable; the values are stored as given, with no range check.
   */
  private final double latitude;
  private final double longitude;

  public LocationPoint(double latitude, double longitude)
  {
    this.latitude = latitude;
    this.longitude = longitude;
  }

  public final double getLatitude()
  {
    return latitude;
  }

  public final double getLongitude()
  {
    return longitude;
  }
}
