/*
 * Binds to an Android service described by an Intent and lets callers block until the binding is
 * up. connect() creates a ServiceConnection and binds with BIND_AUTO_CREATE. When the system calls
 * back, the subclass's bindService turns the IBinder into the object held as the bound service,
 * onConnected runs, and waiting threads are woken through a lock and condition. disconnect()
 * unbinds, drops that object and calls onDisconnected. waitForConnection checks isConnected under
 * the lock until it is true, the deadline passes, or the thread is interrupted.
 */
package com.google.android.tv.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.IBinder;

import java.util.Date;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public abstract class GenericServiceConnection {

    public static final int DEFAULT_TIMEOUT = 3000;

    private static final String LOG_TAG = "GenericServiceConnection";

    /**
     * Set from the bindService result when the service connects and cleared on disconnect.
     * isConnected reports whether it is non-null.
     */
    Object mBoundService = null;
    private ServiceConnection mServiceConnection = null;

    private Context mContext;
    private Intent mBindIntent;
    final Lock mLock = new ReentrantLock();
    final Condition mCond = mLock.newCondition();

    protected GenericServiceConnection(Context c, Class clazz) {
        mContext = c;
        mBindIntent = new Intent(c.getApplicationContext(), clazz);
    }

    protected GenericServiceConnection(Context c, Class clazz, String action) {
        mContext = c;
        mBindIntent = new Intent(c.getApplicationContext(), clazz).setAction(action);
    }

    protected GenericServiceConnection(Context c, String action) {
        mContext = c;
        mBindIntent = new Intent(action);
        // Service intents must be explicit (Android 5.0 on): bind the service the action resolves to.
        // When none does, connect() binds nothing: no service would be found.
        ResolveInfo service = c.getPackageManager().resolveService(mBindIntent, 0);
        if (service != null) {
            mBindIntent.setClassName(service.serviceInfo.packageName, service.serviceInfo.name);
        }
    }

    protected abstract Object bindService(IBinder service);

    public synchronized void connect() {
        // Repeat calls do nothing while a connection object exists. An intent with no component,
        // such as an action that resolved to no service, binds nothing, so waitForConnection then
        // runs until its timeout.
        if (mServiceConnection == null && mBindIntent.getComponent() != null) {
            mServiceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName className, IBinder service) {
                    // The subclass hook should return a non-null object, since isConnected and
                    // waiting threads treat null as not connected.
                    mBoundService = bindService(service);
                    onConnected();
                    // Signalling under the lock wakes every thread blocked in waitForConnection.
                    mLock.lock();
                    mCond.signalAll();
                    mLock.unlock();
                }

                @Override
                public void onServiceDisconnected(ComponentName className) {
                    mBoundService = null;
                    onDisconnected();
                }
            };

            mContext.bindService(mBindIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    public final synchronized void disconnect() {
        if (mServiceConnection != null) {
            try {
                mContext.unbindService(mServiceConnection);
            }
            catch (IllegalArgumentException ex) {
                // Already unbound. Don't care.
            }
            mServiceConnection = null;
            mBoundService = null;
            onDisconnected();
        }
    }

    public final synchronized Object getBoundService() {
        return mBoundService;
    }

    public final synchronized boolean isConnected() {
        return (mBoundService != null);
    }

    protected void onConnected() {
    }

    protected void onDisconnected() {
    }

    public final boolean waitForConnection() {
        return waitForConnection(DEFAULT_TIMEOUT);
    }

    public final boolean waitForConnection(int milliseconds) {
        boolean result = false;
        // The deadline is absolute, so repeated waits in the loop share one budget. For example,
        // 3000 ms from now stays fixed across loop turns.
        Date timeout = new Date(System.currentTimeMillis() + milliseconds);
        mLock.lock();
        try {
            while (!isConnected()) {
                try {
                    // awaitUntil returns false once the deadline has passed. An interrupt also
                    // ends the wait, and false is returned in both cases.
                    if (!mCond.awaitUntil(timeout)) {
                        // Timeout reached. Giving up.
                        return result;
                    }
                }
                catch (InterruptedException ie) {
                    return result;
                }
            }
            
            result = true; 
        }
        finally {
            mLock.unlock();
        }
        
        return result;
    }

}
