/*
 * Cross-process contract of the discovery service: advertisers register or unregister
 * ServiceRecords with a binder token, listeners subscribe per RecordType, and the device name can
 * be queried.
 */
package com.google.android.tv.discovery;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IDiscoveryService extends IInterface {
    void registerAdvertiser(ServiceRecord record, IBinder func) throws RemoteException;

    void unregisterAdvertiser(ServiceRecord record, IBinder func) throws RemoteException;

    void registerListener(RecordType recordType, IDiscoveryListener listener) throws RemoteException;

    void unregisterListener(RecordType recordType, IDiscoveryListener listener) throws RemoteException;

    String getUniqueDeviceName() throws RemoteException;

}
