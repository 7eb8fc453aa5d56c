/*
 * Advertisers are keyed by record, so registering an equal record again only replaces its token
 * and tells no one. Listeners sit in two index-aligned lists and are removed by matching both the
 * type and the same binder. Every register and unregister call holds the binder's lock, but
 * getUniqueDeviceName does not.
 */
package com.google.tv.discovery;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.tv.discovery.IDiscoveryListener;
import com.google.android.tv.discovery.IDiscoveryService$Stub;
import com.google.android.tv.discovery.RecordType;
import com.google.android.tv.discovery.ServiceRecord;
import com.google.android.tv.settings.TvSettings;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the device's discovery service (not in this tree), which advertises and finds
 * services on the network. This one does it for this device alone: a listener is told of each
 * advertised record of its type when it registers and as records come and go. The device's unique
 * name is the user's device name (TvSettings).
 */
public class DiscoveryService extends Service {
    private final Map<ServiceRecord, IBinder> mAdvertised =
            new LinkedHashMap<ServiceRecord, IBinder>();
    private final List<RecordType> mListenerTypes = new ArrayList<RecordType>();
    private final List<IDiscoveryListener> mListeners = new ArrayList<IDiscoveryListener>();

    private final IDiscoveryService$Stub mBinder = new IDiscoveryService$Stub() {
        public synchronized void registerAdvertiser(ServiceRecord record, IBinder token)
                throws RemoteException {
            if (mAdvertised.put(record, token) == null) {
                tell(record, true);
            }
        }

        public synchronized void unregisterAdvertiser(ServiceRecord record, IBinder token)
                throws RemoteException {
            if (mAdvertised.remove(record) != null) {
                tell(record, false);
            }
        }

        public synchronized void registerListener(RecordType type, IDiscoveryListener listener)
                throws RemoteException {
            mListenerTypes.add(type);
            mListeners.add(listener);
            for (ServiceRecord record : mAdvertised.keySet()) {
                if (record.getType().equals(type)) {
                    listener.onServiceFound(record);
                }
            }
        }

        public synchronized void unregisterListener(RecordType type,
                IDiscoveryListener listener) {
            for (int i = mListeners.size() - 1; i >= 0; i--) {
                if (mListenerTypes.get(i).equals(type)
                        && mListeners.get(i).asBinder() == listener.asBinder()) {
                    mListenerTypes.remove(i);
                    mListeners.remove(i);
                }
            }
        }

        public String getUniqueDeviceName() {
            return TvSettings.System.getUserDeviceName(DiscoveryService.this);
        }

        private void tell(ServiceRecord record, boolean found) throws RemoteException {
            for (int i = 0; i < mListeners.size(); i++) {
                if (mListenerTypes.get(i).equals(record.getType())) {
                    if (found) {
                        mListeners.get(i).onServiceFound(record);
                    } else {
                        mListeners.get(i).onServiceLost(record);
                    }
                }
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }
}
