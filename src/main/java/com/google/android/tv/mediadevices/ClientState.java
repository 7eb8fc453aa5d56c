/*
 * Carries a client's set of Features between processes inside a broadcast Intent. report puts this
 * object under the "state" extra of a CLIENT_STATE_CHANGED broadcast. extract on the receiving
 * side returns it only for that action with that extra, and otherwise null. The parcel form is a
 * count followed by one ordinal per feature.
 */
package com.google.android.tv.mediadevices;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.EnumSet;

/**
 * An object that represents the state of a client to the provider.
 *
 */
public final class ClientState implements Parcelable {

  public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {

    @Override
    public ClientState createFromParcel(Parcel in) {
      return new ClientState(in);
    }

    @Override
    public ClientState[] newArray(int size) {
      return new ClientState[size];
    }
  };

  public static enum Feature { VISIBLE, FOCUSED, PINNED, COVERED }

  private final ArrayList<Feature> mFeatures;

  // Idiom to extract an instance from an Intent received by a receiver.
  public static ClientState extract(Intent intent) {
    // Any other action or a missing extra returns null instead of throwing, so a receiver can pass
    // every Intent it gets.
    if (intent == null ||
        !"com.google.android.tv.mediadevices.CLIENT_STATE_CHANGED".equals(intent.getAction()) ||
        !intent.hasExtra("state")) {
      return null;
    }

    return (ClientState) intent.getParcelableExtra("state");
  }

  private ClientState(Parcel source) {
    // The count comes from the parcel, so the capacity is clamped to between zero and the number
    // of Features. The loop stops if the data runs out, and ordinals outside the enum are dropped.
    // E.g. count 3 with ordinals 1, 9, 2 yields [FOCUSED, PINNED].
    int count = source.readInt();
    Feature[] features = Feature.values();
    mFeatures = new ArrayList(Math.max(0, Math.min(count, features.length)));
    while (count-- > 0 && source.dataAvail() > 0) {
      int ordinal = source.readInt();
      if (ordinal >= 0 && ordinal < features.length) {
        mFeatures.add(features[ordinal]);
      }
    }
  }

  public ClientState(EnumSet features) {
    // Copies the set, so later changes to it don't affect this state, and the list follows enum
    // declaration order.
    mFeatures = new ArrayList(features);
  }

  public int describeContents() {
    return 0;
  }

  // Use to test if the State has given Feature.
  public boolean has(Feature feature) {
    return mFeatures.contains(feature);
  }

  // Call to report the client's current state to listeners.
  public void report(Context context) {
    Intent intent = new Intent("com.google.android.tv.mediadevices.CLIENT_STATE_CHANGED");
    intent.putExtra("state", this);
    context.sendBroadcast(intent);
  }

  @Override
  public String toString() {
    // E.g. "[ VISIBLE FOCUSED ]"; with no features the result is "[ ]".
    StringBuilder sb = new StringBuilder("[ ");
    for (Feature f : mFeatures) {
      sb.append(f.name()).append(" ");
    }
    sb.append("]");

    return sb.toString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Ordinals tie the format to Feature's declaration order, so reordering the enum changes how
    // already-written parcels decode.
    dest.writeInt(mFeatures.size());
    for (Feature f : mFeatures) {
      dest.writeInt(f.ordinal());
    }
  }
}
