/*
 * Turns each named browser event into one info-level log line under the UmaRecordAction tag. User
 * actions go through recordUserAction, and samples go through one of two private recordHistogram
 * overloads, for unbounded and bounded samples. The public methods only build the metric name, in
 * one case from boolean flags, and choose the overload. None of them keep state, so they can be
 * called in any order.
 */
package com.google.android.apps.chrome;

import android.util.Log;

/**
 * Records user actions and histogram samples of the usage statistics. The engine's metrics service
 * that would collect and upload them is not part of this build, so they go to the log, one line
 * each: an action's name, or a histogram's name and sample (and the sample's bound, if it has one).
 */
public class UmaRecordAction {
    private static final String TAG = "UmaRecordAction";

    public static void recordUserAction(String action) {
        Log.i(TAG, action);
    }

    /**
     * An unbounded sample is logged as name and value, so histogram H with sample 1200 gives "H
     * 1200".
     */
    private static void recordHistogram(String histogram, long sample) {
        Log.i(TAG, histogram + " " + sample);
    }

    /**
     * A bounded sample also carries its bound: H with sample 24 and bound 30 gives "H 24 of 30".
     */
    private static void recordHistogram(String histogram, int sample, int boundary) {
        Log.i(TAG, histogram + " " + sample + " of " + boundary);
    }

    public static void pageLoaded(boolean keyboardConnected, boolean desktopUserAgent) {
        // The suffixes are added in a fixed order: both flags give
        // "PageLoaded.Keyboard.DesktopUserAgent", and neither flag gives "PageLoaded".
        recordUserAction("PageLoaded" + (keyboardConnected ? ".Keyboard" : "")
                + (desktopUserAgent ? ".DesktopUserAgent" : ""));
    }

    public static void reload(boolean fromMenu) {
        // A reload from the menu is logged under a different name from any other reload.
        recordUserAction(fromMenu ? "MenuReload" : "Reload");
    }

    public static void toolbarShowMenu() {
        recordUserAction("Toolbar.ShowMenu");
    }

    public static void ntpSectionBookmarks() {
        recordUserAction("NewTabPage.Bookmarks");
    }

    public static void ntpSectionMostVisited() {
        recordUserAction("NewTabPage.MostVisited");
    }

    public static void ntpSectionOpenTabs() {
        recordUserAction("NewTabPage.OpenTabs");
    }

    public static void ntpSectionIncognito() {
        recordUserAction("NewTabPage.Incognito");
    }

    /**
     * Each startup time is logged as an unbounded sample, one histogram name for each media
     * source.
     */
    public static void startupChromeCastTimeToDisplayVideo(long timeMs) {
        recordHistogram("Cast.ChromeCast.StartupTimeToDisplayVideo", timeMs);
    }

    public static void startupNetflixTimeToDisplayVideo(long timeMs) {
        recordHistogram("Cast.Netflix.StartupTimeToDisplayVideo", timeMs);
    }

    public static void startupPlayMoviesTimeToDisplayVideo(long timeMs) {
        recordHistogram("Cast.PlayMovies.StartupTimeToDisplayVideo", timeMs);
    }

    /**
     * The frames-per-second value is logged with maxFps as its bound, for example "24 of 30".
     */
    public static void mediaChromeCastDisplayedFramesPerSecond(int fps, int maxFps) {
        recordHistogram("Cast.ChromeCast.DisplayedFramesPerSecond", fps, maxFps);
    }

    public static void mediaNetflixDisplayedFramesPerSecond(int fps, int maxFps) {
        recordHistogram("Cast.Netflix.DisplayedFramesPerSecond", fps, maxFps);
    }

    public static void mediaPlayMoviesDisplayedFramesPerSecond(int fps, int maxFps) {
        recordHistogram("Cast.PlayMovies.DisplayedFramesPerSecond", fps, maxFps);
    }

    /**
     * The count of delayed and dropped frames in a five-second window is logged with maxFrames as
     * its bound.
     */
    public static void mediaChromeCastDelayedAndDroppedFramesPer5Sec(int frames, int maxFrames) {
        recordHistogram("Cast.ChromeCast.DelayedAndDroppedFramesPer5Sec", frames, maxFrames);
    }

    public static void mediaNetflixDelayedAndDroppedFramesPer5Sec(int frames, int maxFrames) {
        recordHistogram("Cast.Netflix.DelayedAndDroppedFramesPer5Sec", frames, maxFrames);
    }

    public static void mediaPlayMoviesDelayedAndDroppedFramesPer5Sec(int frames, int maxFrames) {
        recordHistogram("Cast.PlayMovies.DelayedAndDroppedFramesPer5Sec", frames, maxFrames);
    }
}
