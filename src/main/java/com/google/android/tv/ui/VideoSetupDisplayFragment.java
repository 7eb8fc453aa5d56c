/*
 * Setup display fragment that plays a video whose Uri it reads from the host activity's
 * VIDEO_URI_PROPERTY, with up to two comment strings beside it. Playback starts on resume,
 * restarts whenever the property changes while the fragment is resumed, and stops on pause. A Uri
 * equal to VideoPort.NOINPUT_URI starts nothing. Comment ids are stored until the view exists and
 * then applied, with -1 hiding that TextView.
 */
package com.google.android.tv.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.tv.mediadevices.VideoPort;
import com.google.android.tv.resources.GtvResources;
import com.google.android.tv.resources.R;

/**
 * {@link SetupDisplayFragment} that displays a video. Video URI is set via the
 * {@link #VIDEO_URI_PROPERTY} property.
 */
public abstract class VideoSetupDisplayFragment extends SetupDisplayFragment {

    /**
     * Property name for the video URI used to play videos in
     * {@code VideoSetupDisplayFragment}. The value needs to be either {@code
     * null} or a {@link Uri} for a resource resolvable via {@link VideoView}.
     */
    public static final String VIDEO_URI_PROPERTY = "video_uri";

    private int mCommentText;

    private TextView mTextView;

    private int mSecondaryCommentText;

    private TextView mSecondaryTextView;

    private VideoView mVideoView;

    protected VideoSetupDisplayFragment(Context context) {
        // Passing -1 for both comments means both TextViews are hidden once the view is created.
        this(context, -1, -1);
    }

    protected VideoSetupDisplayFragment(Context context, int commentText, int secondaryCommentText) {
        super(context);
        mCommentText = commentText;
        mSecondaryCommentText = secondaryCommentText;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        if (container != null) {
            GtvResources libr = new GtvResources(getActivity());
            view = libr.getLayoutInflater().inflate(R.layout.video_setup_display_fragment, null);
            // Neither the root view nor the VideoView can take focus, so key navigation passes
            // over the video area.
            view.setFocusable(false);
            mVideoView = (VideoView) view.findViewById(R.id.video_view);
            mVideoView.setFocusable(false);
            mTextView = (TextView) view.findViewById(R.id.text_view);
            setCommentText(mCommentText);
            mSecondaryTextView = (TextView) view.findViewById(R.id.text_view_2);
            setSecondaryCommentText(mSecondaryCommentText);
        }
        return view;
    }

    @Override
    public void onPause() {
        mVideoView.stopPlayback();
        super.onPause();
    }

    @Override
    public void onResume() {
        // super.onResume registers the property listener before the current value is read here, so
        // later changes arrive through propertyChanged.
        super.onResume();
        Uri uri = (Uri) getProperty(VIDEO_URI_PROPERTY);
        if (uri != null && !VideoPort.NOINPUT_URI.equals(uri)) {
            mVideoView.setVideoURI(uri);
            mVideoView.start();
        }
    }

    @Override
    protected void propertyChanged(String name, Object oldValue, Object newValue) {
        if (VIDEO_URI_PROPERTY.equals(name)) {
            // Playback is stopped before any new Uri is set, so a change to NOINPUT_URI leaves the
            // video stopped.
            mVideoView.stopPlayback();
            Uri videoUri = (Uri) newValue;
            if (!VideoPort.NOINPUT_URI.equals(videoUri)) {
                mVideoView.setVideoURI(videoUri);
                mVideoView.start();
            }
        }
    }

    protected void setCommentText(int textId) {
        if (mTextView == null) {
            mCommentText = textId;
        }
        else if (textId == -1) {
            mTextView.setVisibility(View.GONE);
        }
        else {
            mTextView.setText(getContext().getString(textId));
        }
    }

    protected void setSecondaryCommentText(int resId) {
        if (mSecondaryTextView == null) {
            mSecondaryCommentText = resId;
        }
        else if (resId == -1) {
            mSecondaryTextView.setVisibility(View.GONE);
        }
        else {
            mSecondaryTextView.setText(getContext().getString(resId));
        }
    }
}
