package com.google.android.tv.mediadevices;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Why a session could not show a media URI. Crosses binder calls by name.
 */
public enum MediaUriUnavailableReason implements Parcelable {
    /** The session has no device to show it on. */
    NO_DEVICE;

    public static final Parcelable.Creator<MediaUriUnavailableReason> CREATOR =
            new Parcelable.Creator<MediaUriUnavailableReason>() {
        public MediaUriUnavailableReason createFromParcel(Parcel in) {
            return valueOf(in.readString());
        }

        public MediaUriUnavailableReason[] newArray(int size) {
            return new MediaUriUnavailableReason[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }
}
