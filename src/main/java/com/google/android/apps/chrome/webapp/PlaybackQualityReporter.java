/*
 * Turns per-report frame counts into Cast playback metrics sent through CastMetricsHelper.
 * processFpsInfo is the only entry point: the first report with displayed frames stores its count
 * and time. Each later report first triggers a one-time estimate of when playback started, and
 * then adds into running totals. Every fifth report, those totals are flushed as two histogram
 * samples.
 */
package com.google.android.apps.chrome.webapp;

public final class PlaybackQualityReporter {
    private static final int HISTOGRAM_BOUNDARY = 50;
    private static final int DEFAULT_STABLE_FRAME_PER_SECOND = 30;

    // Number of FPS reports aggregated into one histogram sample.
    private static final int REPORTING_INTERVAL_IN_SEC = 5;

    private int mFirstNonZeroFps = -1;
    private long mFirstNonZeroFpsTimeMs;

    private long mFpsInfoCount;
    private int mDisplayedFrames;
    private int mProblematicFrames;

    private boolean mVideoStartTimeReported;

    private static long calculatePlaybackStartTime(int firstFps, long firstFpsTimeMs, int endFps) {
        // firstFps is always above zero here, so effectiveFps is never zero. Example: first report
        // of 12 frames at 20000 and endFps 24 give 1000/24 = 41 ms per frame, so the start is
        // 20000 - 12*41 = 19508. With endFps 10, the fallback of 30 fps gives 33 ms per frame and
        // a start of 19604.
        int effectiveFps = (endFps < firstFps) ? DEFAULT_STABLE_FRAME_PER_SECOND : endFps;
        long frameDurationInMs = 1000 / effectiveFps;
        return firstFpsTimeMs - firstFps * frameDurationInMs;
    }

    /**
     * Keeps values one below the boundary passed as the maximum; 60 becomes 49.
     */
    private static int cutOffIfNeeded(int value) {
        if (value >= HISTOGRAM_BOUNDARY) value = HISTOGRAM_BOUNDARY - 1;
        return value;
    }

    private void recordPlaybackQuality(int displayedFrames, int delayedFrames, int droppedFrames) {
        ++mFpsInfoCount;
        mDisplayedFrames += displayedFrames;
        mProblematicFrames += delayedFrames + droppedFrames;

        // Displayed frames are averaged over the five reports, and problematic frames are sent as
        // a plain total. Example: 150 displayed gives 30, and 7 delayed plus dropped gives 7.
        if (mFpsInfoCount % REPORTING_INTERVAL_IN_SEC == 0) {
            CastMetricsHelper.getInstance().recordDisplayedFramesPerSecond(
                    cutOffIfNeeded(mDisplayedFrames / REPORTING_INTERVAL_IN_SEC), HISTOGRAM_BOUNDARY);
            CastMetricsHelper.getInstance().recordDelayedAndDroppedFramesPer5Sec(
                    cutOffIfNeeded(mProblematicFrames), HISTOGRAM_BOUNDARY);

            // Only the sums are reset; mFpsInfoCount keeps counting, so windows stay aligned to
            // every fifth report.
            mDisplayedFrames = 0;
            mProblematicFrames = 0;
        }
    }

    private void recordPlaybackStartTime(int endFps) {
        if (!mVideoStartTimeReported) {
            long videoStartTime =
                    calculatePlaybackStartTime(mFirstNonZeroFps, mFirstNonZeroFpsTimeMs, endFps);
            CastMetricsHelper.getInstance().recordStartupTimeToDisplayVideo(videoStartTime);
            mVideoStartTimeReported = true;
        }
    }

    public final void processFpsInfo(int displayedFrames, int delayedFrames, int droppedFrames) {
        // -1 marks that no frames have been displayed yet; reports with zero frames before that
        // are dropped entirely, including their delayed and dropped counts.
        if (mFirstNonZeroFps == -1) {
            if (displayedFrames > 0) {
                // Cast started to display frame, ready for recording start time.
                mFirstNonZeroFps = displayedFrames;
                mFirstNonZeroFpsTimeMs = CastMetricsHelper.nowMsec();
            }
        } else {
            // The current report's displayed count serves as the second fps sample for the
            // start-time estimate.
            recordPlaybackStartTime(displayedFrames);
            recordPlaybackQuality(displayedFrames, delayedFrames, droppedFrames);
        }
    }
}
