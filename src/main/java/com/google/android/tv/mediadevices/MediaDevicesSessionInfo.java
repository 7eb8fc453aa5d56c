/*
 * Describes one media devices session and carries it in a Parcel: the session's device, its client
 * package, creation time, tag, options and flag bits. The Parcel constructor and writeToParcel
 * must use the same field order, and CREATOR routes unparceling through that constructor. There
 * are no setters, so values are fixed when the object is built.
 */
package com.google.android.tv.mediadevices;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable description of a media devices session.
 */
final public class MediaDevicesSessionInfo implements Parcelable {
  /**
   * Bit values within mFlags that can be combined; for example, flags 0x0003 makes isPreempted and
   * isPlaying both return true.
   */
  final public static int FLAG_PREEMPTED = 0x0001;

  final public static int FLAG_PLAYING = 0x0002;

  private String mClientPackageName;

  private long mCreateTime;

  private String mDeviceId;

  private String mDeviceLabel;

  private int mFlags;

  /**
   * Stored and parcelled but not interpreted by this class.
   */
  private int mOptions;

  private String mSessionTag;

  public MediaDevicesSessionInfo(Parcel src) {
    // Reads fields in exactly the order writeToParcel writes them. readValue with a null class
    // loader is enough for Strings and restores null ones as null.
    mDeviceId = (String) src.readValue(null);
    mDeviceLabel = (String) src.readValue(null);
    mClientPackageName = (String) src.readValue(null);
    mCreateTime = src.readLong();
    mSessionTag = (String) src.readValue(null);
    mOptions = src.readInt();
    mFlags = src.readInt();
  }

  public MediaDevicesSessionInfo(String deviceId, String deviceLabel, String clientPackageName,
      long createTime, String sessionTag, int options, int flags) {
    mDeviceId = deviceId;
    mDeviceLabel = deviceLabel;
    mClientPackageName = clientPackageName;
    mCreateTime = createTime;
    mSessionTag = sessionTag;
    mOptions = options;
    mFlags = flags;
  }

  /**
   * Returns 0 because no file descriptors are written.
   */
  public int describeContents() {
    return 0;
  }

  public final String getClientPackageName() {
    return mClientPackageName;
  }

  public final long getCreateTime() {
    return mCreateTime;
  }

  public final String getDeviceId() {
    return mDeviceId;
  }

  public final String getDeviceLabel() {
    return mDeviceLabel;
  }

  public final int getFlags() {
    return mFlags;
  }

  public final int getOptions() {
    return mOptions;
  }

  public final String getSessionTag() {
    return mSessionTag;
  }

  public final boolean isPlaying() {
    return (mFlags & FLAG_PLAYING) != 0;
  }

  public final boolean isPreempted() {
    return (mFlags & FLAG_PREEMPTED) != 0;
  }

  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(mDeviceId);
    dest.writeValue(mDeviceLabel);
    dest.writeValue(mClientPackageName);
    dest.writeLong(mCreateTime);
    dest.writeValue(mSessionTag);
    dest.writeInt(mOptions);
    dest.writeInt(mFlags);
  }

  /**
   * Uses the raw Creator type, yet both methods return MediaDevicesSessionInfo values built from
   * the Parcel constructor.
   */
  final public static Parcelable.Creator CREATOR =
      new Parcelable.Creator() {
        public final MediaDevicesSessionInfo createFromParcel(Parcel src) {
          return new MediaDevicesSessionInfo(src);
        }

        public final MediaDevicesSessionInfo[] newArray(int size) {
          return new MediaDevicesSessionInfo[size];
        }
      };
}
