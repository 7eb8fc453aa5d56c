package com.google.android.tv.discovery;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Callback registered with IDiscoveryService.registerListener: told when a record of the
 * registered type is found and when it is lost.
 */
public interface IDiscoveryListener extends IInterface {
	void onServiceFound(ServiceRecord record) throws RemoteException;

	void onServiceLost(ServiceRecord record) throws RemoteException;
}
