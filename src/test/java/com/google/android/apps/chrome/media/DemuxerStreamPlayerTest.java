/*
 * Runs DemuxerStreamPlayer against EngineDemuxer, a Robolectric shadow of its native methods that
 * calls back into the player. Setup adds one encrypted 1280x720 avc video track and a DRM key
 * system, and each read queues one buffer with the next status from a fixed list. The test
 * dequeues access units from the player's DemuxerStreamSource and compares a frame's crypto info
 * and timestamp metadata. It then checks the metric log entries produced by start and by info
 * events. instrumentedPackages lets the shadow replace methods of the player's own package.
 */
package com.google.android.apps.chrome.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.media.MediaPlayer;

import com.google.android.apps.chrome.webapp.CastMetricsHelper;
import com.google.android.tv.media.GtvMediaPlayer;
import com.google.android.tv.media.MediaSource;

import java.nio.ByteBuffer;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.google.android.apps.chrome.media",
        shadows = DemuxerStreamPlayerTest.EngineDemuxer.class)
public class DemuxerStreamPlayerTest {
    /**
     * The test compares units against these buffers with assertSame, so it checks that the source
     * passes the very buffer through.
     */
    static final ByteBuffer CONFIG = ByteBuffer.wrap(new byte[] {1});
    static final ByteBuffer FRAME = ByteBuffer.wrap(new byte[] {2, 3, 4});
    static final byte[] IV = {5};
    static final byte[] KEY = {6};

    /**
     * The engine's native demuxer of a page's stream, calling back as the engine does: one
     * encrypted video track, then per read its decoder config, a frame, no data yet, the end.
     */
    @Implements(DemuxerStreamPlayer.class)
    public static class EngineDemuxer {
        /**
         * The player this shadow belongs to; every callback goes back into it.
         */
        @RealObject DemuxerStreamPlayer player;
        /**
         * Static so the test can read the track index returned by addVideoTrack after setup.
         */
        static int videoTrack = -1;
        /**
         * Counts reads per player and indexes the status list. A fifth read would throw
         * ArrayIndexOutOfBoundsException.
         */
        int reads;

        @Implementation
        protected int nativeSetupMediaInfo(int nativeContext) {
            videoTrack = ReflectionHelpers.callInstanceMethod(player, "addVideoTrack",
                    from(String.class, "video/avc"), from(int.class, 1280), from(int.class, 720),
                    from(boolean.class, true));
            ReflectionHelpers.callInstanceMethod(player, "setDrmKeySystem",
                    from(String.class, "com.widevine.alpha"));
            return 60000;
        }

        @Implementation
        protected void nativeReadFromDemuxer(int nativeContext, int streamIndex) {
            // Statuses 4, 0, 1, 3 give the class comment's order: decoder config, a frame, no data
            // yet, then the end. Only status 4 carries CONFIG.
            int status = new int[] {4, 0, 1, 3}[reads++];
            // Every buffer carries the same timestamp, IV, key and one subsample of 1 clear and 2
            // encrypted bytes. The test rebuilds the expected CryptoInfo from exactly these
            // values.
            ReflectionHelpers.callInstanceMethod(player, "queueBuffer",
                    from(ByteBuffer.class, status == 4 ? CONFIG : FRAME),
                    from(long.class, 40000L), from(int.class, status), from(byte[].class, IV),
                    from(byte[].class, KEY), from(int[].class, new int[] {1}),
                    from(int[].class, new int[] {2}), from(int.class, 1));
        }

        @Implementation
        protected boolean nativeIsPlaying(int nativeContext) {
            return true;
        }
    }

    /**
     * Matches whole messages only under the UmaRecordAction tag, so a message must be logged
     * exactly as given.
     */
    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UmaRecordAction")) {
            if (item.msg.equals(message)) return true;
        }
        return false;
    }

    @Test
    public void engineStreamReachesThePlatformPlayerWithItsCryptoInfo() {
        // The metric names checked below include the app name recorded here.
        CastMetricsHelper.getInstance().recordAppStarted("ChromeCast");
        DemuxerStreamPlayer player = ReflectionHelpers.callStaticMethod(DemuxerStreamPlayer.class,
                "create", from(int.class, 7), from(boolean.class, false));
        // Readiness triggers nativeSetupMediaInfo, so the single video track gets index 0.
        ReflectionHelpers.callInstanceMethod(player, "notifyDemuxerReady");
        assertEquals(0, EngineDemuxer.videoTrack);

        // The platform player pulls the track's units from the source.
        DemuxerStreamSource source = ReflectionHelpers.getField(player, "mDataSource");
        // Each dequeue leads to one read, so successive units follow the status list in order.
        MediaSource.AccessUnit config = source.onDequeueAccessUnit(0);
        assertSame(CONFIG, ReflectionHelpers.getField(config, "data"));
        MediaSource.AccessUnit frame = source.onDequeueAccessUnit(0);
        assertSame(FRAME, ReflectionHelpers.getField(frame, "data"));
        MediaSource.CryptoInfo crypto = new MediaSource.CryptoInfo();
        crypto.numSubSamples = 1;
        crypto.numBytesOfClearData = new int[] {1};
        crypto.numBytesOfEncryptedData = new int[] {2};
        crypto.key = KEY;
        crypto.iv = IV;
        crypto.drmId = ReflectionHelpers.getStaticField(DemuxerStreamSource.class, "kUuidWideVine");
        crypto.mode = 1;
        Map<Integer, Object> metadata = ReflectionHelpers.getField(
                ReflectionHelpers.getField(frame, "metadata"), "mValues");
        // The frame's metadata must hold the serialized crypto info byte for byte, plus the
        // buffer's timestamp.
        assertArrayEquals(crypto.toByteArray(), (byte[]) metadata.get(8388811));
        assertEquals(40000L, metadata.get(268435657));
        // The no-data status yields a unit without data, and the end status yields the shared EOS
        // unit.
        assertNull(ReflectionHelpers.getField(source.onDequeueAccessUnit(0), "data"));
        assertSame(MediaSource.AccessUnit.EOS, source.onDequeueAccessUnit(0));

        // Playback and its frame rate reach the app's metrics, except while buffering.
        ReflectionHelpers.callInstanceMethod(player, "start");
        assertTrue(logged("MediaPlay.ChromeCast"));
        GtvMediaPlayer mediaPlayer = ReflectionHelpers.callInstanceMethod(player, "getMediaPlayer");
        // While buffering, six frame-rate reports of 30 log nothing.
        shadowOf(mediaPlayer).invokeInfoListener(MediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
        for (int i = 0; i < 6; i++) shadowOf(mediaPlayer).invokeInfoListener(760, 30);
        assertFalse(logged("Cast.ChromeCast.DisplayedFramesPerSecond 30 of 50"));
        shadowOf(mediaPlayer).invokeInfoListener(MediaPlayer.MEDIA_INFO_BUFFERING_END, 0);
        // After buffering ends, the same six reports produce the frame-rate metric.
        for (int i = 0; i < 6; i++) shadowOf(mediaPlayer).invokeInfoListener(760, 30);
        assertTrue(logged("Cast.ChromeCast.DisplayedFramesPerSecond 30 of 50"));
    }
}
