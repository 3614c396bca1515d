package app.maps;

import android.os.IInterface;

/**
 * Binder interface to a map's projection, which converts between screen points and map
 * coordinates; the map delegate hands it out from getProjection.
 */
public abstract interface ProjectionDelegate
  extends IInterface
{
}
