package com.google.android.tv.media;

/**
 * One timed-text event of GtvMediaPlayer: the plain text and, for TTML tracks, the TTML fragment
 * it came from (null otherwise).
 */
public class GtvTimedText {
    private final String mText;
    private final String mTtmlFragment;

    public GtvTimedText(String text, String ttmlFragment) {
        mText = text;
        mTtmlFragment = ttmlFragment;
    }

    public String getText() {
        return mText;
    }

    public String getTtmlFragment() {
        return mTtmlFragment;
    }
}
