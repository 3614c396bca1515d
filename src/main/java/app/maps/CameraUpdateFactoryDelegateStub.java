/*
 * Receives Binder transactions for the camera-update factory and turns each one into a call on the
 * abstract CameraUpdateFactoryDelegate methods that a subclass supplies. asInterface gives callers
 * a delegate for an IBinder: it uses the object directly when it is local and otherwise wraps it
 * in CameraUpdateFactoryDelegateProxy. For each code, onTransact checks the interface token, reads
 * the arguments from the parcel in a fixed order and calls the method. It then writes a
 * no-exception header followed by the result's binder.
 */
package app.maps;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ac_2;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public abstract class CameraUpdateFactoryDelegateStub extends Binder
  implements CameraUpdateFactoryDelegate
{
  public static CameraUpdateFactoryDelegate asInterface(IBinder binder)
  {
    CameraUpdateFactoryDelegate delegate;
    // A null binder gives a null delegate rather than a wrapper around nothing.
    if (binder == null) {
      delegate = null;
    } else {
      // queryLocalInterface returns an implementation only for a binder in this process, which
      // lets calls skip parcel marshalling. A remote binder returns null here and gets the proxy.
      IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
      delegate = localInterface != null && localInterface instanceof CameraUpdateFactoryDelegate
        ? (CameraUpdateFactoryDelegate) localInterface
        : new CameraUpdateFactoryDelegateProxy(binder);
    }
    return delegate;
  }
  
  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    // Never assigned, so a null method result is written as a null binder and the caller reads
    // back null.
    IBinder binder = null;
    boolean active;
    switch (code)
    {
    case 1:
      {
        // enforceInterface throws SecurityException when the token the caller wrote differs from
        // this descriptor, so a mismatched parcel never reaches zoomIn.
        data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
        ac_2 zoomInResult = zoomIn();
        // The header must come before the result, because the reading side checks for an exception
        // before it reads the binder.
        reply.writeNoException();
        reply.writeStrongBinder(zoomInResult != null ? zoomInResult.asBinder() : binder);
        active = true;
        break;
      }
    case 2:
      {
        data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
        ac_2 zoomOutResult = zoomOut();
        reply.writeNoException();
        reply.writeStrongBinder(zoomOutResult != null ? zoomOutResult.asBinder() : binder);
        active = true;
        break;
      }
    case 3:
      {
        data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
        // Arguments are taken in parcel order, so the first float becomes x and the second becomes
        // y.
        ac_2 scrollByResult = scrollBy(data.readFloat(), data.readFloat());
        reply.writeNoException();
        reply.writeStrongBinder(scrollByResult != null ? scrollByResult.asBinder() : binder);
        active = true;
        break;
      }
    case 4:
      {
        data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
        ac_2 zoomByResult = zoomBy(data.readFloat());
        reply.writeNoException();
        reply.writeStrongBinder(zoomByResult != null ? zoomByResult.asBinder() : binder);
        active = true;
        break;
      }
    case 5:
      {
        data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
        ac_2 zoomToResult = zoomTo(data.readFloat());
        reply.writeNoException();
        reply.writeStrongBinder(zoomToResult != null ? zoomToResult.asBinder() : binder);
        active = true;
        break;
      }
    case 6:
      {
        data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
        // Reads one float and then two ints, passed as amount, x and y in that order.
        ac_2 zoomByAtResult = zoomByAt(data.readFloat(), data.readInt(), data.readInt());
        reply.writeNoException();
        reply.writeStrongBinder(zoomByAtResult != null ? zoomByAtResult.asBinder() : binder);
        active = true;
        break;
      }
    case 7:
      {
        data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
        CameraPosition cameraPosition;
        // A leading int says whether a CameraPosition follows: 0 gives null and nothing more is
        // read, while any other value means the object's data comes next.
        if (data.readInt() != 0) {
          com.google.android.gms.maps.model.d_2 creator = CameraPosition.a;
          cameraPosition = com.google.android.gms.maps.model.d_2.a(data);
        } else {
          cameraPosition = null;
        }
        ac_2 cameraPositionResult = newCameraPosition(cameraPosition);
        reply.writeNoException();
        reply.writeStrongBinder(cameraPositionResult != null ? cameraPositionResult.asBinder() : binder);
        active = true;
        break;
      }
    case 8:
      {
        data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
        LatLng latLng;
        if (data.readInt() != 0) {
          com.google.android.gms.maps.model.i_2 creator = LatLng.a;
          latLng = com.google.android.gms.maps.model.i_2.a(data);
        } else {
          latLng = null;
        }
        ac_2 latLngResult = newLatLng(latLng);
        reply.writeNoException();
        reply.writeStrongBinder(latLngResult != null ? latLngResult.asBinder() : binder);
        active = true;
        break;
      }
    case 9:
      {
        data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
        LatLng latLng;
        if (data.readInt() != 0) {
          com.google.android.gms.maps.model.i_2 creator = LatLng.a;
          latLng = com.google.android.gms.maps.model.i_2.a(data);
        } else {
          latLng = null;
        }
        // The zoom float is read after the flag and the LatLng, so the sender must place it after
        // them.
        ac_2 latLngZoomResult = newLatLngZoom(latLng, data.readFloat());
        reply.writeNoException();
        reply.writeStrongBinder(latLngZoomResult != null ? latLngZoomResult.asBinder() : binder);
        active = true;
        break;
      }
    case 10:
      {
        data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
        LatLngBounds latLngBounds;
        if (data.readInt() != 0) {
          com.google.android.gms.maps.model.h_2 creator = LatLngBounds.a;
          latLngBounds = com.google.android.gms.maps.model.h_2.a(data);
        } else {
          latLngBounds = null;
        }
        // One int follows the bounds and is passed on as padding.
        ac_2 boundsResult = newLatLngBounds(latLngBounds, data.readInt());
        reply.writeNoException();
        reply.writeStrongBinder(boundsResult != null ? boundsResult.asBinder() : binder);
        active = true;
        break;
      }
    case 11:
      {
        data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
        LatLngBounds latLngBounds;
        if (data.readInt() != 0) {
          com.google.android.gms.maps.model.h_2 creator = LatLngBounds.a;
          latLngBounds = com.google.android.gms.maps.model.h_2.a(data);
        } else {
          latLngBounds = null;
        }
        // Three ints follow the bounds and become width, height and padding in that order.
        ac_2 boundsWithPaddingResult = newLatLngBoundsWithPadding(latLngBounds, data.readInt(), data.readInt(), data.readInt());
        reply.writeNoException();
        reply.writeStrongBinder(boundsWithPaddingResult != null ? boundsWithPaddingResult.asBinder() : binder);
        active = true;
        break;
      }
    // Only the descriptor string is written, with no exception header before it.
    case 1598968902:
      // interface descriptor query
      reply.writeString("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
      active = true;
      break;
    // Other codes go to Binder's own handling, and its return value tells the caller whether the
    // code was recognised.
    default: 
      active = super.onTransact(code, data, reply, flags);
      break;
    }
    return active;
  }
}
