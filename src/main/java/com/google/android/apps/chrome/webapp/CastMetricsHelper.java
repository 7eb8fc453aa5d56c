/*
 * Records Cast usage as user actions and per-app histograms through UmaRecordAction, using one
 * shared instance whose fields describe the current app session. recordAppStarted stores the app
 * name and start time, and recordAppStopped clears the name; while no name is stored, the media,
 * frame and startup methods return without recording. The startup method subtracts the stored
 * start time from a caller-given timestamp, so both must come from nowMsec's clock. Histogram
 * calls are routed by matching the stored name against three known names, and any other name is
 * only logged.
 */
package com.google.android.apps.chrome.webapp;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.apps.chrome.UmaRecordAction;

/** Singleton class to record histograms for Cast. */
public final class CastMetricsHelper {
    /**
     * INSTANCE is created only when getInstance first reads it, and class initialization makes
     * that creation happen once.
     */
    private static class LazyHolder {
        public static final CastMetricsHelper INSTANCE = new CastMetricsHelper();

        // Make the ctor private.
        private LazyHolder() {
        }
    }

    private static final String TAG = "CastMetricsHelper";
    private static final String CAST_APPNAME_CHROMECAST = "ChromeCast";
    private static final String CAST_APPNAME_NETFLIX = "Netflix";
    private static final String CAST_APPNAME_PLAYMOVIES = "PlayMovies";

    /**
     * Null before any start and after a stop; this is the guard every media, frame and startup
     * method checks.
     */
    private String mAppName;

    /**
     * Set to 0 on stop; a startup time is measured against this value.
     */
    private long mAppStartTimeMs;
    /**
     * Once true, further startup-time calls are ignored until recordAppStarted clears it.
     */
    private boolean mStartupTimeRecorded;

    CastMetricsHelper() { }

    public static CastMetricsHelper getInstance() {
        return LazyHolder.INSTANCE;
    }

    /**
     * elapsedRealtime counts milliseconds since boot, including sleep, and does not move when the
     * wall clock is changed.
     */
    public static long nowMsec() {
        return SystemClock.elapsedRealtime();
    }

    public final void recordAppStarted(String appName) {
        mAppStartTimeMs = nowMsec();
        mAppName = appName;
        // Clearing the flag lets each new session record its own startup time.
        mStartupTimeRecorded = false;

        UmaRecordAction.recordUserAction("AppStarted." + appName);
    }

    public final void recordAppStopped(String appName) {
        UmaRecordAction.recordUserAction("AppStopped." + appName);

        // Resetting the state.
        mAppStartTimeMs = 0;
        // The passed name is not compared with mAppName, so any stop ends the current session.
        mAppName = null;
    }

    public final void recordMediaStart() {
        if (mAppName == null) {
            return;
        }

        UmaRecordAction.recordUserAction("MediaPlay." + mAppName);
    }

    public final void recordMediaPause() {
        if (mAppName == null) {
            return;
        }

        UmaRecordAction.recordUserAction("MediaPause." + mAppName);
    }

    public final void recordMediaPlaybackCompleted() {
        if (mAppName == null) {
            return;
        }

        UmaRecordAction.recordUserAction("MediaPlaybackCompleted." + mAppName);
    }

    public final void recordStartupTimeToDisplayVideo(long videoStartTimeMs) {
        if (mAppName == null || mStartupTimeRecorded) {
            // Videos could have multiple display period, but we need to record only startup time.
            return;
        }

        // Example: app started at 10000 and first video frame at 12500 gives 2500 ms.
        long timeElapsed = videoStartTimeMs - mAppStartTimeMs;
        // A negative gap returns before the flag is set, so a later call in the same session can
        // still record.
        if (timeElapsed < 0) {
            Log.w(TAG, "Video start time :" + videoStartTimeMs
                    + " cannot be earlier than app start time :" + mAppStartTimeMs);
            return;
        }

        if (CAST_APPNAME_CHROMECAST.equals(mAppName)) {
            UmaRecordAction.startupChromeCastTimeToDisplayVideo(timeElapsed);
        } else if (CAST_APPNAME_NETFLIX.equals(mAppName)) {
            UmaRecordAction.startupNetflixTimeToDisplayVideo(timeElapsed);
        } else if (CAST_APPNAME_PLAYMOVIES.equals(mAppName)) {
            UmaRecordAction.startupPlayMoviesTimeToDisplayVideo(timeElapsed);
        } else {
            Log.w(TAG, "Unregistered Cast app : " + mAppName);
        }

        // The flag is also set for an unregistered name, so its warning is logged at most once per
        // session.
        mStartupTimeRecorded = true;
    }

    /**
     * Both values go unchanged to the recorder picked by mAppName.
     */
    public final void recordDisplayedFramesPerSecond(int fps, int maxFps) {
        if (mAppName == null) {
            return;
        }

        if (CAST_APPNAME_CHROMECAST.equals(mAppName)) {
            UmaRecordAction.mediaChromeCastDisplayedFramesPerSecond(fps, maxFps);
        } else if (CAST_APPNAME_NETFLIX.equals(mAppName)) {
            UmaRecordAction.mediaNetflixDisplayedFramesPerSecond(fps, maxFps);
        } else if (CAST_APPNAME_PLAYMOVIES.equals(mAppName)) {
            UmaRecordAction.mediaPlayMoviesDisplayedFramesPerSecond(fps, maxFps);
        } else {
            Log.w(TAG, "Unregistered Cast app : " + mAppName);
        }

    }

    /**
     * Both values go unchanged to the recorder picked by mAppName.
     */
    public final void recordDelayedAndDroppedFramesPer5Sec(int frames, int maxFrames) {
        if (mAppName == null) {
            return;
        }

        if (CAST_APPNAME_CHROMECAST.equals(mAppName)) {
            UmaRecordAction.mediaChromeCastDelayedAndDroppedFramesPer5Sec(frames, maxFrames);
        } else if (CAST_APPNAME_NETFLIX.equals(mAppName)) {
            UmaRecordAction.mediaNetflixDelayedAndDroppedFramesPer5Sec(frames, maxFrames);
        } else if (CAST_APPNAME_PLAYMOVIES.equals(mAppName)) {
            UmaRecordAction.mediaPlayMoviesDelayedAndDroppedFramesPer5Sec(frames, maxFrames);
        } else {
            Log.w(TAG, "Unregistered Cast app : " + mAppName);
        }
    }
}
