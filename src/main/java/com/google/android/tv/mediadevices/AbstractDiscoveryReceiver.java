package com.google.android.tv.mediadevices;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * This receiver starts up the {@link AbstractDeviceControllerService}
 * and allows it to communicate with a remote controllable device.
 */
public abstract class AbstractDiscoveryReceiver extends BroadcastReceiver {
    
    /**
     * The service class to start; the broadcast action is forwarded to it unchanged.
     */
    private Class mClazz;
    
    /**
     * This constructor allows you to specify the {@link AbstractDeviceControllerService}
     * that this {@link BroadcastReceiver} should start.
     * 
     * @param clazz the class to start up
     */
    protected AbstractDiscoveryReceiver(Class clazz) {
        mClazz = clazz;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the three discovery and reconnect actions are forwarded; every other broadcast is
        // ignored. The action is kept so onStartCommand can choose its branch.
        final String action = intent.getAction();
        if ("com.google.android.tv.mediadevices.START_DISCOVERY".equals(action)
            || "com.google.android.tv.mediadevices.STOP_DISCOVERY".equals(action)
            || "com.google.android.tv.mediadevices.RECONNECT_TO_PAIRED_DEVICES".equals(action)) {
            // Pass these broadcasts along as startService() calls so the
            // service can decide whether to keep running.
            context.startService(new Intent(context, mClazz).setAction(action));
        }
    }
}
