package com.google.android.apps.chrome.media;

import android.media.MediaPlayer;
import android.util.Log;

import com.google.android.apps.chrome.webapp.CastMetricsHelper;
import com.google.android.apps.chrome.webapp.PlaybackQualityReporter;
import com.google.android.tv.media.GtvMediaPlayer;

import java.nio.ByteBuffer;

import org.chromium.base.JNINamespace;

/**
 * Java equivalent of C++ DemuxerStreamPlayer.
 */
@JNINamespace("media")
public class DemuxerStreamPlayer {
    /**
     * Log tag shared with InfoListener, so its messages appear under the player's name.
     */
    static final String TAG = DemuxerStreamPlayer.class.getSimpleName();

    // Native DemuxerStreamPlayer pointer, set during construction.
    final int mNativeContext;

    private final GtvMediaPlayer mMediaPlayer;
    private final boolean mLowLatencyMode;
    /**
     * Receives frame-rate samples only while native reports playing and no buffering is in
     * progress, as filtered in InfoListener.onInfo.
     */
    final PlaybackQualityReporter mPlaybackQualityReporter = new PlaybackQualityReporter();
    /**
     * Null until notifyDemuxerReady runs. The track, buffer and key-system callbacks dereference
     * it, so native must signal readiness before calling them.
     */
    private DemuxerStreamSource mDataSource;
    /**
     * True between the platform's buffering-start and buffering-end info events.
     */
    boolean mBuffering;

    private DemuxerStreamPlayer(int nativeContext, boolean lowLatencyMode) {
        this.mNativeContext = nativeContext;
        this.mLowLatencyMode = lowLatencyMode;
        this.mMediaPlayer = new GtvMediaPlayer();
        // Attached before any data source is set, so events raised during preparation reach the
        // listener.
        this.mMediaPlayer.setOnInfoListener(new InfoListener());
    }

    // Callback interface for native DemuxerStreamPlayer to add audio track.
    private int addAudioTrack(String mimeType, int channelCount, int sampleRate, boolean isEncrypted) {
        return mDataSource.addAudioTrack(mimeType, channelCount, sampleRate, isEncrypted);
    }

    // Callback interface for native DemuxerStreamPlayer to add video track.
    private int addVideoTrack(String mimeType, int width, int height, boolean isEncrypted) {
        return mDataSource.addVideoTrack(mimeType, width, height, isEncrypted);
    }

    // Called by native code using reflection.
    @SuppressWarnings("unused")
    private static DemuxerStreamPlayer create(int nativeContext, boolean lowLatencyMode) {
        return new DemuxerStreamPlayer(nativeContext, lowLatencyMode);
    }

    // Called by native code using reflection.
    @SuppressWarnings("unused")
    private MediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    // Callback interface for native DemuxerStreamPlayer to notify demuxer is ready.
    private void notifyDemuxerReady() {
        // Each call builds a fresh source, and tracks added to an earlier source are not carried
        // over.
        mDataSource = new DemuxerStreamSource(this);
        try {
            // The data source must be set before prepareAsync, which cannot run without one.
            mMediaPlayer.setDataSource(mDataSource);
            mMediaPlayer.setLowLatencyMode(mLowLatencyMode);
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            // Failures are only logged, and native gets no error signal from this call.
            Log.e(TAG, e.toString());
        }
    }

    // Callback interface for native DemuxerStreamPlayer to notify the playback completed.
    private void onPlaybackCompleted() {
        CastMetricsHelper.getInstance().recordMediaPlaybackCompleted();
    }

    // Callback interface for native DemuxerStreamPlayer to notify the playback paused.
    private void pause() {
        CastMetricsHelper.getInstance().recordMediaPause();
    }

    // Callback interface for native DemuxerStreamPlayer to queue buffer.
    private void queueBuffer(ByteBuffer buffer, long presentationTimeInMicroSeconds, int status,
            byte[] iv, byte[] key, int[] numBytesOfClearData, int[] numBytesOfEncryptedData,
            int numSubSamples) {
        mDataSource.queueBuffer(buffer, presentationTimeInMicroSeconds, status, iv, key,
                numBytesOfClearData, numBytesOfEncryptedData, numSubSamples);
    }

    // Callback interface for native DemuxerStreamPlayer to set the drm key system.
    private void setDrmKeySystem(String keySystem) {
        mDataSource.setDrmKeySystem(keySystem);
    }

    // Callback interface for native DemuxerStreamPlayer to notify the playback starting.
    private void start() {
        CastMetricsHelper.getInstance().recordMediaStart();
    }

    /**
     * Triggers reading from the demuxer.
     * Called by {@link DemuxerStreamSource#onDequeueAccessUnit(int)}.
     *
     * @param demuxedStreamIndex Denotes the track from which to read.
     */
    public void readFromDemuxer(int demuxedStreamIndex) {
        // The result of the read arrives through queueBuffer, which stores it as the source's
        // pending access unit.
        nativeReadFromDemuxer(mNativeContext, demuxedStreamIndex);
    }

    /**
     * Triggers a seek on the demuxer.
     * Called by {@link DemuxerStreamSource#onSeekTo(long)}.
     *
     * @param positionMs The offset in stream to seek to.
     */
    public void seekTo(long positionMs) {
        nativeSeek(mNativeContext, positionMs);
    }

    /**
     * Triggers the setup of the media format for the tracks.
     * The calls to {@link #addAudioTrack(String, int, int, boolean)} and
     * {@link #addVideoTrack(String, int, int, boolean)} will trigger the media
     * format to be saved in the data source, for use when this play back
     * controller is prepared.
     *
     * @return Total duration of the stream.
     * @see DemuxerStreamSource#onStart
     */
    public int setupMediaInfo() {
        // Native should call addAudioTrack, addVideoTrack and setDrmKeySystem inside this call,
        // because the source holds MediaInfo only while its onStart runs.
        return nativeSetupMediaInfo(mNativeContext);
    }

    // Implemented by native DemuxerStreamPlayer.
    final native boolean nativeIsPlaying(int nativeContext);

    private native void nativeReadFromDemuxer(int nativeContext, int streamIndex);

    private native void nativeSeek(int nativeContext, long timestamp);

    private native int nativeSetupMediaInfo(int nativeContext);

    // MediaPlayer listener class.
    private class InfoListener implements MediaPlayer.OnInfoListener {
        // Keeps the possible listener return values of {@link #onInfo}.
        private static final boolean DO_NOT_CONSUME_CALLBACK = false;
        private static final boolean CONSUME_CALLBACK = true;

        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            // Only GtvMediaPlayer exposes getOnInfoMetadata. Any other player leaves the event to
            // default handling.
            if (!(mp instanceof GtvMediaPlayer)) {
                // Should never happen. Fail early and loud...
                Log.e(TAG, "MediaPlayer should be an instance of GtvMediaPlayer.");
                return DO_NOT_CONSUME_CALLBACK;
            }
            final GtvMediaPlayer player = (GtvMediaPlayer) mp;

            // Only the frame-rate event is consumed. Buffering events are observed and then passed
            // on.
            switch (what) {
                case 760:
                    // Video frame rate info.
                    final int framerateHint = extra;
                    // The hint comes from extra, while the numerator and denominator come from the
                    // event metadata.
                    final int framerateNumerator = player.getOnInfoMetadata()
                            .getInteger(1073741835);
                    final int framerateDenominator = player.getOnInfoMetadata()
                            .getInteger(1073741836);
                    // Samples taken while paused or rebuffering are dropped, so the reporter sees
                    // only running playback.
                    if (nativeIsPlaying(mNativeContext) && !mBuffering) {
                        mPlaybackQualityReporter.processFpsInfo(
                                framerateHint, framerateNumerator, framerateDenominator);
                    }
                    return CONSUME_CALLBACK;
                case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                    // Cleared only by BUFFERING_END. Until that event arrives, frame-rate
                    // reporting stays off.
                    mBuffering = true;
                    return DO_NOT_CONSUME_CALLBACK;
                case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                    mBuffering = false;
                    return DO_NOT_CONSUME_CALLBACK;
                default:
                    return DO_NOT_CONSUME_CALLBACK;
            }
        }
    }
}
