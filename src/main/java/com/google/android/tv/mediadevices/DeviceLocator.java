package com.google.android.tv.mediadevices;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * A utility class for finding media devices.
 */
public final class DeviceLocator {
    private static final String ACTION_DEVICE_EVENT = "com.google.android.tv.mediadevices."
            + "DEVICE_EVENT";

    private static final String EXTRA_DEVICE_INFO = "device_info";

    private static final String EXTRA_DEVICE_ONLINE = "device_online";

    // Broadcasts that a device went online or offline.
    static void reportDevice(Context context, Device deviceInfo, boolean online) {
        Intent intent = new Intent(ACTION_DEVICE_EVENT);
        intent.putExtra(EXTRA_DEVICE_ONLINE, online);
        intent.putExtra(EXTRA_DEVICE_INFO, deviceInfo);
        context.sendBroadcast(intent);
    }

    final Listener mListener;
    private final Context mContext;
    private BroadcastReceiver mReceiver;

    public DeviceLocator(Context context, Listener listener) {
        mContext = context;
        mListener = listener;
    }

    /**
     * Starts looking for devices.
     */
    public synchronized void start() {
        if (mReceiver == null) {
            // Register for device events.
            IntentFilter filter = new IntentFilter();
            filter.addAction(ACTION_DEVICE_EVENT);
            mReceiver = new DeviceEventReceiver(this);
            mContext.registerReceiver(mReceiver, filter);

            // Trigger discovery.
            mContext.sendBroadcast(new Intent("com.google.android.tv.mediadevices.START_DISCOVERY"));
        }
    }

    /**
     * Stops looking for devices.
     */
    public synchronized void stop() {
        if (mReceiver != null) {
            // Unregister for device events.
            mContext.unregisterReceiver(mReceiver);
            mReceiver = null;

            // Stop discovery.
            mContext.sendBroadcast(new Intent("com.google.android.tv.mediadevices.STOP_DISCOVERY"));
        }
    }

    /**
     * A listener for device discovery events.
     */
    public interface Listener {

        /**
         * Called when a device comes online.
         *
         * @param device The new device.
         */
        public void onDeviceOnline(Device device);

        /**
         * Called when a device goes offline.
         *
         * @param device The device that went offline.
         */
        public void onDeviceOffline(Device device);
    }
}
