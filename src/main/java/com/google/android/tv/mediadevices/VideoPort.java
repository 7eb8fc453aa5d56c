package com.google.android.tv.mediadevices;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describes a video source such as an output port or other input not backed
 * by a media device (though such inputs are often externally switchable and
 * may be referred to as external inputs).
 */
public final class VideoPort implements Parcelable {

    /**
     * Creator for use in parcels
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public VideoPort createFromParcel(Parcel in) {
            // Field order must match writeToParcel exactly.
            return readFromParcel(in);
        }

        @Override
        public VideoPort[] newArray(int size) {
            return new VideoPort[size];
        }
    };

    /**
     * The logical name for an HDMI hardware input. Use
     * {@link #HDMI_SCHEME_QUALIFIED} to construct a URI string.
     */
    public static final String HDMI_SCHEME = "hdmi";

    /**
     * The logical name for an HDMI hardware input, including "://". Use
     * {@link #uriForHdmiInput(int)} to create a URI based on this URL. See
     * {@link VideoPort#HDMI_SCHEME} to extract the scheme.
     */
    public static final String HDMI_SCHEME_QUALIFIED = "hdmi://";

    /**
     * The logical name for no video input
     */
    public static final String NOINPUT_SCHEME = "noinput";

    /**
     * The logical name for no input, including "://".
     */
    public static final String NOINPUT_SCHEME_QUALIFIED = "noinput://";

    /**
     * The URI structure for representing an HDMI input, including "://".
     */
    public static final Uri HDMI_URI = Uri.parse(HDMI_SCHEME_QUALIFIED + "localhost");

    /**
     * The URI which holds no logical input
     */
    public static final Uri NOINPUT_URI = Uri.parse(NOINPUT_SCHEME_QUALIFIED + "localhost");

    /**
     * The query parameter name for a port index. The index will be an integer
     * and will be added as the query parameter to the base HDMI URI. See
     * {@link #uriForHdmiInput(int)} for further details.
     */
    public static final String PORT_QUERY_PARAMETER = "port";

    /**
     * Returns true if the given URI references an HDMI input.
     *
     * @param uri The URI to check
     * @return Returns true if the given URI references an HDMI input
     */
    public static boolean isHdmiInputUri(Uri uri) {
        // The scheme comparison ignores case. A URI with no scheme is never an HDMI or no-input
        // URI.
        return HDMI_SCHEME.equalsIgnoreCase(uri.getScheme());
    }

    /**
     * Returns true if the given URI references no input.
     *
     * @param uri The URI to check
     * @return Returns true if the given URI references no input
     */
    public static boolean isNoInputUri(Uri uri) {
        return NOINPUT_SCHEME.equalsIgnoreCase(uri.getScheme());
    }

    /**
     * Reads a video port from the given parcel.
     * 
     * @param parcel The parcel from which to read
     * @return A new {@link VideoPort} instance
     */
    static VideoPort readFromParcel(Parcel parcel) {
        String title = parcel.readString();
        // A null class loader means the default loader is used to read the Uri.
        Uri uri = parcel.readParcelable(null);
        Bitmap icon = null;

        // The 1/0 flag tells whether bitmap data follows. Without it, an absent icon could not be
        // told apart from the next field.
        if (parcel.readInt() == 1) {
            icon = Bitmap.CREATOR.createFromParcel(parcel);
        }

        boolean hidden = parcel.readInt() == 1;
        boolean isDefault = parcel.readInt() == 1;

        return new VideoPort(title, uri, icon, hidden, isDefault);
    }

    /**
     * Creates a URI representing the given port number on an HDMI hardware input.
     *
     * @param port The port index for which to create the channel URI
     * @return A URI representing the given port on an HDMI input
     */
    public static Uri uriForHdmiInput(int port) {
        return HDMI_URI.buildUpon()
            .appendQueryParameter(PORT_QUERY_PARAMETER, String.valueOf(port))
            .build();
    }

    /** A title denoting the type and ID of the video port (user-readable) */
    private final String mTitle;

    /** The upper level input URI (may not actually be a channel URI) */
    private final Uri mVideoUri;

    /** An optional icon denoting the port */
    private final Bitmap mIcon;

    /** True if port should be hidden from user */
    private final boolean mHidden;

    /** True if port is the default */
    private final boolean mDefault;

    /**
     * Constructs a new {@link VideoPort} instance.
     *
     * @param title A user-readable title
     * @param uri The URI, representing the port ID and type
     * @param icon An icon denoting the port type, or null
     * @param hidden True if the video source should be hidden (not accessible)
     *            to the user
     * @param isDefault True if this is the default video port.
     */
    public VideoPort(String title, Uri uri, Bitmap icon, boolean hidden, boolean isDefault) {
        mTitle = title;
        mVideoUri = uri;
        mIcon = icon;
        mHidden = hidden;
        mDefault = isDefault;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0 is returned.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof VideoPort)) {
            return false;
        }

        VideoPort port = (VideoPort) obj;

        // Only title and URI decide equality. Icon, hidden and default are ignored, which keeps
        // this consistent with hashCode.
        return mTitle.equals(port.mTitle) && mVideoUri.equals(port.mVideoUri);
    }

    /**
     * Gets an optional icon denoting the port.
     * 
     * @return An icon, or null if not available
     */
    public Bitmap getIcon() {
        return mIcon;
    }

    /**
     * Gets a user-readable title describing the type and ID of the video port.
     * 
     * @return A title
     */
    public String getTitle() {
        return mTitle;
    }

    /**
     * Gets the video URI describing the port.
     * 
     * @return A URI
     */
    public Uri getVideoUri() {
        return mVideoUri;
    }

    @Override
    public int hashCode() {
        int hash = 17;
        hash = hash * 31 + mTitle.hashCode();
        hash = hash * 31 + mVideoUri.hashCode();
        return hash;
    }

    /**
     * Returns true if this is the default port.
     * 
     * @return True if this is the default port.
     */
    public boolean isDefault() {
        return mDefault;
    }

    /**
     * Returns true if this stream should be hidden from the user
     * 
     * @return True if hidden
     */
    public boolean isHidden() {
        return mHidden;
    }

    @Override
    public String toString() {
        return String.format("%s, %s; hidden: %s; default: %s", mTitle, mVideoUri, mHidden,
                mDefault);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Any change to the order or encoding here must be mirrored in readFromParcel.
        parcel.writeString(mTitle);
        parcel.writeParcelable(mVideoUri, flags);
        parcel.writeInt(mIcon != null ? 1 : 0);

        if (mIcon != null) {
            mIcon.writeToParcel(parcel, 0 /* flags */);
        }

        parcel.writeInt(mHidden ? 1 : 0);
        parcel.writeInt(mDefault ? 1 : 0);
    }
}
