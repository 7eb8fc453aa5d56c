package com.google.android.tv.mediadevices;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Class that communicates events for the current media stream from the media
 * stream source.
 */
public class MediaStreamEvent implements Parcelable {
    /**
     * Indicates that a media stream should show the channel banner for this
     * event.
     */
    public static final int FLAG_SHOW_CHANNEL_BANNER = 0x01;

    /**
     * Indicates that a media stream should show a stream indicator for the
     * event.
     */
    public static final int FLAG_SHOW_STREAM_INDICATOR = 0x02;

    /**
     * Required by Parcelable so the framework can rebuild events from a Parcel through
     * readFromParcel.
     */
    public static final Parcelable.Creator<MediaStreamEvent> CREATOR =
            new Parcelable.Creator<MediaStreamEvent>() {
                @Override
                public final MediaStreamEvent createFromParcel(Parcel in) {
                    return MediaStreamEvent.readFromParcel(in);
                }

                @Override
                public final MediaStreamEvent[] newArray(int size) {
                    return new MediaStreamEvent[size];
                }
            };

    private Action mAction;
    private Uri mUri;
    private String mErrorMessage;
    private int mFlags;
    private int mStreamPosition;
    private int mStreamDuration;
    private Source mSource;

    /**
     * Uses no URI, no flags and source UNKNOWN; position and duration stay 0 and the error message
     * stays null.
     */
    public MediaStreamEvent(Action action) {
        this(action, null, 0, Source.UNKNOWN);
    }

    public MediaStreamEvent(
            Action action,
            Uri uri,
            int flags,
            Source source) {
        mAction = action;
        mUri = uri;
        mFlags = flags;
        mSource = source;
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them. Enums travel as ordinals,
     * so reordering or inserting Action or Source constants changes the meaning of parcels
     * exchanged with other builds; an ordinal out of range throws ArrayIndexOutOfBoundsException.
     */
    static MediaStreamEvent readFromParcel(Parcel in) {
        final Action action =
                Action.values()[in.readInt()];

        // readValue pairs with writeValue, which writes a type tag, so a null URI or error message
        // comes back as null.
        return new Builder(action)
                .setUri((Uri)in.readValue(null))
                .setStreamPosition(in.readInt())
                .setStreamDuration(in.readInt())
                .setFlags(in.readInt())
                .setSource(Source.values()[in.readInt()])
                .setErrorMessage((String)in.readValue(null))
                .build();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Action getAction() {
        return mAction;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public int getFlags() {
        return mFlags;
    }

    public Source getSource() {
        return mSource;
    }

    public int getStreamDuration() {
        return mStreamDuration;
    }

    public int getStreamPosition() {
        return mStreamPosition;
    }

    public Uri getUri() {
        return mUri;
    }

    /**
     * True if any bit of flag is set. A combined mask such as FLAG_SHOW_CHANNEL_BANNER |
     * FLAG_SHOW_STREAM_INDICATOR (0x03) matches when either flag is present, and 0 never matches.
     */
    public boolean isFlagSet(int flag) {
        return (mFlags & flag) != 0;
    }

    void setAction(Action action) {
        mAction = action;
    }

    void setErrorMessage(String error) {
        mErrorMessage = error;
    }

    /**
     * Adds bits to the existing flags, while setFlags replaces them. With flags 0x01,
     * setFlag(0x02) gives 0x03, but setFlags(0x02) gives 0x02.
     */
    void setFlag(int flags) {
        mFlags |= flags;
    }

    void setFlags(int flags) {
        mFlags = flags;
    }

    void setSource(Source source) {
        mSource = source;
    }

    void setStreamDuration(int duration) {
        mStreamDuration = duration;
    }

    void setStreamPosition(int position) {
        mStreamPosition = position;
    }

    void setUri(Uri uri) {
        mUri = uri;
    }

    @SuppressWarnings("StringBufferReplaceableByString")
    @Override
    public String toString() {
        // Stream position and duration are left out of this text.
        StringBuffer buff = new StringBuffer(80);
        buff.append("MediaStreamEvent(")
            .append("action=")
            .append(mAction)
            .append(", uri=")
            .append(mUri == null ?  "(null)" : mUri.toString())
            .append(", flags=")
            .append(mFlags)
            .append(", source=")
            .append(mSource)
            .append(", error=")
            .append(mErrorMessage)
            .append(')');

        return buff.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here defines the parcel layout read by readFromParcel. mAction and mSource
        // must be non-null, or ordinal() throws NullPointerException.
        dest.writeInt(mAction.ordinal());
        dest.writeValue(mUri);
        dest.writeInt(mStreamPosition);
        dest.writeInt(mStreamDuration);
        dest.writeInt(mFlags);
        dest.writeInt(mSource.ordinal());
        dest.writeValue(mErrorMessage);
    }

    /**
     * Enum class that defines the type of a media stream event.
     */
    public enum Action {
        /**
         * Event that indicates that the user has issued the Play command.
         */
        STREAM_PLAY,
        /**
         * Event that indicates that the user has issued the Pause command.
         */
        STREAM_PAUSE,
        /**
         * Event that indicates that the user has issued the Skip Forward command.
         */
        STREAM_SKIP_FORWARD,
        /**
         * Event that indicates that the user has issued the Skip Backward command.
         */
        STREAM_SKIP_BACKWARD,
        /**
         * Event that indicates that the user has issued the Scan Forward command.
         */
        STREAM_SCAN_FORWARD,
        /**
         * Event that indicates that the user has issued the Scan Backward command.
         */
        STREAM_SCAN_BACKWARD,

        /**
         * Event that indicates a change in the current URI.
         */
        MEDIA_URI_CHANGED,
        /**
         * Event that carries the media URI.
         */
        MEDIA_URI,

        /**
         * Event that notifies that the stream has been lost.
         */
        STREAM_LOST,
        /**
         * Event that notifies that the stream has recovered from a lost event.
         */
        STREAM_RECOVERED,
        /**
         * Event that notifies that the media stream is in an error state.
         */
        STREAM_ERROR,
    }

    /**
     * Enum class that defines the source of the {@link Action}
     */
    public enum Source {
        /**
         * Default state for unknown event source.
         */
        UNKNOWN,
        /**
         * State to indicate that user interaction is NOT the cause of the event.
         */
        NONUSER,
        /**
         * State to indicate that user interaction is the cause of the event.
         */
        USER
    }

    /** Builder class for {@link MediaStreamEvent} objects. */
    public static class Builder {
        /**
         * A single event instance is mutated in place, so every build() returns the same object.
         * Setters called after build() change events already handed out.
         */
        private MediaStreamEvent mEvent;

        public Builder(Action action) {
            mEvent = new MediaStreamEvent(action);
        }

        public MediaStreamEvent build() {
            return mEvent;
        }

        public Builder setErrorMessage(String error) {
            mEvent.setErrorMessage(error);
            return this;
        }

        public Builder setFlag(int flags) {
            mEvent.setFlag(flags);
            return this;
        }

        public Builder setFlags(int flags) {
            mEvent.setFlags(flags);
            return this;
        }

        public Builder setSource(Source source) {
            mEvent.setSource(source);
            return this;
        }

        public Builder setStreamDuration(int duration) {
            mEvent.setStreamDuration(duration);
            return this;
        }

        public Builder setStreamPosition(int position) {
            mEvent.setStreamPosition(position);
            return this;
        }

        public Builder setUri(Uri uri) {
            mEvent.setUri(uri);
            return this;
        }
    }
}
