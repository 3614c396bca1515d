package app.maps;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder callback told once the map has loaded.
 */
public abstract interface OnMapLoadedCallback
  extends IInterface
{
  /**
   * Arrives as a binder call, hence the RemoteException.
   */
  public abstract void onMapLoaded()
    throws RemoteException;
}
