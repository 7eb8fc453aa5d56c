/*
 * Holds one channel lineup's identity, operator details, type, icon, flags and channel list, and
 * carries it between Android components through Parcel. Instances are assembled by the nested
 * Builder, which works on a private Lineup through package-private setters and sorts its channels
 * on build; the copy constructor and the Parcel constructor are the other ways in. writeToParcel
 * and the Parcel constructor must write and read fields in the same order. Ordering puts preferred
 * lineups first, while equality is decided by operator id or lineup id, which is why hashCode is
 * constant.
 */
package com.google.android.tv.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Represents a channel lineup offered by an operator.
 */
public final class Lineup implements Parcelable, Comparable<Lineup> {

  /**
   * The type of lineup.  May be cable, satellite or broadcast digital (OTA) or analog
   */
  public static enum LineupType {
    BROADCAST_ANALOG,
    BROADCAST_DIGITAL,
    CABLE,
    SATELLITE,
    OTHER
    ;

    /**
     * Unlike valueOf, which throws on an unknown name, this scans the constants and falls back to
     * OTHER, so "CABLE" gives CABLE while an unrecognised or null name gives OTHER; the Parcel
     * constructor relies on it to read back the stored type name.
     */
    public static LineupType safeValueOf(String name) {
      for (LineupType val : LineupType.values()) {
        if (val.name().equals(name)) {
          return val;
        }
      }
      return OTHER;
    }
  };
  
  private String mLineupId;
  private String mLineupName;
  private String mOperatorId;
  private String mOperatorName;  
  private String mHeadendName;
  private Bitmap mIcon;
  private LineupType mLineupType;
  private boolean mPreferred;
  private boolean mSupportsTwoWay;
  /**
   * Put in channel order by build, sortChannels or the Parcel constructor; addChannel alone
   * appends without sorting.
   */
  private List<Channel> mChannels;

  /**
   * Constructor for class Builder.
   */
  Lineup(String id, String name) {
    mLineupId = id;
    mLineupName = name;
    // Type defaults to OTHER so a lineup built without setLineupType still has a name to write in
    // writeToParcel; the list starts empty and non-null for addChannel and setChannels.
    mLineupType = LineupType.OTHER;
    mChannels = new ArrayList<Channel>();
  }

  /**
   * Each channel goes through the Channel copy constructor into a new list, so changes to this
   * lineup's list do not reach the source's; the icon Bitmap is the same object as the source's.
   */
  public Lineup(Lineup from) {
    mLineupId = from.getLineupId();
    mLineupName = from.getLineupName();
    mOperatorId = from.getOperatorId();
    mOperatorName = from.getOperatorName();
    mHeadendName = from.getHeadendName();
    mChannels = new ArrayList<Channel>();
    mLineupType = from.getLineupType();
    mPreferred = from.isPreferred();
    mSupportsTwoWay = from.getSupportsTwoWay();
    mIcon = from.getIcon();
    for (Channel c : from.getChannels()) {
      mChannels.add(new Channel(c));
    }
  }

  public Lineup(Parcel pcl) {
    // Fields are read in exactly the order writeToParcel writes them; any change to one side must
    // be made to the other.
    mLineupId = (String)pcl.readValue(null);
    mLineupName = (String)pcl.readValue(null);
    mOperatorId = (String)pcl.readValue(null);
    mOperatorName = (String)pcl.readValue(null);
    mHeadendName = (String)pcl.readValue(null);
    mLineupType = LineupType.safeValueOf((String)pcl.readValue(null));
    mPreferred = pcl.readInt() == 1;
    mSupportsTwoWay = pcl.readInt() == 1;
    // A leading int flag says whether Bitmap data follows; when it is 0 the icon stays null.
    if (pcl.readInt() == 1) {
      mIcon = Bitmap.CREATOR.createFromParcel(pcl);
    }
    mChannels = new ArrayList<Channel>();
    pcl.readTypedList(mChannels, Channel.CREATOR);
    // Sorting here gives the same channel order build produces, whatever order the sender's list
    // was in.
    Collections.sort(mChannels);
  }

  void addChannel(Channel channel) {
    mChannels.add(channel);
  }
  
  // Preferred lineups come first, then lineups are ordered by name.
  @Override
  public int compareTo(Lineup otherLineup) {
    // Example: a preferred lineup named Zeta sorts before a non-preferred Alpha; between two with
    // the same flag the names decide through String.compareTo, so upper case sorts before lower
    // case.
    if (mPreferred && !otherLineup.mPreferred) {
      return -1;
    } else if (!mPreferred && otherLineup.mPreferred) {
      return 1;
    }
    return mLineupName.compareTo(otherLineup.mLineupName);
  }
  
  public boolean containsChannel(Channel channel) {
    // Uses List.contains, so the match follows Channel.equals rather than identity.
    return mChannels.contains(channel);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this ==  o) {
      return true;
    } else if (!(o instanceof Lineup)) {
      return false;
    }
    Lineup other = (Lineup)o;
    // When both lineups carry a non-empty operator id only those ids decide, so operator ids "x"
    // and "x" with lineup ids "1" and "2" are equal; if either operator id is null or empty,
    // lineup ids are compared instead.
    if (!TextUtils.isEmpty(mOperatorId) && !TextUtils.isEmpty(other.mOperatorId)) {
      return mOperatorId.equals(other.mOperatorId);
    }

    return mLineupId.equals(other.mLineupId);
  }
  
  public Channel getChannelByChannelNumber(ChannelNumber number) {
    // Returns the first channel in list order whose number equals the argument, or null if none
    // does.
    for (Channel channel : mChannels) {
      if (number.equals(channel.getChannelNumber())) {
        return channel;
      }
    }
    return null;
  }

  public List<Channel> getChannels() {
    // Returns the lineup's own list, not a copy, so changes made through it change this lineup.
    return mChannels;
  }

  public String getHeadendName() {
    return mHeadendName;
  }

  public Bitmap getIcon() {
    return mIcon;
  }

  public String getLineupId() {
    return mLineupId;
  }

  public String getLineupName() {
    return mLineupName;
  }

  public LineupType getLineupType() {
    return mLineupType;
  }

  public String getOperatorId() {
    return mOperatorId;
  }

  public String getOperatorName() {
    return mOperatorName;
  }
  public boolean getSupportsTwoWay() {
    return mSupportsTwoWay;
  }
  
  public boolean hasChannels() {
    return mChannels != null && !mChannels.isEmpty();
  }

  public boolean hasTier(Channel.TmsChannelTier tier) {
    // True when any channel has the tier, enabled or not; hasTierEnabled below also requires
    // isEnabled.
    for (Channel channel : mChannels) {
      if (channel.getTier() == tier) {
        return true;
      }
    }
    return false;
  }

  public boolean hasTierEnabled(Channel.TmsChannelTier tier) {
    for (Channel channel : mChannels) {
      if (channel.getTier() == tier && channel.isEnabled()) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public int hashCode() {
    // equals may match on either the operator id or the lineup id, so no hash built from one of
    // those fields can agree with it; a constant keeps the two consistent.
    return 0;
  }
  
  public boolean isPreferred() {
    return mPreferred;
  }
  
  void setChannels(List<Channel> channels) {
    mChannels.clear();
    mChannels.addAll(channels);
  }
  
  void setHeadendName(String headendName) {
    mHeadendName = headendName;
  }

  void setIcon(Bitmap icon) {
    mIcon = icon;
  }

  void setLineupId(String id) {
    mLineupId = id;
  }

  void setLineupName(String name) {
    mLineupName = name;
  }

  void setLineupType(LineupType type) {
    // A null type is stored as OTHER so writeToParcel can call name() on it.
    mLineupType = type == null ? LineupType.OTHER : type;
  }

  void setLocationName(String locationName) {
    // Append the location name to the lineup name unless it is already part of it
    if (mLineupName != null && locationName != null && !mLineupName.contains(locationName)) {
      // Example: name "Cable" with location "Springfield" becomes "Cable Springfield"; a second
      // call with "Springfield" leaves it unchanged.
      mLineupName = mLineupName + " " + locationName;
    }
  }

  void setOperatorId(String id) {
    mOperatorId = id;
  }
  
  void setOperatorName(String name) {
    mOperatorName = name;
  }
  
  public void setPreferred(boolean preferred) {
    mPreferred = preferred;
  }
  
  void setSupportsTwoWay(boolean supportsTwoWay) {
    mSupportsTwoWay = supportsTwoWay;
  }

  public void setTierEnabled(Channel.TmsChannelTier tier, boolean enabled) {
    // Changes each matching channel in place, so anyone holding those Channel objects sees the new
    // state.
    for (Channel channel : mChannels) {
      if (channel.getTier() == tier) {
        channel.setEnabled(enabled);
      }
    }
  }

  void sortChannels() {
    Collections.sort(mChannels);
  }
  
  @Override
  public String toString() {
    return mLineupName;
  }

  @Override
  public void writeToParcel(Parcel pcl, int flags) {
    pcl.writeValue(mLineupId);
    pcl.writeValue(mLineupName);
    pcl.writeValue(mOperatorId);
    pcl.writeValue(mOperatorName);
    pcl.writeValue(mHeadendName);
    // The type is written as its name string; the reader maps it back through safeValueOf.
    pcl.writeValue(mLineupType.name());
    pcl.writeInt(mPreferred ? 1 : 0);
    pcl.writeInt(mSupportsTwoWay ? 1 : 0);
    // Flag int tells the reader whether Bitmap data follows.
    pcl.writeInt(mIcon == null ? 0 : 1);
    if (mIcon != null) {
      mIcon.writeToParcel(pcl, 0);
    }
    // Channel list goes last and is read back by readTypedList with Channel.CREATOR.
    pcl.writeTypedList(mChannels);
  }

  /**
   * A builder class for {@link Lineup} objects.
   *
   */
  public static class Builder {
    /**
     * The lineup under construction; setters act on it directly and build returns this same
     * object, so calls made on the Builder after build still change the returned lineup.
     */
    private Lineup mLineup;

    /**
     * Starts from a copy of base, so the base lineup's fields and channel list are left as they
     * were.
     */
    public Builder(Lineup base) {
      mLineup = new Lineup(base);
    }

    public Builder(String id, String name) {
      mLineup = new Lineup(id, name);
    }

    public Builder addChannel(Channel channel) {
      mLineup.addChannel(channel);
      return this;
    }

    public Lineup build() {
      // Sorting here makes channel order independent of the order addChannel or setChannels
      // supplied them.
      mLineup.sortChannels();
      return mLineup;
    }

    public Builder setChannels(List<Channel> channels) {
      mLineup.setChannels(channels);
      return this;
    }

    public Builder setHeadendName(String headendName) {
      mLineup.setHeadendName(headendName);
      return this;
    }

    public Builder setIcon(Bitmap icon) {
      mLineup.setIcon(icon);
      return this;
    }

    public Builder setLineupId(String id) {
      mLineup.setLineupId(id);
      return this;
    }

    public Builder setLineupName(String name) {
      mLineup.setLineupName(name);
      return this;
    }

    public Builder setLineupType(LineupType type) {
      mLineup.setLineupType(type);
      return this;
    }

    public Builder setLocationName(String locationName) {
      mLineup.setLocationName(locationName);
      return this;
    }

    public Builder setOperatorId(String id) {
      mLineup.setOperatorId(id);
      return this;
    }

    public Builder setOperatorName(String name) {
      mLineup.setOperatorName(name);
      return this;
    }

    public Builder setPreferred(boolean preferred) {
      mLineup.setPreferred(preferred);
      return this;
    }
    public Builder setSupportsTwoWay(boolean supportsTwoWay) {
      mLineup.setSupportsTwoWay(supportsTwoWay);
      return this;
    }
  }

  /**
   *  Creates Lineup instances from a Parcel.
   */
  public final static Parcelable.Creator<Lineup> CREATOR
          = new Parcelable.Creator<Lineup>() {
    @Override
    public Lineup createFromParcel(Parcel source) {
      // Delegates to the Parcel constructor, which reads fields in writeToParcel's order.
      return new Lineup(source);
    }

    @Override
    public Lineup[] newArray(int size) {
      return new Lineup[size];
    }
  };


}
