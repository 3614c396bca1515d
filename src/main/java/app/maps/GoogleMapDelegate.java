/*
 * Declares the map operations reachable through a Binder interface: camera moves, adding overlays
 * and shapes, registering listeners and querying state. Every method may throw RemoteException, so
 * any call can fail when the implementation runs in another process. Several methods take or
 * return the same ac_2 type that the CameraUpdateFactoryDelegate methods return. getUiSettings and
 * getProjection return further delegate interfaces of this package instead of plain values.
 */
package app.maps;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

import app.remote.IRemoteService;

import com.google.android.gms.internal.ac_2;
import com.google.android.gms.internal.ao_2;
import com.google.android.gms.internal.aw_2;
import com.google.android.gms.internal.az_2;
import com.google.android.gms.internal.bc_2;
import com.google.android.gms.internal.bk_2;
import com.google.android.gms.internal.bn_2;
import com.google.android.gms.internal.bq_2;
import com.google.android.gms.internal.bt_2;
import com.google.android.gms.internal.by_2;
import com.google.android.gms.internal.ci_2;
import com.google.android.gms.internal.cl_2;
import com.google.android.gms.internal.co_2;
import com.google.android.gms.internal.cr_2;
import com.google.android.gms.internal.cu_2;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;

public abstract interface GoogleMapDelegate
  extends IInterface
{
  public abstract void setMyLocationEnabled(boolean enabled)
    throws RemoteException;
  
  /**
   * Takes the same ac_2 type that getMapContainer returns and the camera-update factory produces,
   * so the parameter type alone does not show which kind of object is expected here.
   */
  public abstract void setLocationSource(ac_2 source)
    throws RemoteException;
  
  public abstract ci_2 addCircle(CircleOptions circleOptions)
    throws RemoteException;
  
  public abstract void setMapType(int type)
    throws RemoteException;
  
  /**
   * Takes an update, an int and an ao_2 callback; animateCamera takes the same update and callback
   * without the int.
   */
  public abstract void setPaddingWithCallback(ac_2 update, int padding, ao_2 callback)
    throws RemoteException;
  
  public abstract void animateCamera(ac_2 update, ao_2 callback)
    throws RemoteException;
  
  /**
   * Returns IRemoteService, while each of the other add methods returns its own distinct type, so
   * callers must handle each result type separately.
   */
  public abstract IRemoteService addPolyline(PolylineOptions polylineOptions)
    throws RemoteException;
  
  public abstract void setInfoWindowAdapter(aw_2 adapter)
    throws RemoteException;
  
  public abstract void setOnCameraChangeListener(az_2 listener)
    throws RemoteException;
  
  public abstract void setOnMapClickListener(bc_2 listener)
    throws RemoteException;
  
  public abstract void setOnMarkerClickListener(bk_2 listener)
    throws RemoteException;
  
  public abstract void setOnMarkerDragListener(bn_2 listener)
    throws RemoteException;
  
  public abstract void setOnInfoWindowClickListener(bq_2 listener)
    throws RemoteException;
  
  public abstract void setOnMapLongClickListener(bt_2 listener)
    throws RemoteException;
  
  public abstract void setOnMyLocationChangeListener(by_2 listener)
    throws RemoteException;
  
  /**
   * The only listener setter whose parameter type is declared in this package; the other setters
   * take opaque types.
   */
  public abstract void setOnMapLoadedCallback(OnMapLoadedCallback callback)
    throws RemoteException;
  
  public abstract boolean isMyLocationEnabled()
    throws RemoteException;
  
  public abstract boolean isIndoorEnabled()
    throws RemoteException;
  
  public abstract boolean isTrafficEnabled()
    throws RemoteException;
  
  public abstract Location getMyLocation()
    throws RemoteException;
  
  /**
   * Returns another delegate interface of this package rather than a value, as getProjection does.
   */
  public abstract UiSettingsDelegate getUiSettings()
    throws RemoteException;
  
  public abstract ProjectionDelegate getProjection()
    throws RemoteException;
  
  public abstract ac_2 getMapContainer()
    throws RemoteException;
  
  /**
   * Takes an update of the ac_2 type that CameraUpdateFactoryDelegate methods return, so a factory
   * result can be passed here or to animateCamera unchanged.
   */
  public abstract void moveCamera(ac_2 update)
    throws RemoteException;
  
  public abstract float getMaxZoomLevel()
    throws RemoteException;
  
  public abstract float getMinZoomLevel()
    throws RemoteException;
  
  public abstract co_2 addMarker(MarkerOptions markerOptions)
    throws RemoteException;
  
  public abstract void clear()
    throws RemoteException;
  
  public abstract cu_2 addTileOverlay(TileOverlayOptions tileOverlayOptions)
    throws RemoteException;
  
  public abstract CameraPosition getCameraPosition()
    throws RemoteException;
  
  public abstract cr_2 addPolygon(PolygonOptions polygonOptions)
    throws RemoteException;
  
  /**
   * Returns an int of the same type that setMapType accepts.
   */
  public abstract int getMapType()
    throws RemoteException;
  
  /**
   * Unlike setTrafficEnabled and setMyLocationEnabled, this setter returns a boolean to the
   * caller.
   */
  public abstract boolean setIndoorEnabled(boolean enabled)
    throws RemoteException;
  
  public abstract cl_2 addGroundOverlay(GroundOverlayOptions groundOverlayOptions)
    throws RemoteException;
  
  public abstract void setTrafficEnabled(boolean enabled)
    throws RemoteException;
  
  public abstract void resetMinMaxZoomPreference()
    throws RemoteException;
}
