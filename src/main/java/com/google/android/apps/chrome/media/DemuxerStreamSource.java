/*
 * Adapts the pull-style media source to the native demuxer by turning each pull into a synchronous
 * read request and handing back whatever the demuxer queued. During onStart the player's
 * setupMediaInfo call lets native code add tracks and set the key system into the borrowed
 * MediaInfo, so those calls are valid only inside that window. Afterwards onDequeueAccessUnit and
 * queueBuffer share mAccessUnit as a one-slot handoff, and mDrmId carries the chosen key system's
 * id into every encrypted unit.
 */
package com.google.android.apps.chrome.media;

import android.util.Log;

import com.google.android.tv.media.MediaSource.AccessUnit;
import com.google.android.tv.media.MediaSource.AccessUnitMetadata;
import com.google.android.tv.media.MediaSource.CryptoInfo;
import com.google.android.tv.media.MediaSource.MediaInfo;
import com.google.android.tv.media.PullMediaSource;
import com.google.android.tv.media.TrackMetadata;

import java.nio.ByteBuffer;

/**
 * Bridge between PullMediaSource and DemuxerStreamPlayer.
 */
public class DemuxerStreamSource extends PullMediaSource {
    private static final String TAG = DemuxerStreamSource.class.getSimpleName();

    /**
     * Passed to AccessUnit.createWillBlock below; one shared will-block unit is reused for every
     * pull that yields no data.
     */
    private static final int kDefaultWouldBlockMs = 15;
    private static final AccessUnit sAccessUnitWillBlock = AccessUnit.createWillBlock(
            kDefaultWouldBlockMs);

    private static final byte[] kUuidWideVine = new byte[] {
            -0x13, -0x11, -0x75, -0x57,
            0x79, -0x2A, 0x4A, -0x32,
            -0x5D, -0x38, 0x27, -0x24,
            -0x2B, 0x1D, 0x21, -0x13,
    };

    private static final byte[] kUuidPlayReady = new byte[] {
            -0x66, 0x04, -0x10, 0x79,
            -0x68, 0x40, 0x42, -0x7A,
            -0x55, -0x6E, -0x1A, 0x5B,
            -0x20, -0x78, 0x5F, -0x6B,
    };

    private DemuxerStreamPlayer mPlayer;
    private MediaInfo mMediaInfo;
    /**
     * Handoff slot: written by queueBuffer, read and returned by onDequeueAccessUnit.
     */
    private AccessUnit mAccessUnit;
    private byte[] mDrmId;

    public DemuxerStreamSource(DemuxerStreamPlayer player) {
        Log.d(TAG, "DemuxerStreamSource");
        this.mPlayer = player;
    }

    /**
     * Reached through setupMediaInfo from onStart, so mMediaInfo is non-null only while onStart
     * runs. The returned track index goes back to the native caller through
     * DemuxerStreamPlayer.addAudioTrack.
     */
    public int addAudioTrack(
            String mimeType, int channelCount, int sampleRateInHz, boolean isEncrypted) {
        Log.d(TAG, "addAudioTrack: " + mimeType + ", "
                + channelCount + ", " + sampleRateInHz);
        // Track type 0 is audio.
        TrackMetadata metadata = mMediaInfo.addTrack(0, mimeType);
        metadata.setString(-2147483645, mimeType);
        metadata.setInteger(
                1073741833, channelCount);
        metadata.setInteger(
                1073741834, sampleRateInHz);
        if (isEncrypted) {
            metadata.setBoolean(33554444, true);
        }
        return metadata.getInteger(1073741824);
    }

    /**
     * Same contract as addAudioTrack: valid only during onStart, and it returns the new track's
     * index.
     */
    public int addVideoTrack(String mimeType, int width, int height, boolean isEncrypted) {
        Log.d(TAG, "addVideoTrack: " + mimeType + ", " + width + "x" + height);
        // Track type 1 is video.
        TrackMetadata metadata = mMediaInfo.addTrack(1, mimeType);
        metadata.setString(-2147483645, mimeType);
        metadata.setInteger(1073741832, width);
        metadata.setInteger(1073741831, height);
        if (isEncrypted) {
            metadata.setBoolean(33554444, true);
        }
        return metadata.getInteger(1073741824);
    }

    @Override
    protected AccessUnit onDequeueAccessUnit(int trackIndex) {
        // Presets the slot so that, if readFromDemuxer returns without queueBuffer having stored
        // anything, the caller gets the will-block unit rather than a stale unit from an earlier
        // pull.
        mAccessUnit = sAccessUnitWillBlock;
        mPlayer.readFromDemuxer(trackIndex);
        return mAccessUnit;
    }

    @Override
    protected void onDeselectTrack(TrackMetadata metadata) {
    }

    @Override
    protected void onHandleDiscontinuity(TrackMetadata metadata) {
    }

    @Override
    protected void onRelease() {
        // Drops the reference to the player; any later call that reaches mPlayer would find it
        // null.
        mPlayer = null;
    }

    @Override
    protected void onSeekTo(long positionMs) {
        Log.d(TAG, "onSeekTo: " + positionMs);
        mPlayer.seekTo(positionMs);
    }

    @Override
    protected void onSelectTrack(TrackMetadata metadata) {
    }

    @Override
    public void onStart(MediaInfo mediaInfo) {
        Log.d(TAG, "onStart");
        mMediaInfo = mediaInfo;
        int durationMs = mPlayer.setupMediaInfo();
        // Only a positive duration is recorded; zero or a negative value leaves the MediaInfo
        // default.
        if (durationMs > 0) {
            Log.d(TAG, "Duration: " + durationMs);
            mMediaInfo.setDuration(durationMs);
        }
        mMediaInfo.setSeekable(true);
        // Cleared so the MediaInfo is held only for the length of this call.
        mMediaInfo = null;
    }

    public void queueBuffer(ByteBuffer buffer, long presentationTimeInMicroSeconds, int status,
            byte[] iv, byte[] key, int[] numBytesOfClearData,
            int[] numBytesOfEncryptedData, int numSubSamples) {
        // Status 0 is data, 1 and 2 mean no data yet (will block), 3 is end of stream, 4 is
        // decoder config, and any other value throws.
        switch (status) {
            case 0:
                // Normal buffering.
                AccessUnitMetadata accessUnitMetadata = new AccessUnitMetadata();
                accessUnitMetadata.setLong(
                        268435657, presentationTimeInMicroSeconds);
                // A unit counts as encrypted only when numSubSamples is positive; with zero it is
                // queued as clear data with just the timestamp.
                if (numSubSamples > 0) {
                    CryptoInfo cryptoInfo = new CryptoInfo();
                    cryptoInfo.numSubSamples = numSubSamples;
                    cryptoInfo.numBytesOfClearData = numBytesOfClearData;
                    cryptoInfo.numBytesOfEncryptedData = numBytesOfEncryptedData;
                    cryptoInfo.key = key;
                    // Uses the id chosen in setDrmKeySystem, which stays null if no known key
                    // system was ever set.
                    cryptoInfo.drmId = mDrmId;
                    cryptoInfo.iv = iv;
                    // CryptoInfo.Mode.AES_CTR = 1;
                    cryptoInfo.mode = 1;
                    accessUnitMetadata.setByteArray(
                            8388811, cryptoInfo.toByteArray());
                }
                mAccessUnit = AccessUnit.createAccessUnit(buffer, accessUnitMetadata);
                break;
            case 1:
            case 2:
                mAccessUnit = sAccessUnitWillBlock;
                break;
            case 3:
                // End of stream.
                mAccessUnit = AccessUnit.EOS;
                break;
            case 4:
                // Send decoder config for the stream.
                AccessUnitMetadata configMetadata = new AccessUnitMetadata();
                configMetadata.setBoolean(33554636, true);
                mAccessUnit = AccessUnit.createAccessUnit(buffer, configMetadata);
                break;
            default:
                // We don't expect any other status from the native demuxer.
                throw new AssertionError("Invalid AccessUnit status.");
        }
    }

    public void setDrmKeySystem(String keySystem) {
        Log.d(TAG, "setDrmKeySystem: " + keySystem);
        // Matched by substring with playready tested first, so a string containing both words
        // picks PlayReady. An unknown system leaves both the MediaInfo and mDrmId unchanged. This
        // writes to mMediaInfo, so it must also be called during onStart.
        if (keySystem.contains("playready")) {
            mMediaInfo.setDrmUuid(kUuidPlayReady);
            mDrmId = kUuidPlayReady;
        } else if (keySystem.contains("widevine")) {
            mMediaInfo.setDrmUuid(kUuidWideVine);
            mDrmId = kUuidWideVine;
        } else {
            Log.e(TAG, "Unknown key system: " + keySystem);
        }
    }
}
