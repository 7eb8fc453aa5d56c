/*
 * Holds one caption's text and timestamp as an immutable Parcelable. The parcel constructor reads
 * the string and then the long, in the order writeToParcel writes them, and the two must be kept
 * in step.
 */
package com.google.android.tv.mediadevices;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Captions to display for the user.
 *
 */
public final class Caption implements Parcelable {

  public static final Creator CREATOR = new Creator() {
    @Override
    public Caption createFromParcel(Parcel in) {
      return new Caption(in);
    }

    @Override
    public Caption[] newArray(int size) {
      return new Caption[size];
    }
  };

  private final String mContent;
  private final long mTimestamp;

  /**
   * Constructor called from the CREATOR.
   */
  Caption(Parcel parcel) {
    mContent = parcel.readString();
    mTimestamp = parcel.readLong();
  }

  /**
   * Creates a caption with the given text and timestamp.
   */
  public Caption(String content, long timestamp) {
    mContent = content;
    mTimestamp = timestamp;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public String getText() {
    return mContent;
  }

  public long getTimestamp() {
    return mTimestamp;
  }

  @Override
  public String toString() {
    // Gives the text followed by the timestamp in brackets, e.g. "Hello [1500]"; a null text
    // prints as "null".
    return mContent + " [" + mTimestamp + "]";
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(mContent);
    dest.writeLong(mTimestamp);
  }

}
