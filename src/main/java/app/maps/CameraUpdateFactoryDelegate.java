/*
 * Declares the camera-update factory operations that can be called over Binder. Every method
 * returns an ac_2 and may throw RemoteException when the call crosses processes.
 * CameraUpdateFactoryDelegateStub dispatches incoming transactions to these methods.
 * GoogleMapDelegate's moveCamera and animateCamera accept the same ac_2 type.
 */
package app.maps;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ac_2;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public abstract interface CameraUpdateFactoryDelegate
  extends IInterface
{
  public abstract ac_2 newCameraPosition(CameraPosition position)
    throws RemoteException;
  
  public abstract ac_2 newLatLng(LatLng latLng)
    throws RemoteException;
  
  public abstract ac_2 newLatLngBounds(LatLngBounds bounds, int padding)
    throws RemoteException;
  
  /**
   * The stub reads these arguments in the order bounds, width, height, padding, so any sender must
   * write them in that order.
   */
  public abstract ac_2 newLatLngBoundsWithPadding(LatLngBounds bounds, int width, int height, int padding)
    throws RemoteException;
  
  public abstract ac_2 newLatLngZoom(LatLng latLng, float zoom)
    throws RemoteException;
  
  public abstract ac_2 scrollBy(float x, float y)
    throws RemoteException;
  
  public abstract ac_2 zoomBy(float amount)
    throws RemoteException;
  
  public abstract ac_2 zoomByAt(float amount, int x, int y)
    throws RemoteException;
  
  public abstract ac_2 zoomIn()
    throws RemoteException;
  
  public abstract ac_2 zoomOut()
    throws RemoteException;
  
  public abstract ac_2 zoomTo(float zoom)
    throws RemoteException;
}
