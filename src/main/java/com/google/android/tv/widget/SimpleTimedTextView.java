/*
 * Shows timed-text cues from the media player as plain text in one TextView. The view is inflated
 * from the resource layout. The styling setters forward straight to that TextView, and onTimedText
 * replaces its text for each cue.
 */
package com.google.android.tv.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.tv.media.GtvMediaPlayer;
import com.google.android.tv.media.GtvTimedText;
import com.google.android.tv.resources.GtvResources;
import com.google.android.tv.resources.R;

public class SimpleTimedTextView extends FrameLayout implements GtvMediaPlayer.OnTimedTextListener {
    private static final String TAG = "TimedTextView";
    private static final int kDefaultBackgroundColor = 0;
    private TextView mTimedText;

    public SimpleTimedTextView(Context context) {
        super(context);
        GtvResources mGtvResources = new GtvResources(context);
        LayoutInflater layoutInflater = mGtvResources.getLayoutInflater();
        // With a null root, the root's layout_ attributes in the XML are not applied, so addView
        // gives it this FrameLayout's default layout params.
        View v = layoutInflater.inflate(R.layout.timed_text_view, null, false);
        addView(v);
        mTimedText = (TextView) v.findViewById(R.id.timed_text);
    }

    /**
     * Each cue replaces the whole display, and a null cue clears it to an empty string rather than
     * keeping the previous text.
     */
    @Override
    public void onTimedText(GtvMediaPlayer mp, GtvTimedText text) {
        if (text != null) {
            text.getText();
            mTimedText.setText(text.getText());
        } else {
            mTimedText.setText("");
        }
    }

    public void setHeight(int pixels) {
        mTimedText.setHeight(pixels);
    }

    public void setTextColor(int color) {
        mTimedText.setTextColor(color);
    }

    public void setTextSize(float size) {
        mTimedText.setTextSize(size);
    }

    public void setTypeface(Typeface tf, int style) {
        mTimedText.setTypeface(tf, style);
    }
}
