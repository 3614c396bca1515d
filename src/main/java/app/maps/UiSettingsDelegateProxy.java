package app.maps;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Sending side of the UI settings binder: each call is written with the same code and argument
 * order that UiSettingsDelegateStub reads.
 */
final class UiSettingsDelegateProxy implements UiSettingsDelegate {
	private final IBinder remote;

	UiSettingsDelegateProxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public final IBinder asBinder() {
		return remote;
	}

	/**
	 * Booleans travel as ints, 1 for true.
	 */
	private void setOption(int code, boolean enabled) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			// The stub checks this token first, so it must match the descriptor exactly.
			data.writeInterfaceToken("com.google.android.gms.maps.internal.IUiSettingsDelegate");
			data.writeInt(enabled ? 1 : 0);
			remote.transact(code, data, reply, 0);
			// No result comes back, so this is the only sign that the remote call succeeded.
			reply.readException();
		} finally {
			reply.recycle();
			// Both parcels are recycled on every path, including when transact or readException
			// throws.
			data.recycle();
		}
	}

	/**
	 * The stub writes the no-exception header before the result, so it is read back first.
	 */
	private boolean isOption(int code) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.google.android.gms.maps.internal.IUiSettingsDelegate");
			remote.transact(code, data, reply, 0);
			reply.readException();
			// Any nonzero value reads as true, matching the 1 or 0 that setOption sends.
			return reply.readInt() != 0;
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public final void setOption1(boolean enabled) throws RemoteException {
		setOption(1, enabled);
	}

	@Override
	public final void setOption2(boolean enabled) throws RemoteException {
		setOption(2, enabled);
	}

	@Override
	public final void setOption3(boolean enabled) throws RemoteException {
		setOption(3, enabled);
	}

	@Override
	public final void setOption4(boolean enabled) throws RemoteException {
		setOption(4, enabled);
	}

	@Override
	public final void setOption5(boolean enabled) throws RemoteException {
		setOption(5, enabled);
	}

	@Override
	public final void setOption6(boolean enabled) throws RemoteException {
		setOption(6, enabled);
	}

	@Override
	public final void setOption7(boolean enabled) throws RemoteException {
		setOption(7, enabled);
	}

	@Override
	public final void setOption8(boolean enabled) throws RemoteException {
		// Option 8 is the last setter; there is no matching getter.
		setOption(8, enabled);
	}

	@Override
	public final boolean isOption1() throws RemoteException {
		// Getter codes follow the eight setters: option n is read with code n + 8, so option 1
		// uses 9 and option 7 uses 15.
		return isOption(9);
	}

	@Override
	public final boolean isOption2() throws RemoteException {
		return isOption(10);
	}

	@Override
	public final boolean isOption3() throws RemoteException {
		return isOption(11);
	}

	@Override
	public final boolean isOption4() throws RemoteException {
		return isOption(12);
	}

	@Override
	public final boolean isOption5() throws RemoteException {
		return isOption(13);
	}

	@Override
	public final boolean isOption6() throws RemoteException {
		return isOption(14);
	}

	@Override
	public final boolean isOption7() throws RemoteException {
		return isOption(15);
	}
}
