package eu.pelravex.mobilebanking.ui.maps;

import app.locations.PlaceDistance;

import java.util.Comparator;

/**
 * Orders places nearest first.
 */
final class DistanceComparator implements Comparator
{
  @Override
  public final int compare(Object first, Object second)
  {
    // Double.compare gives ascending distance. Any element that is not a PlaceDistance throws
    // ClassCastException.
    return Double.compare(((PlaceDistance) first).getDistance(), ((PlaceDistance) second).getDistance());
  }
}
