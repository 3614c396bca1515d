/*
 * Orders augmented points by ascending bearing, reading each point's bearing field directly; equal
 * bearings compare as zero.
 */
package eu.pelravex.mobilebanking.ui.augmented;

import java.util.Comparator;

final class BearingComparator implements Comparator
{
  /** {@inheritDoc} */
  @Override
  public final int compare(Object p1, Object p2)
  {
    AugmentedPoint point1 = (AugmentedPoint) p1;
    AugmentedPoint point2 = (AugmentedPoint) p2;
    float diff = point1.bearing - point2.bearing;
    if (diff > 0)
    {
      return 1;
    }
    else if (diff < 0)
    {
      return -1;
    }
    else
    {
      return 0;
    }
  }
}
