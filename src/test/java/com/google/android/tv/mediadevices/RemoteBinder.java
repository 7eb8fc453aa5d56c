package com.google.android.tv.mediadevices;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A binder that hands each transaction to another one without exposing its local interface, so
 * that callers talk to it through their proxies, as from another process.
 */
public class RemoteBinder extends Binder {
    private final IBinder mTarget;

    public RemoteBinder(IBinder target) {
        mTarget = target;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        return mTarget.transact(code, data, reply, flags);
    }
}
