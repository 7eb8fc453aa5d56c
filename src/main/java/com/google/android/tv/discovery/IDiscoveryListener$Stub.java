/*
 * Carries the two listener callbacks over Binder. On the service side, the Proxy writes the
 * interface token, a presence marker and the record. On the listener side, onTransact checks the
 * token, rebuilds the record and calls the matching abstract method. The marker lets a null record
 * cross as null.
 */
package com.google.android.tv.discovery;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Listener side of IDiscoveryListener. Calls are one-way: the discovery service does not wait
 * for the listener. Codes are FIRST_CALL_TRANSACTION plus 0 and 1.
 */
public abstract class IDiscoveryListener$Stub extends Binder implements IDiscoveryListener {
	private static final String DESCRIPTOR = "com.google.android.tv.discovery.IDiscoveryListener";
	static final int TRANSACTION_onServiceFound = IBinder.FIRST_CALL_TRANSACTION;
	static final int TRANSACTION_onServiceLost = IBinder.FIRST_CALL_TRANSACTION + 1;

	public IDiscoveryListener$Stub() {
		attachInterface(this, DESCRIPTOR);
	}

	public static IDiscoveryListener asInterface(IBinder obj) {
		if (obj == null) {
			return null;
		}
		IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
		// A local object, attached in the constructor and living in the same process, is used
		// directly; anything else is wrapped so that calls go through transact.
		if ((iin != null) && iin instanceof IDiscoveryListener) {
			return (IDiscoveryListener) iin;
		}
		return new Proxy(obj);
	}

	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException {
		if (code == INTERFACE_TRANSACTION) {
			reply.writeString(DESCRIPTOR);
			return true;
		}
		if (code != TRANSACTION_onServiceFound && code != TRANSACTION_onServiceLost) {
			return super.onTransact(code, data, reply, flags);
		}
		data.enforceInterface(DESCRIPTOR);
		// Reads the marker the Proxy wrote: 0 means null, any other value means a record follows,
		// so the read order must match send().
		ServiceRecord record = (data.readInt() != 0)
				? (ServiceRecord) ServiceRecord.CREATOR.createFromParcel(data) : null;
		if (code == TRANSACTION_onServiceFound) {
			onServiceFound(record);
		} else {
			onServiceLost(record);
		}
		return true;
	}

	private static class Proxy implements IDiscoveryListener {
		private final IBinder mRemote;

		Proxy(IBinder remote) {
			mRemote = remote;
		}

		public IBinder asBinder() {
			return mRemote;
		}

		public void onServiceFound(ServiceRecord record) throws RemoteException {
			send(TRANSACTION_onServiceFound, record);
		}

		public void onServiceLost(ServiceRecord record) throws RemoteException {
			send(TRANSACTION_onServiceLost, record);
		}

		private void send(int code, ServiceRecord record) throws RemoteException {
			Parcel data = Parcel.obtain();
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				if (record != null) {
					data.writeInt(1);
					record.writeToParcel(data, 0);
				} else {
					data.writeInt(0);
				}
				// Sent with FLAG_ONEWAY and no reply parcel: transact returns without waiting for
				// the listener, and nothing is read back.
				mRemote.transact(code, data, null, IBinder.FLAG_ONEWAY);
			} finally {
				// Recycled in finally, so the parcel is given back even when transact throws.
				data.recycle();
			}
		}
	}
}
