package com.google.android.tv.mediadevices;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Why a session lost its device. Crosses binder calls by name.
 */
public enum DeviceDisconnectReason implements Parcelable {
    /** The device, or the service that controls it, went away. */
    DEVICE_OFFLINE;

    public static final Parcelable.Creator<DeviceDisconnectReason> CREATOR =
            new Parcelable.Creator<DeviceDisconnectReason>() {
        public DeviceDisconnectReason createFromParcel(Parcel in) {
            return valueOf(in.readString());
        }

        public DeviceDisconnectReason[] newArray(int size) {
            return new DeviceDisconnectReason[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }
}
