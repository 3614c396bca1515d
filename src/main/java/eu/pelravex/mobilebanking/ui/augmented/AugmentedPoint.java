package eu.pelravex.mobilebanking.ui.augmented;

import android.graphics.RectF;
import android.location.Location;

import app.map.location.MapPointRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * A target shown in the augmented view. It keeps its bearing and distance from the device, its
 * on-screen rectangle, and a ring of points drawn at the same place that the user can cycle
 * through.
 */
public final class AugmentedPoint
{
  /** Listener. */
  private MapPointRecord listener;

  /** Point's location. */
  private Location location;

  /** Bearing. */
  float bearing;

  /** Selected point. */
  private boolean marked = false;

  /** If selection done. */
  private boolean done = false;

  /** List of coincidental points. */
  private List coincident;

  /** List offset. */
  private int nextIndex;

  /** Number of elements in list. */
  private int coincidentCount = 1;

  /** If point has move. */
  private boolean dirty = false;

  /** Distance to position. */
  private float distance;

  /** Location on screen. */
  private RectF screenBounds;

  /**
   * Constructor.
   * @param location Location.
   * @param listener Listener.
   */
  public AugmentedPoint(Location location, MapPointRecord listener)
  {
    this.coincident = new ArrayList();
    this.location = location;
    this.listener = listener;
    // The ring always holds this point itself, so next and previous never see an empty list.
    coincident.add(this);
  }

  /**
   * Computes the point's bearing relative to the given one, in the range -180..180.
   * @param currentBearing Current location's bearing.
   * @return Relative bearing.
   */
  public final float relativeBearingTo(float currentBearing)
  {
    // The difference is folded into -180..180. For example, a bearing of 10 against a heading of
    // 350 gives -340, then 20.
    float relativeBearing = (AugmentedOverlayView.normalizeAngle(bearing) - AugmentedOverlayView.normalizeAngle(currentBearing));

    if (relativeBearing < 0)
    {
      relativeBearing += 360;
    }

    if (relativeBearing > 180)
    {
      relativeBearing -= 360;
    }

    return relativeBearing;
  }

  /**
   * Sets a location on screen.
   * @param screenBounds Location on screen.
   */
  public final void setScreenBounds(RectF screenBounds)
  {
    this.screenBounds = screenBounds;
  }

  /** Update point's certain parameters based on device's location.
   * @param currentLocation Current location.
   */
  public final void updateLocation(Location currentLocation)
  {
    // Bearing and distance are only valid after the first call; before it both are 0.
    bearing = currentLocation.bearingTo(location);
    distance = currentLocation.distanceTo(location);
  }

  /**
   * Adds a coincidental point.
   * @param ap The point.
   */
  public final void addCoincident(AugmentedPoint ap)
  {
    coincidentCount++;
    coincident.add(ap);
    // Adding a point resets the cursor to this point.
    nextIndex = 0;
  }

  /** Indicates if selection has been made.
   * @return True - if selection has been made; false otherwise.
   */
  public final boolean isDone()
  {
    return done;
  }

  /** Checks if contains a point.
   * @param v X value.
   * @param u Y value.
   * @return True - if contains.
   */
  public final boolean contains(float v, float u)
  {
    // This is false until screen bounds have been set.
    return (screenBounds != null) ? screenBounds.contains(v, u) : false;
  }

  /** Marks selection done. */
  public final void markDone()
  {
    done = true;
  }

  /** Indicates if point is marked.
   * @return True - if point is marked; false otherwise.
   */
  public final boolean isMarked()
  {
    return marked;
  }

  /** Marks point as selected. */
  public final void mark()
  {
    this.marked = true;
  }

  /**
   * Getter.
   * @return Bearing.
   */
  public final float getBearing()
  {
    return bearing;
  }

  /**
   * Getter.
   * @return Listener.
   */
  public final MapPointRecord getListener()
  {
    return listener;
  }

  /**
   * Getter.
   * @return Distance.
   */
  public final float getDistance()
  {
    return this.distance;
  }

  /**
   * Gets a point from list, which is offset by 1 or set to 0.
   * @return Next point, which is 0 i the end of list.
   */
  public final AugmentedPoint next()
  {
    // With only this point in the ring, next returns this point.
    nextIndex = (nextIndex + 1) % coincident.size();
    return (AugmentedPoint) coincident.get(nextIndex);
  }

  /**
   * Gets a point from list, which is offset by 1 or set to last item of the list.
   * @return Previous point, which is last item size-1 if offset is 0.
   */
  public final AugmentedPoint previous()
  {
    nextIndex = nextIndex - 1;
    // Wraps from index 0 to the last element.
    nextIndex = nextIndex < 0 ? nextIndex + coincident.size() : nextIndex;
    return (AugmentedPoint) coincident.get(nextIndex);
  }
}
