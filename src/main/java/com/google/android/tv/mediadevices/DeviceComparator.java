/*
 * Orders devices by Device.compareTo, placing null entries after every non-null device and
 * treating two nulls as equal.
 */
package com.google.android.tv.mediadevices;

import java.util.Comparator;

final class DeviceComparator implements Comparator<Device> {
    public int compare(Device device1, Device device2) {
        return (device1 == null && device2 == null) ? 0 :
                (device1 == null) ? 1 : (device2 == null) ? -1 : device1.compareTo(device2);
    }
}
