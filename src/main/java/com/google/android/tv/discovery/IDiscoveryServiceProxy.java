/*
 * Caller side of IDiscoveryService, forwarding each method over the wrapped remote binder. Each
 * call writes the interface token, then a 1/0 presence flag and the Parcelable argument, then a
 * binder. It sends everything with the matching code from IDiscoveryService$Stub and flag 0, which
 * makes it a normal call that waits for the reply. readException rethrows any exception reported
 * by the service. Both parcels are recycled in finally, so they go back to the pool even when
 * transact throws.
 */
package com.google.android.tv.discovery;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class IDiscoveryServiceProxy implements IDiscoveryService {
	private IBinder mRemote;

	IDiscoveryServiceProxy(IBinder remote) {
		mRemote = remote;
	}

	@Override
	public void registerAdvertiser(ServiceRecord record, IBinder token)
			throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			// The token must equal the stub's DESCRIPTOR, or enforceInterface on the receiving
			// side rejects the call.
			_data.writeInterfaceToken("com.google.android.tv.discovery.IDiscoveryService");
			// The flag lets a null record travel: the stub reads 0 and passes null instead of
			// unmarshalling.
			if (record != null) {
				_data.writeInt(1);
				record.writeToParcel(_data, 0);
			} else {
				_data.writeInt(0);
			}
			// The token goes after the record to match the stub's read order.
			_data.writeStrongBinder(token);
			mRemote.transact(IDiscoveryService$Stub.TRANSACTION_registerAdvertiser, _data,
					_reply, 0);
			// For a successful call this consumes the no-exception header; otherwise it throws the
			// exception the service wrote.
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public void unregisterAdvertiser(ServiceRecord record, IBinder token)
			throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken("com.google.android.tv.discovery.IDiscoveryService");
			if (record != null) {
				_data.writeInt(1);
				record.writeToParcel(_data, 0);
			} else {
				_data.writeInt(0);
			}
			_data.writeStrongBinder(token);
			mRemote.transact(IDiscoveryService$Stub.TRANSACTION_unregisterAdvertiser, _data,
					_reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public void registerListener(RecordType type, IDiscoveryListener listener)
			throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken("com.google.android.tv.discovery.IDiscoveryService");
			if (type != null) {
				_data.writeInt(1);
				type.writeToParcel(_data, 0);
			} else {
				_data.writeInt(0);
			}
			// Listeners travel as binders, so a null listener is sent as a null binder.
			_data.writeStrongBinder((listener != null) ? listener.asBinder()
					: null);
			mRemote.transact(IDiscoveryService$Stub.TRANSACTION_registerListener, _data, _reply,
					0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public void unregisterListener(RecordType type, IDiscoveryListener listener)
			throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken("com.google.android.tv.discovery.IDiscoveryService");
			if (type != null) {
				_data.writeInt(1);
				type.writeToParcel(_data, 0);
			} else {
				_data.writeInt(0);
			}
			_data.writeStrongBinder((listener != null) ? listener.asBinder()
					: null);
			mRemote.transact(IDiscoveryService$Stub.TRANSACTION_unregisterListener, _data,
					_reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public String getUniqueDeviceName() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		String _result;
		try {
			_data.writeInterfaceToken("com.google.android.tv.discovery.IDiscoveryService");
			mRemote.transact(IDiscoveryService$Stub.TRANSACTION_getUniqueDeviceName, _data,
					_reply, 0);
			_reply.readException();
			// The result is read only after the exception header has been consumed.
			_result = _reply.readString();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	/**
	 * This returns the remote binder, not the proxy, so asInterface on it yields a new proxy
	 * again.
	 */
	public IBinder asBinder() {
		return mRemote;
	}

	public String getInterfaceDescriptor() {
		return "com.google.android.tv.discovery.IDiscoveryService";
	}
}
