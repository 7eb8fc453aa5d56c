package com.google.android.tv.media;

import android.media.MediaPlayer;

/**
 * Stand-in for the TV platform's media player (the device's media pipeline, not in this tree): a
 * plain MediaPlayer that also takes a MediaSource, which it has describe its tracks when prepared.
 * It decodes nothing.
 */
public class GtvMediaPlayer extends MediaPlayer {

    /** Receives each timed-text event of the playing stream. */
    public interface OnTimedTextListener {
        void onTimedText(GtvMediaPlayer mp, GtvTimedText text);
    }

    private final MediaMetadata mOnInfoMetadata = new MediaMetadata();
    private MediaSource mMediaSource;
    private boolean mLowLatencyMode;

    public void setDataSource(MediaSource source) {
        mMediaSource = source;
    }

    public void setLowLatencyMode(boolean lowLatencyMode) {
        mLowLatencyMode = lowLatencyMode;
    }

    /** Metadata of the last info event, such as the frame rate of info 760. */
    public MediaMetadata getOnInfoMetadata() {
        return mOnInfoMetadata;
    }

    @Override
    public void prepareAsync() {
        if (mMediaSource == null) {
            super.prepareAsync();
        } else {
            mMediaSource.onStart(new MediaSource.MediaInfo());
        }
    }
}
