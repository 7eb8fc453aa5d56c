package com.google.android.tv.media;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * Stand-in for the TV platform's media source (the device's media pipeline, not in this tree): a
 * source GtvMediaPlayer plays. When prepared, the player has the source describe its tracks in a
 * MediaInfo; then it takes the source's access units.
 */
public abstract class MediaSource {

    /** Whether a decoder of the platform takes the MIME type. */
    public static boolean isTypeSupported(String mimeType) {
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase(mimeType)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Called once when the player is prepared: the source adds its tracks to mediaInfo. */
    public abstract void onStart(MediaInfo mediaInfo);

    /** The tracks, duration, seekability and DRM scheme of a source. */
    public static class MediaInfo {
        final ArrayList<TrackMetadata> mTracks = new ArrayList<TrackMetadata>();
        int mDurationMs = -1;
        boolean mSeekable;
        byte[] mDrmUuid;

        /** Adds a track; its index is its KEY_TRACK_ID. */
        public TrackMetadata addTrack(int trackType, String mimeType) {
            TrackMetadata track = TrackMetadata.createTrackMetadata(trackType, mTracks.size(),
                    mimeType);
            mTracks.add(track);
            return track;
        }

        public void setDuration(int durationMs) {
            mDurationMs = durationMs;
        }

        public void setSeekable(boolean seekable) {
            mSeekable = seekable;
        }

        public void setDrmUuid(byte[] drmUuid) {
            mDrmUuid = drmUuid;
        }
    }

    /** Metadata of one access unit, such as its time stamp or its crypto info. */
    public static class AccessUnitMetadata extends MediaMetadata {
    }

    /** How one access unit is encrypted. */
    public static class CryptoInfo {
        public int numSubSamples;
        public int[] numBytesOfClearData;
        public int[] numBytesOfEncryptedData;
        public byte[] key;
        public byte[] drmId;
        public byte[] iv;
        public int mode;

        /**
         * The form the pipeline reads: mode and sub-sample count, the two size arrays, then key,
         * DRM id and IV, each array led by its length.
         */
        public byte[] toByteArray() {
            int size = 8 + 8 * numSubSamples + 12 + length(key) + length(drmId) + length(iv);
            ByteBuffer out = ByteBuffer.allocate(size);
            out.putInt(mode).putInt(numSubSamples);
            for (int i = 0; i < numSubSamples; i++) {
                out.putInt(numBytesOfClearData[i]).putInt(numBytesOfEncryptedData[i]);
            }
            for (byte[] bytes : new byte[][] {key, drmId, iv}) {
                out.putInt(length(bytes));
                if (bytes != null) {
                    out.put(bytes);
                }
            }
            return out.array();
        }

        private static int length(byte[] bytes) {
            return (bytes == null) ? 0 : bytes.length;
        }
    }

    /** One unit of a track's data, or a marker that none is ready yet or that the track ended. */
    public static class AccessUnit {
        /** The track has ended. */
        public static final AccessUnit EOS = new AccessUnit(null, null, -1);

        final ByteBuffer data;
        final AccessUnitMetadata metadata;
        /** How long a reader should wait before asking again, in ms; 0 for data or EOS. */
        final int waitMs;

        private AccessUnit(ByteBuffer data, AccessUnitMetadata metadata, int waitMs) {
            this.data = data;
            this.metadata = metadata;
            this.waitMs = waitMs;
        }

        public static AccessUnit createWillBlock(int waitMs) {
            return new AccessUnit(null, null, waitMs);
        }

        public static AccessUnit createAccessUnit(ByteBuffer data, AccessUnitMetadata metadata) {
            return new AccessUnit(data, metadata, 0);
        }
    }
}
