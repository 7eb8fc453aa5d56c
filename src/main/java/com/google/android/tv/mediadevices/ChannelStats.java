/*
 * Immutable snapshot of a device's total and enabled channel counts and its last scan time, passed
 * between processes as a Parcelable. The parcel constructor reads int, int, long, in the same
 * order writeToParcel writes them.
 */
package com.google.android.tv.mediadevices;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.format.DateUtils;

/**
 * Channel info for devices that might have a channel lineup.
 *
 */
public final class ChannelStats implements Parcelable {

  public static final Creator CREATOR = new Creator() {
    @Override
    public ChannelStats createFromParcel(Parcel parcel) {
      return new ChannelStats(parcel);
    }

    @Override
    public ChannelStats[] newArray(int size) {
      return new ChannelStats[size];
    }
  };

  public final int totalChannels;
  public final int enabledChannels;
  public final long lastScanTime;

  public ChannelStats(int totalChannels, int enabledChannels, long lastScanTime) {
    this.totalChannels = totalChannels;
    this.enabledChannels = enabledChannels;
    this.lastScanTime = lastScanTime;
  }

  ChannelStats(Parcel parcel) {
    totalChannels = parcel.readInt();
    enabledChannels = parcel.readInt();
    lastScanTime = parcel.readLong();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public String getLastScanTimeAsString() {
    // Zero or a negative value means no scan has been recorded, and callers get null instead of a
    // phrase.
    if (lastScanTime <= 0) {
      return null;
    }
    // lastScanTime is wall-clock time (System.currentTimeMillis(), as the service stores it).
    // Minutes are the smallest unit shown.
    CharSequence relativeDateTime = DateUtils.getRelativeTimeSpanString(
        lastScanTime, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS);
    // Gives a localized relative phrase such as "5 minutes ago"; spans under a minute are not
    // shown in seconds.
    return relativeDateTime.toString();
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(totalChannels);
    parcel.writeInt(enabledChannels);
    parcel.writeLong(lastScanTime);
  }

}
