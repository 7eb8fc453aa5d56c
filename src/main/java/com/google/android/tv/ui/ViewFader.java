/*
 * Fades a view in and out by animating its alpha with one reusable ObjectAnimator, then fades it
 * out again after it has stayed fully visible for a set time. A state field tracks whether the
 * view is hidden, fading in, visible or fading out. fadeIn and fadeOut choose an action from that
 * state, and the animator's end listener settles it. The auto-hide timer is a Runnable posted on
 * the view's Handler.
 */
package com.google.android.tv.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;

/**
 * Class to help fade in and out overlay views.
 */
public class ViewFader {
    /**
     * The default duration to fade in or fade out the view: {@value}.
     */
    public static final int FADE_DURATION_MS = 750;

    /**
     * The default duration for which to keep the view visible: {@value}.
     */
    public static final int VISIBLE_DURATION_MS = 5000;

    private static final int STATE_INVISIBLE = 0;
    private static final int STATE_FADING_IN = 1;
    private static final int STATE_VISIBLE = 2;
    private static final int STATE_FADING_OUT = 3;

    private Runnable mCallback;
    private ObjectAnimator mFadeAnimator;
    int mState;
    View mView;
    private int mVisibleDuration;

    public ViewFader(View view) {
        mView = view;
        // The starting state mirrors the current visibility. A GONE view counts as invisible, and
        // fadeIn then makes it VISIBLE.
        mState = (mView.getVisibility() == View.VISIBLE ? STATE_VISIBLE : STATE_INVISIBLE);
        mVisibleDuration = VISIBLE_DURATION_MS;

        mFadeAnimator = new ObjectAnimator();
        mFadeAnimator.setTarget(mView);
        mFadeAnimator.setPropertyName("alpha");
        mFadeAnimator.setDuration(FADE_DURATION_MS);
        mFadeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // fadeIn and fadeOut set the state when they reverse the animator, so the state at
                // the end tells which way the last run went. Any other end is a fade-out, and the
                // view is hidden.
                if (mState == STATE_FADING_IN) {
                    resetTimer();
                    mState = STATE_VISIBLE;
                }
                else {
                    mView.setVisibility(View.INVISIBLE);
                    mState = STATE_INVISIBLE;
                }
            }
        });

        mCallback = new Runnable() {
            @Override
            public void run() {
                fadeOut();
            }
        };
    }

    private void startTimer() {
        Handler handler = mView.getHandler();
        // getHandler() is null while the view is detached, and then no auto-hide is scheduled.
        if (handler != null) {
            handler.postDelayed(mCallback, mVisibleDuration);
        }
    }

    private void stopTimer() {
        Handler handler = mView.getHandler();
        if (handler != null) {
            handler.removeCallbacks(mCallback);
        }
    }

    /**
     * Cleanly tear down this object.
     */
    public void dispose() {
        stopTimer();
    }

    public void fadeIn() {
        // While the view is already fading in, no case matches and nothing happens.
        switch (mState) {
            case STATE_VISIBLE:
                resetTimer();
                break;

            case STATE_FADING_OUT:
                // Reversing plays the running fade back from the current alpha, so the view
                // brightens again without jumping to zero.
                mFadeAnimator.reverse();
                mState = STATE_FADING_IN;
                break;

            case STATE_INVISIBLE:
                mView.setVisibility(View.VISIBLE);
                mFadeAnimator.setFloatValues(0.0f, 1.0f);
                mFadeAnimator.start();
                mState = STATE_FADING_IN;
                break;
        }
    }

    public void fadeOut() {
        switch (mState) {
            case STATE_VISIBLE:
                mFadeAnimator.setFloatValues(1.0f, 0.0f);
                mFadeAnimator.start();
                mState = STATE_FADING_OUT;
                break;

            case STATE_FADING_IN:
                mFadeAnimator.reverse();
                mState = STATE_FADING_OUT;
                break;
        }
    }

    public void resetTimer() {
        // A visible duration of zero or less turns off auto-hide: the view stays until fadeOut is
        // called, and a timer already posted is left in place.
        if (mVisibleDuration > 0) {
            stopTimer();
            startTimer();
        }
    }

    /**
     * Set the duration to fade the view in or out.
     * 
     * @param duration The duration in milliseconds. If the duration is less than {@code zero}, the
     *            duration is set to {@code zero}.
     */
    public void setFadeDuration(int duration) {
        mFadeAnimator.setDuration(duration < 0 ? 0 : duration);
    }

    /**
     * The new duration takes effect the next time the timer is reset. For example, 0 keeps the
     * view up after the next fade-in.
     */
    public void setVisibleDuration(int duration) {
        mVisibleDuration = duration;
    }

}
