/*
 * Receives device event broadcasts and hands each parcelled device to the locator's listener as an
 * online or offline event.
 */
package com.google.android.tv.mediadevices;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DeviceEventReceiver extends BroadcastReceiver {
    final DeviceLocator deviceLocator;

    DeviceEventReceiver(DeviceLocator locator) {
        deviceLocator = locator;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Device device = (Device) intent.getParcelableExtra("device_info");
        // A missing online flag defaults to false, so such an intent is reported as offline.
        if (intent.getBooleanExtra("device_online", false)) {
            deviceLocator.mListener.onDeviceOnline(device);
        } else {
            deviceLocator.mListener.onDeviceOffline(device);
        }
    }
}
