/*
 * Receiving side of the discovery service's Binder interface. The constructor registers this
 * object under the interface descriptor, so asInterface hands same-process callers the object
 * itself and wraps any other binder in an IDiscoveryServiceProxy. onTransact checks the interface
 * token on each incoming call and reads the arguments in the order the proxy writes them. It then
 * calls the abstract service method a subclass implements and writes a no-exception header,
 * followed by any result.
 */
package com.google.android.tv.discovery;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IDiscoveryService$Stub extends Binder implements
		IDiscoveryService {
	/**
	 * Transaction codes shared with IDiscoveryServiceProxy; both sides must use the same code for
	 * the same method.
	 */
	static final int TRANSACTION_registerAdvertiser = IBinder.FIRST_CALL_TRANSACTION;
	static final int TRANSACTION_unregisterAdvertiser = IBinder.FIRST_CALL_TRANSACTION + 1;
	static final int TRANSACTION_registerListener = IBinder.FIRST_CALL_TRANSACTION + 2;
	static final int TRANSACTION_unregisterListener = IBinder.FIRST_CALL_TRANSACTION + 3;
	static final int TRANSACTION_getUniqueDeviceName = IBinder.FIRST_CALL_TRANSACTION + 4;
	private static final String DESCRIPTOR =
			"com.google.android.tv.discovery.IDiscoveryService";

	public IDiscoveryService$Stub() {
		// Registering under DESCRIPTOR is what lets queryLocalInterface in asInterface find this
		// object within the same process.
		attachInterface(this, DESCRIPTOR);
	}

	/**
	 * Cast an IBinder object into an IDiscoveryService interface,
	 * generating a proxy if needed.
	 */
	public static IDiscoveryService asInterface(IBinder obj) {
		if (obj == null) {
			return null;
		}
		IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
		// A local match is returned as is, so in-process calls skip marshalling entirely.
		if ((iin != null) && iin instanceof IDiscoveryService) {
			return (IDiscoveryService) iin;
		}
		return new IDiscoveryServiceProxy(obj);
	}

	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException {
		switch (code) {
			// The interface query replies with the descriptor and skips enforceInterface, since
			// the caller is asking which interface this is.
			case INTERFACE_TRANSACTION: {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case TRANSACTION_registerAdvertiser: {
				data.enforceInterface(DESCRIPTOR);
				ServiceRecord record;
				// A nonzero int is the presence flag the proxy writes before a non-null record;
				// zero means the record was null and no record data follows.
				if (data.readInt() != 0) {
					record = (ServiceRecord) ServiceRecord.CREATOR.createFromParcel(data);
				} else {
					record = null;
				}
				// The token is read after the record because the proxy writes it in that order.
				IBinder token = data.readStrongBinder();
				registerAdvertiser(record, token);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_unregisterAdvertiser: {
				data.enforceInterface(DESCRIPTOR);
				ServiceRecord record;
				if (data.readInt() != 0) {
					record = (ServiceRecord) ServiceRecord.CREATOR.createFromParcel(data);
				} else {
					record = null;
				}
				IBinder token = data.readStrongBinder();
				unregisterAdvertiser(record, token);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_registerListener: {
				data.enforceInterface(DESCRIPTOR);
				RecordType type;
				if (data.readInt() != 0) {
					type = (RecordType) RecordType.CREATOR.createFromParcel(data);
				} else {
					type = null;
				}
				// The listener arrives as a raw binder and is turned back into an
				// IDiscoveryListener before being handed to the implementation.
				IDiscoveryListener listener =
						IDiscoveryListener$Stub.asInterface(data.readStrongBinder());
				registerListener(type, listener);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_unregisterListener: {
				data.enforceInterface(DESCRIPTOR);
				RecordType type;
				if (data.readInt() != 0) {
					type = (RecordType) RecordType.CREATOR.createFromParcel(data);
				} else {
					type = null;
				}
				IDiscoveryListener listener =
						IDiscoveryListener$Stub.asInterface(data.readStrongBinder());
				unregisterListener(type, listener);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_getUniqueDeviceName: {
				data.enforceInterface(DESCRIPTOR);
				String _result = getUniqueDeviceName();
				// The no-exception header must come before the string, because the proxy calls
				// readException before readString.
				reply.writeNoException();
				reply.writeString(_result);
				return true;
			}
		}
		// Unrecognized codes fall through to Binder's default handling.
		return super.onTransact(code, data, reply, flags);
	}
}
