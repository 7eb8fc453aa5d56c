/*
 * Builds the metadata record for one media track, stored as key-value pairs through the setString
 * and setInteger methods it inherits. Callers go through createTrackMetadata, which rejects any
 * track type outside the six TRACK_TYPE values and then calls the private constructor. That
 * constructor writes the description, track ID and track type under their KEY_ constants. The
 * track ID is also kept in a field for getTrackId.
 */
package com.google.android.tv.media;

public class TrackMetadata extends MediaMetadata {
    /**
     * Integer-valued keys; of these, this class writes only KEY_TRACK_ID and KEY_TRACK_TYPE, both
     * in the constructor.
     */
    public static final int KEY_TRACK_ID = 1073741824;
    public static final int KEY_TRACK_TYPE = 1073741825;
    public static final int KEY_CHANNEL_COUNT = 1073741833;
    public static final int KEY_WIDTH = 1073741832;
    public static final int KEY_HEIGHT = 1073741831;
    public static final int KEY_SAMPLE_RATE = 1073741834;
    public static final int KEY_BITRATE = 1073741835;

    /**
     * String-valued keys; the constructor writes only KEY_DESCRIPTION and none of the other three.
     */
    public static final int KEY_DESCRIPTION = -2147483644;
    public static final int KEY_TRACK_USAGE = -2147483646;
    public static final int KEY_MIME_TYPE = -2147483645;
    public static final int KEY_LANGUAGE = -2147483642;

    public static final int KEY_IS_ENCRYPTED = 33554437;
    public static final int KEY_DRM_ID = 8388621;
    public static final int KEY_IS_DRM = 33554444;

    /**
     * The accepted track types form the range 0 to 5, and createTrackMetadata lists each one as
     * its own case, so a new type needs a matching case there or the factory will throw.
     */
    public static final int TRACK_TYPE_AUDIO = 0;
    public static final int TRACK_TYPE_VIDEO = 1;
    public static final int TRACK_TYPE_IMAGE = 2;
    public static final int TRACK_TYPE_TEXT = 3;
    public static final int TRACK_TYPE_DRM = 4;
    public static final int TRACK_TYPE_OTHER = 5;

    /**
     * Audio MIME types.
     */
    public static final String MEDIA_MIMETYPE_AUDIO_AMR_NB = "audio/3gpp";
    public static final String MEDIA_MIMETYPE_AUDIO_AMR_WB = "audio/amr-wb";
    public static final String MEDIA_MIMETYPE_AUDIO_MPEG = "audio/mpeg";
    public static final String MEDIA_MIMETYPE_AUDIO_AAC = "audio/mp4a-latm";
    public static final String MEDIA_MIMETYPE_AUDIO_AAC_ADTS = "audio/aac-adts";
    public static final String MEDIA_MIMETYPE_AUDIO_QCELP = "audio/qcelp";
    public static final String MEDIA_MIMETYPE_AUDIO_VORBIS = "audio/vorbis";
    public static final String MEDIA_MIMETYPE_AUDIO_G711_ALAW = "audio/g711-alaw";
    public static final String MEDIA_MIMETYPE_AUDIO_G711_MLAW = "audio/g711-mlaw";
    public static final String MEDIA_MIMETYPE_AUDIO_RAW = "audio/raw";
    public static final String MEDIA_MIMETYPE_AUDIO_FLAC = "audio/flac";
    public static final String MEDIA_MIMETYPE_AUDIO_AC3 = "audio/ac3";
    public static final String MEDIA_MIMETYPE_AUDIO_EAC3 = "audio/x-eac3";
    public static final String MEDIA_MIMETYPE_AUDIO_DTS = "audio/vnd.dts";
    public static final String MEDIA_MIMETYPE_AUDIO_WMA = "audio/x-ms-wma";

    /**
     * Video MIME types.
     */
    public static final String MEDIA_MIMETYPE_VIDEO_H263 = "video/3gpp";
    public static final String MEDIA_MIMETYPE_VIDEO_AVC = "video/avc";
    public static final String MEDIA_MIMETYPE_VIDEO_MPEG4 = "video/mp4v-es";
    public static final String MEDIA_MIMETYPE_VIDEO_MPEG2 = "video/mpeg2";
    public static final String MEDIA_MIMETYPE_VIDEO_VC1 = "video/vc1";
    public static final String MEDIA_MIMETYPE_VIDEO_VPX = "video/x-vnd.on2.vp8";
    public static final String MEDIA_MIMETYPE_VIDEO_VP6 = "video/x-vnd.on2.vp6";
    public static final String MEDIA_MIMETYPE_VIDEO_RAW = "video/raw";
    public static final String MEDIA_MIMETYPE_VIDEO_WMV = "video/x-ms-wmv";

    /**
     * Text MIME types.
     */
    public static final String MEDIA_MIMETYPE_TEXT_3GPP = "text/3gpp-tt";
    public static final String MEDIA_MIMETYPE_TEXT_SUBRIP = "application/x-subrip";
    public static final String MEDIA_MIMETYPE_TEXT_TTML = "application/ttml+xml";

    /**
     * Set once in the constructor and not changed by this class, so getTrackId returns the same
     * value that was stored under KEY_TRACK_ID.
     */
    private int mTrackId;

    private final static String sEmptyString = "";

    /**
     * Private, so instances come only from createTrackMetadata, which has already checked
     * trackType; the constructor itself validates nothing.
     */
    private TrackMetadata(int trackType, int trackId, String description) {
        mTrackId = trackId;

        // A null description is stored as an empty string.
        if (description == null) {
            setString(KEY_DESCRIPTION, sEmptyString);
        } else {
            setString(KEY_DESCRIPTION, description);
        }
        setInteger(KEY_TRACK_ID, trackId);
        setInteger(KEY_TRACK_TYPE, trackType);
    }

    public int getTrackId() {
        return mTrackId;
    }

    /**
     * Example: trackType 3 with a null description yields a text track whose description is stored
     * as ""; trackType 6 or -1 reaches the default case and throws IllegalArgumentException with
     * no message. The trackId is not checked, so negative or duplicate IDs pass through.
     */
    public static TrackMetadata createTrackMetadata(
            int trackType, int trackId, String description) {
        switch (trackType) {
            case TRACK_TYPE_AUDIO:
            case TRACK_TYPE_VIDEO:
            case TRACK_TYPE_IMAGE:
            case TRACK_TYPE_TEXT:
            case TRACK_TYPE_DRM:
            case TRACK_TYPE_OTHER:
                return new TrackMetadata(trackType, trackId, description);
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Implemented in native code and private, so it can be called only from within this class.
     */
    private static final native boolean native_isISO3LanguageCode(String lang);
}
