/*
 * Receives Binder calls for a UI-settings delegate and forwards them to abstract setters and
 * getters that a subclass implements. asInterface turns an IBinder into a UiSettingsDelegate. It
 * uses the object directly when it lives in this process and wraps it in a proxy otherwise.
 * onTransact decodes each call: codes 1 to 8 read one int flag and call a setter, and codes 9 to
 * 15 call a getter and write its answer as 1 or 0.
 */
package app.maps;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class UiSettingsDelegateStub extends Binder implements UiSettingsDelegate {

	/**
	 * A null binder gives a null delegate.
	 */
	public static UiSettingsDelegate asInterface(IBinder obj) {
		if (obj == null) {
			return null;
		}
		// Non-null only for a Binder in this process registered under this descriptor, so no
		// parcel marshalling is needed.
		IInterface localInterface = obj
				.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
		if (localInterface != null) {
			if ((localInterface instanceof UiSettingsDelegate)) {
				return (UiSettingsDelegate) localInterface;
			}
		}
		// Any other binder is wrapped in UiSettingsDelegateProxy, so calls travel as transactions.
		return new UiSettingsDelegateProxy(obj);
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException {
		boolean result = true;
		switch (code) {
		// Interface-query transaction: answers with the descriptor string so a caller can check
		// which interface this binder serves.
		case 1598968902:
			reply.writeString("com.google.android.gms.maps.internal.IUiSettingsDelegate");
			break;
		case 1:
			// Rejects a parcel whose leading interface token differs from the descriptor. Cases 1
			// to 15 each start with this check.
			data.enforceInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
			// A nonzero int means true, so 0 disables the option and 1, or any other value,
			// enables it.
			setOption1(data.readInt() != 0);
			// Setter replies carry only the no-exception header.
			reply.writeNoException();
			break;
		case 2:
			data.enforceInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
			setOption2(data.readInt() != 0);
			reply.writeNoException();
			break;
		case 3:
			data.enforceInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
			setOption3(data.readInt() != 0);
			reply.writeNoException();
			break;
		case 4:
			data.enforceInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
			setOption4(data.readInt() != 0);
			reply.writeNoException();
			break;
		case 5:
			data.enforceInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
			setOption5(data.readInt() != 0);
			reply.writeNoException();
			break;
			
		case 6:
			data.enforceInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
			setOption6(data.readInt() != 0);
			reply.writeNoException();
			break;
			
		case 7:
			data.enforceInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
			setOption7(data.readInt() != 0);
			reply.writeNoException();
			break;
			
		case 8:
			data.enforceInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
			setOption8(data.readInt() != 0);
			reply.writeNoException();
			break;
			
		case 9:
			data.enforceInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
			// Codes 9 to 15 map to isOption1 through isOption7. The no-exception header is written
			// before the value because the reader consumes it first.
			boolean bool3 = isOption1();
			reply.writeNoException();
			reply.writeInt(bool3 ? 1 : 0);
			break;
		case 10:
			data.enforceInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
			boolean bool2 = isOption2();
			reply.writeNoException();
			reply.writeInt(bool2 ? 1 : 0);
			break;
		case 11:
			data.enforceInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
			boolean bool = isOption3();
			reply.writeNoException();
			reply.writeInt(bool ? 1 : 0);
			break;
		case 12:
			data.enforceInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
			boolean bool4 = isOption4();
			reply.writeNoException();
			reply.writeInt(bool4 ? 1 : 0);
			break;
		case 13:
			data.enforceInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
			boolean bool5 = isOption5();
			reply.writeNoException();
			reply.writeInt(bool5 ? 1 : 0);
			break;
		case 14:
			data.enforceInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
			boolean bool6 = isOption6();
			reply.writeNoException();
			reply.writeInt(bool6 ? 1 : 0);
			break;
		case 15:
			data.enforceInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
			boolean bool7 = isOption7();
			reply.writeNoException();
			reply.writeInt(bool7 ? 1 : 0);
			break;
		default:
			// Unknown codes fall back to Binder, which returns false for codes it does not handle.
			result = super.onTransact(code, data, reply, flags);
		}

		return result;
	}

}
