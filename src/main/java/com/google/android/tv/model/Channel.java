package com.google.android.tv.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Comparator;

/**
 * A digital TV channel that has a defined name and number, an icon and 
 * data associated with it.
 */
public class Channel implements Parcelable, Comparable<Channel> {
    /**
     * Indicates that the source type of this channel has not been set.
     */
    public static final int NO_SOURCE = -1;

    /**
     * Constant used as data source for channels that are reserved for internal 
     * purposes.
     */
    public static final String INTERNAL_DATA_SOURCE = "internal";

    /** A creator to marshall an Channel object from a {@link Parcel}. */
    public static final Creator<Channel> CREATOR = new Creator<Channel>() {
        
        /**
         * Creates an Channel object from a parcel. 
         * 
         * @param source The parcel to create the object from.
         * @return The Channel object represented by the parcel.
         */ 
        @Override
        public final Channel createFromParcel(final Parcel source) {
            // Reads fields in the exact order writeToParcel() writes them; see the Parcel
            // constructor.
            return new Channel(source);
        }

        @Override
        public final Channel[] newArray(final int size) {
            return new Channel[size];
        }

    };
    
    /** TMS tier of a channel. */
    public enum TmsChannelTier {
        /**
         * The integers here are what writeToParcel() stores and getTierByValue() reads back, so a
         * parceled tier only round-trips while these numbers stay the same.
         */
        NONE(0),
        BASIC(1),
        EXTENDED(2),
        PREMIUM(3),
        PPV(4),
        MUSIC(5);
        
        private final int mTier;
        
        TmsChannelTier(int tier) {
            mTier = tier;
        }
        
        /**
         * Gets the TMS tier represented by the given integer. 
         * 
         * @throws IllegalArgumentException if the integer
         * does not match a TMS tier known to us.
         */
        public static TmsChannelTier getTierByValue(int value) {
            // Linear scan over all constants. Any value outside 0..5 throws, including when a
            // parcel is being read.
            for (TmsChannelTier tier : values()) {
                if (tier.getTierValue() == value) {
                    return tier;
                }
            }
            
            throw new IllegalArgumentException("Tier not supported: " + value);
        }
        
        public final int getTierValue() {
            return mTier;
        }
    }

    /**
     * Used to sort Channels by their channel numbers. This is suitable for
     * presenting a user-visible list of channels in channel-number order.
     * Entries are sorted by: source (descending), then channel number.
     * Null values are sorted before all non-null values.
     */
    public static final Comparator<Channel> CHANNEL_NUMBER_COMPARATOR =
        new Comparator<Channel>() {
            /**
             * @return a negative integer, zero, or a positive integer as the
             * first channel is less than, equal to, or greater than the
             * second channel. 
             */
            public final int compare(Channel channel1, Channel channel2) {
                int result;
                if (channel1 == null && channel2 == null) {
                    result = 0;
                } else if (channel1 == null) {
                    result = -1;
                } else if (channel2 == null) {
                    result = 1;
                } else {
                    // Sources sort descending here, unlike Channel.compareTo(). For example,
                    // sources 2 and 1 give 1 - 2 = -1, so the source 2 channel comes first. Call
                    // signs are never compared, so two channels that share a source and number
                    // compare as 0.
                    result = channel2.getSource() - channel1.getSource();
                    if (result == 0) {
                        result = channel1.getChannelNumber().compareTo(channel2.getChannelNumber());
                    }
                }
                return result;
            }
    };

    /**
     * A builder class for Channel.
     */
    public static class Builder {

        /**
         * build() returns this same instance rather than a copy. Setters called after build()
         * therefore change the channel that was already returned.
         */
        private Channel mChannel;

        /** 
         * Creates a new builder for a channel whose channel number is the
         * provided parameter.
         *
         * @param channelNumber The original channel number. All available data
         * providers should set this number as detected in the associated channel.
         */
        public Builder(ChannelNumber channelNumber) {
            // Channels made this way always have id 0.
            mChannel = new Channel(0, channelNumber);
        }

        /**
         * Creates a new builder for a channel whose id and number are the
         * provided parameters.
         *
         * @param id The channel Id. All available data providers should set this Id
         * as detected in the associated channel.
         * @param channelNumber The original channel number. All available data
         * providers should set this number as detected in the associated channel.
         */
        public Builder(long id, ChannelNumber channelNumber) {
            mChannel = new Channel(id, channelNumber);
        }

        /** Creates a builder holding a copy of the given channel. */
        public Builder(Channel channel) {
            // The copy is shallow: the icon Bitmap is shared with the given channel. ChannelNumber
            // has only final fields, so sharing it is harmless.
            mChannel = new Channel(channel);
        }

        /**
         * Built the defined channel.
         * @return The defined channel.
         */
        public Channel build() {
            return mChannel;
        }

        /**
         * Sets the affiliate call sign of the channel.
         * 
         * @param affiliateCallSign affiliate call sign of the channel
         * @return The builder.
         */
        public Builder setAffiliateCallSign(String affiliateCallSign) {
            mChannel.setAffiliateCallSign(affiliateCallSign);
            return this;
        }

        /**
         * Sets the call sign of the channel.
         * 
         * @param callSign call sign of the channel
         * @return The builder.
         */
        public Builder setCallSign(String callSign) {
            mChannel.setCallSign(callSign);
            return this;
        }
        
        /**
         * Sets the data source of the channel.
         * 
         * @param source data source of the channel
         */
        public Builder setDataSource(String source) {
            mChannel.setDataSource(source);
            return this;
        }
        
        /**
         * Sets the enabled state of the channel.
         * 
         * @param enabled enabled state of the channel
         */
        public Builder setEnabled(boolean enabled) {
            mChannel.setEnabled(enabled);
            return this;
        }
        
        /**
         * Sets the icon of the channel.
         * 
         * @param icon icon of the channel
         * @return The builder.
         */
        public Builder setIcon(Bitmap icon) {
            mChannel.setIcon(icon);
            return this;
        }

        /**
         * Sets the name of the channel.
         * 
         * @param name name of the channel
         * @return The builder.
         */
        public Builder setName(String name) {
            mChannel.setName(name);
            return this;
        }
        
        /**
         * Sets the source of the channel.
         * 
         * @param source source of the channel
         */
        public Builder setSource(int source) {
            mChannel.setSource(source);
            return this;
        }
        
        /**
         * Sets the TMS tier of the channel.
         * 
         * @param tier tier of the channel
         */
        public Builder setTier(TmsChannelTier tier) {
            mChannel.setTier(tier);
            return this;
        }
        
        /**
         * Sets the URI of the channel.
         * 
         * @param uri URI of the channel
         * @return The builder.
         */
        public Builder setUri(String uri) {
            mChannel.setUri(uri);
            return this;
        }

    }

    /**
     * The channel number, either a plain major number (e.g. 9) or a
     * major/minor pair (e.g. 9-1).
     */
    private final ChannelNumber mChannelNumber;

    /** The unique identifier of a channel in its data provider. */
    private final long mId;

    /** The call sign of the channel (e.g. WBOC, KTVI, AMC). */
    private String mCallSign;

    /** The name of the channel (e.g. CBS, Discovery Channel, NBC). */
    private String mName;

    /** The affiliate call sign of the channel. */
    private String mAffiliateCallSign;

    /** The source that is associated with this channel. */
    private int mSource;

    /** The tier that is associated with this channel. */
    private TmsChannelTier mTier;

    /** The data source that is associated with this channel. */
    private String mDataSource;

    /** The URI of this channel. */
    private String mUri;

    /** The icon of the channel. Can be null. */
    private Bitmap mIcon;

    /** Whether this channel is enabled. */
    private boolean mEnabled;

    /**
     * The constructs an instance of Channel with the provided values.
     *
     * @param id The channel Id. All available data providers should set this
     * Id the one they detect in the associated channel.
     * @param channelNumber The original channel number. All available data 
     * providers should set this number as detected in the associated channel.
     */
    Channel(long id, ChannelNumber channelNumber) {
        // Defaults: tier NONE, enabled, source NO_SOURCE (-1). All string fields and the icon
        // start null.
        mId = id;
        mChannelNumber = channelNumber;
        
        // Default values for a just created Channel.
        mTier = TmsChannelTier.NONE;
        mEnabled = true;
        mSource = NO_SOURCE;
    }

    /**
     * Copy constructor of Channel.
     *
     * @param channel The channel to copy attributes from.
     */
    Channel(Channel channel) {
        // A null argument is rejected here rather than failing part-way through the copy.
        if (null == channel) {
            throw new IllegalArgumentException("channel cannot be null");
        }

        mId = channel.getId();
        mChannelNumber = channel.getChannelNumber();
        mName = channel.getName();
        mCallSign = channel.getCallSign();
        mTier = channel.getTier();
        mSource = channel.getSource();
        mAffiliateCallSign = channel.getAffiliateCallSign();
        mDataSource = channel.getDataSource();
        mUri = channel.getUri();
        mIcon = channel.getIcon();
        mEnabled = channel.isEnabled();
    }

    /**
     * Constructs an instance of Channel from a parcel provided.
     * 
     * @param source The parcel to create the object from.
     */
    public Channel(Parcel source) {
        // Keep in mind that the setter order should be the same with
        // writeToParcel().
        mId = source.readLong();
        // The number travels as its original text, so "9-1" comes back as "9-1" rather than "9.1".
        // Text that does not parse throws IllegalArgumentException.
        mChannelNumber = new ChannelNumber((String) source.readValue(null));
        mName = (String) source.readValue(null);
        mCallSign = (String) source.readValue(null);
        // An unknown tier value makes unparceling throw IllegalArgumentException.
        mTier = TmsChannelTier.getTierByValue(source.readInt());
        mSource = source.readInt();
        mDataSource = (String) source.readValue(null);
        mEnabled = (source.readInt() == 1);
        mAffiliateCallSign = (String) source.readValue(null);
        mUri = (String) source.readValue(null);
        // A 1/0 presence flag precedes the bitmap, so a null icon costs one int and nothing else.
        if (source.readInt() == 1) {
            mIcon = Bitmap.CREATOR.createFromParcel(source);

        }
    }

    /**
     * Natural order is source ascending, then major/minor number, then call sign. The argument
     * must be non-null; ChannelComparator handles nulls. Id, name, data source, tier, URI, icon
     * and the enabled flag are ignored.
     */
    public int compareTo(Channel another) {
        int result;

        // Default sort channels by source, then by channel number.
        result = mSource - another.getSource();
        if (result == 0) {
            // Same source, compare by number.
            result = mChannelNumber.compareTo(another.mChannelNumber);

            // If the channel numbers are the same, sort by call sign.
            if (result == 0) {
                // A null call sign sorts before any non-null one, and two nulls are equal.
                if (mCallSign == null && another.mCallSign == null) {
                    result = 0;
                } else if (mCallSign == null && another.mCallSign != null) {
                    result = -1;
                } else if (mCallSign != null && another.mCallSign == null) {
                    result = 1;
                } else {
                    result = mCallSign.compareTo(another.mCallSign);
                }
            }
        }
        return result;
    }

    /**
     * Nothing written by writeToParcel() needs a special-content flag, so this is always 0.
     */
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof Channel)) {
            return false;
        }

        // Equality follows compareTo(): same source, number and call sign. Channels that differ
        // only in id or name are therefore equal.
        return (compareTo((Channel) other) == 0);
    }

    /**
     * Gets the affiliate call sign of the channel (e.g. WBOC). Affiliate call 
     * sign explains the service affiliation of the channel stored in mCallSign 
     * attribute (e.g. MPBN, MPTV).
     *
     * @return An affiliate call sign of the channel.
     */
    public String getAffiliateCallSign() {
        return mAffiliateCallSign;
    }

    /**
     * Gets the call sign of the channel (e.g. WBOC, KTVI). A call sign is a 
     * unique combination of letters and numbers assigned to every radio and 
     * television broadcast station in a particular country or area.
     *
     * @return A call sign of the channel.
     */
    public String getCallSign() {
        return mCallSign;
    }

    /**
     * Gets the channel number of the channel.
     *
     * @return A channel number of the channel.
     */
    public ChannelNumber getChannelNumber() {
        return mChannelNumber;
    }

    /**
     * Gets the channel number of the channel formatted as string.
     *
     * @return A channel number of the channel formatted as string.
     */
    public String getChannelNumberAsString() {
        // Returns the number as first given, keeping a "-" separator if one was used.
        return mChannelNumber.toString();
    }

    /**
     * Gets the data source of the channel.
     *
     * @return A data source of the channel.
     */
    public String getDataSource() {
        return mDataSource;
    }
    
    /**
     * Gets the icon of this channel. Returns a null value if the provider does
     * not have any icon specified for this channel.
     *
     * @return An icon of this channel.
     */
    public Bitmap getIcon() {
        return mIcon;
    }

    /**
     * Gets the id of the channel.
     *
     * @return An id of the channel.
     */
    public long getId() {
        return mId;
    }

    /**
     * Gets the name of the channel (e.g. CBS, Discovery Channel, NBC).
     *
     * @return A name of the channel.
     */
    public String getName() {
        return mName;
    }

    /**
     * Gets the source of the channel.
     *
     * @return A source of the channel.
     */
    public int getSource() {
        return mSource;
    }

    /**
     * Gets the TMS tier of the channel.
     *
     * @return A tier of the channel
     */
    public TmsChannelTier getTier() {
        return mTier;
    }

    /**
     * Gets the URI of the channel.
     *
     * @return A URI of the channel
     */
    public String getUri() {
        return mUri;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals() compares, keeping the two consistent. Example:
        // source 2, number 9.1 (hash 280), null call sign gives ((0*31+2)*31+280)*31+0 = 10602.
        final int prime = 31;
        int result = 0;
        result = prime * result + mSource;
        result = prime * result + mChannelNumber.hashCode();
        result = prime * result + ((mCallSign == null) ? 0 : mCallSign.hashCode());
        return result;
    }

    /**
     * Tells whether the channel is enabled or not.
     *
     * @return True if channel is enabled otherwise false.
     */
    public boolean isEnabled() {
        return mEnabled;
    }

    /**
     * Sets the affiliate call sign of the channel (e.g. WBOC). Affiliate call 
     * sign explains the service affiliation of the channel stored in mCallSign 
     * attribute (e.g. MPBN, MPTV).
     *
     * @param affiliateCallSign The affiliate call sign of the channel.
     */
    void setAffiliateCallSign(String affiliateCallSign) {
        mAffiliateCallSign = affiliateCallSign;
    }

    /**
     * Sets the call sign of the channel (e.g. WBOC, KTVI). A call sign is a 
     * unique combination of letters and numbers assigned to every radio and 
     * television broadcast station in a particular country or area.
     *
     * @param callSign The call sign of the channel.
     */
    void setCallSign(String callSign) {
        mCallSign = callSign;
    }

    /**
     * Sets the data source of the channel.
     *
     * @param source The data source of the channel
     */
    void setDataSource(String source) {
        mDataSource = source;
    }

    /**
     * Sets whether this channel is enabled.
     *
     * @param enabled The enabled state of this channel.
     */
    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    /**
     * Sets the icon of this channel.
     *
     * @param icon The channel icon. It can be null.
     */
    void setIcon(Bitmap icon) {
        mIcon = icon;
    }
    
    /**
     * Sets the name of the channel (e.g. CBS, Discovery Channel, NBC).
     *
     * @param name The name of the channel.
     */
    void setName(String name) {
        mName = name;
    }

    /**
     * Sets the source of the channel.
     *
     * @param source The source of the channel.
     */
    void setSource(int source) {
        mSource = source;
    }

    /**
     * Sets the TMS tier of the channel.
     *
     * @param tier TMS tier of the channel
     */
    void setTier(TmsChannelTier tier) {
        mTier = tier;
    }

    /**
     * Sets the URI of the channel.
     *
     * @param uri The URI of the channel.
     */
    void setUri(String uri) {
        mUri = uri;
    }

    @Override
    public String toString() {
        // Defaults to the long form, which includes the number and call sign.
        return toString(true);
    }

    /**
     * Returns the string representation of the channel, optionally preceded
     * by the channel number and call sign. If the affiliate call sign is
     * present, it is added to the channel name as in MPBN (MPT9/HD).
     */
    public String toString(boolean number) {
        // Example: number 9.1, call sign WBOC, name PBS, affiliate MPBN gives "9.1 WBOC PBS
        // (MPBN)". toString(false) gives "PBS (MPBN)".
        StringBuilder sb = new StringBuilder();

        // Prepend channel number and call sign if requested.
        if (number) {
            sb.append(mChannelNumber);
            sb.append(" ");
            // An empty call sign is dropped together with its trailing space, so no double space
            // appears.
            if (!TextUtils.isEmpty(mCallSign)) {
                sb.append(mCallSign);
                sb.append(" ");
            }
        }

        // Print channel name.
        if (!TextUtils.isEmpty(mAffiliateCallSign)) {
            sb.append(mName + " (" + mAffiliateCallSign + ")");
        } else {
            sb.append(mName);
        }

        return sb.toString();
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Keep in mind that the setter order should be the same with
        // Channel(Parcel).
        dest.writeLong(mId);
        dest.writeValue(mChannelNumber.toString());
        dest.writeValue(mName);
        dest.writeValue(mCallSign);
        // mTier must be non-null here. The constructors always set it, but setTier() accepts null.
        dest.writeInt(mTier.getTierValue());
        dest.writeInt(mSource);
        dest.writeValue(mDataSource);
        dest.writeInt(mEnabled ? 1 : 0);
        dest.writeValue(mAffiliateCallSign);
        dest.writeValue(mUri);
        // This flag must precede the bitmap data, matching the check in Channel(Parcel).
        dest.writeInt(mIcon == null ? 0 : 1);
        if (mIcon != null) {
            mIcon.writeToParcel(dest, 0);
        }
    }
}
