/*
 * Rebuilds a Device through its Parcel constructor, which reads fields in writeToParcel's order
 * and checks the id again.
 */
package com.google.android.tv.mediadevices;

import android.os.Parcel;
import android.os.Parcelable;

final class DeviceCreator implements Parcelable.Creator<Device> {
    public Device createFromParcel(Parcel in) {
        return new Device(in);
    }

    public Device[] newArray(int size) {
        return new Device[size];
    }
}
