package app.maps;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ac_2;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Sending side of the camera update factory binder; each call writes its code and arguments in
 * the order that CameraUpdateFactoryDelegateStub reads them.
 */
final class CameraUpdateFactoryDelegateProxy
  implements CameraUpdateFactoryDelegate
{
  private final IBinder remote;
  
  CameraUpdateFactoryDelegateProxy(IBinder remote)
  {
    this.remote = remote;
  }
  
  @Override
  public IBinder asBinder()
  {
    return remote;
  }
  
  /**
   * A point is written as its latitude, then its longitude.
   */
  private static void writeLatLng(Parcel data, LatLng latLng)
  {
    data.writeDouble(latLng.latitude);
    data.writeDouble(latLng.longitude);
  }
  
  /**
   * An int flag precedes each parcelable argument: zero for null, one when the object follows.
   */
  private static void writeLatLngArgument(Parcel data, LatLng latLng)
  {
    if (latLng != null) {
      data.writeInt(1);
      writeLatLng(data, latLng);
    } else {
      data.writeInt(0);
    }
  }
  
  private static void writeBoundsArgument(Parcel data, LatLngBounds bounds)
  {
    if (bounds != null) {
      data.writeInt(1);
      // The corners go in field order b then c; the stub must read them in the same order.
      writeLatLng(data, bounds.b);
      writeLatLng(data, bounds.c);
    } else {
      data.writeInt(0);
    }
  }
  
  private static Parcel obtainData()
  {
    Parcel data = Parcel.obtain();
    // The stub checks this token before it reads any argument, so it must match the descriptor
    // exactly.
    data.writeInterfaceToken("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
    return data;
  }
  
  /**
   * Sends the call and reads back the camera update binder; a null binder gives null.
   */
  private ac_2 call(int code, Parcel data)
    throws RemoteException
  {
    Parcel reply = Parcel.obtain();
    try {
      remote.transact(code, data, reply, 0);
      // Rethrows a failure raised on the remote side; it must come before the result is read.
      reply.readException();
      final IBinder update = reply.readStrongBinder();
      if (update == null) {
        return null;
      }
      // The result is kept only as its binder, wrapped so callers get an ac_2.
      return new ac_2() {
        @Override
        public IBinder asBinder()
        {
          return update;
        }
      };
    } finally {
      // Both parcels are recycled on every path, so callers must not use data once call returns or
      // throws.
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public ac_2 zoomIn()
    throws RemoteException
  {
    // Codes 1 to 11 must match the stub's transaction codes; a change on one side breaks the
    // other.
    return call(1, obtainData());
  }
  
  @Override
  public ac_2 zoomOut()
    throws RemoteException
  {
    return call(2, obtainData());
  }
  
  @Override
  public ac_2 scrollBy(float x, float y)
    throws RemoteException
  {
    Parcel data = obtainData();
    data.writeFloat(x);
    data.writeFloat(y);
    return call(3, data);
  }
  
  @Override
  public ac_2 zoomBy(float amount)
    throws RemoteException
  {
    Parcel data = obtainData();
    data.writeFloat(amount);
    return call(4, data);
  }
  
  @Override
  public ac_2 zoomTo(float zoom)
    throws RemoteException
  {
    Parcel data = obtainData();
    data.writeFloat(zoom);
    return call(5, data);
  }
  
  @Override
  public ac_2 zoomByAt(float amount, int x, int y)
    throws RemoteException
  {
    Parcel data = obtainData();
    data.writeFloat(amount);
    // The focus point goes as two ints after the amount.
    data.writeInt(x);
    data.writeInt(y);
    return call(6, data);
  }
  
  @Override
  public ac_2 newCameraPosition(CameraPosition position)
    throws RemoteException
  {
    Parcel data = obtainData();
    if (position != null) {
      data.writeInt(1);
      // Only fields b and c of the position are written after the presence flag.
      writeLatLng(data, position.b);
      data.writeFloat(position.c);
    } else {
      data.writeInt(0);
    }
    return call(7, data);
  }
  
  @Override
  public ac_2 newLatLng(LatLng latLng)
    throws RemoteException
  {
    Parcel data = obtainData();
    writeLatLngArgument(data, latLng);
    return call(8, data);
  }
  
  @Override
  public ac_2 newLatLngZoom(LatLng latLng, float zoom)
    throws RemoteException
  {
    Parcel data = obtainData();
    writeLatLngArgument(data, latLng);
    // The zoom follows the point's flag whether or not a point was written.
    data.writeFloat(zoom);
    return call(9, data);
  }
  
  @Override
  public ac_2 newLatLngBounds(LatLngBounds bounds, int padding)
    throws RemoteException
  {
    Parcel data = obtainData();
    writeBoundsArgument(data, bounds);
    // Padding always follows the bounds, even when the bounds were null.
    data.writeInt(padding);
    return call(10, data);
  }
  
  @Override
  public ac_2 newLatLngBoundsWithPadding(LatLngBounds bounds, int width, int height, int padding)
    throws RemoteException
  {
    Parcel data = obtainData();
    writeBoundsArgument(data, bounds);
    data.writeInt(width);
    data.writeInt(height);
    data.writeInt(padding);
    return call(11, data);
  }
}
