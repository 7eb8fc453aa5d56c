package com.google.android.apps.chrome;

import android.animation.TimeInterpolator;
import android.os.SystemClock;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * An animation driven by its owner's frames: one value animated from a start to an end over a
 * duration (after a delay), and a set of such animations that runs them together. Each
 * {@link #update()} sets the values for the time now; a set is finished once all of its
 * animations are.
 *
 * @param <T> What the animations animate.
 */
public class ChromeAnimation<T> {
    private static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

    /** Marks what an {@link Animation} animates. */
    public interface Animatable<T> {
    }

    /** One animation that hands each value to {@link #setProperty(float)}. */
    public abstract static class Animation<T> extends ChromeAnimation<T> {
        public Animation(Object target, float start, float end, long duration, long startDelay,
                TimeInterpolator interpolator) {
            super(target, start, end, duration, startDelay, interpolator);
        }

        public abstract void setProperty(float value);

        @Override
        public void setValues(float value) {
            setProperty(value);
        }
    }

    private final List<ChromeAnimation<?>> mAnimations = new ArrayList<ChromeAnimation<?>>();
    private final boolean mHasValue;
    private final float mStart;
    private final float mEnd;
    private final long mDuration;
    private final long mStartDelay;
    private final TimeInterpolator mInterpolator;
    private long mStartTime = -1;
    private boolean mTimeUp;
    private boolean mFinished;

    /** A set of animations, empty until {@link #add} is called. */
    public ChromeAnimation() {
        mHasValue = false;
        mStart = mEnd = 0;
        mDuration = mStartDelay = 0;
        mInterpolator = LINEAR_INTERPOLATOR;
    }

    /**
     * One animation of a value.
     * @param target What is animated; {@link #setValues(float)} gets the values.
     */
    public ChromeAnimation(Object target, float start, float end, long duration, long startDelay,
            TimeInterpolator interpolator) {
        mHasValue = true;
        mStart = start;
        mEnd = end;
        mDuration = duration;
        mStartDelay = startDelay;
        mInterpolator = interpolator;
    }

    public static Interpolator getLinearInterpolator() {
        return LINEAR_INTERPOLATOR;
    }

    public void add(ChromeAnimation<?> animation) {
        mAnimations.add(animation);
    }

    /** Starts this animation and those it holds, now. */
    public void start() {
        start(SystemClock.uptimeMillis());
    }

    private void start(long time) {
        mStartTime = time;
        mTimeUp = false;
        mFinished = false;
        for (ChromeAnimation<?> animation : mAnimations) animation.start(time);
    }

    /**
     * Sets the values for the time now.
     * @return Whether the animation has finished.
     */
    public boolean update() {
        return update(SystemClock.uptimeMillis());
    }

    private boolean update(long time) {
        if (mFinished) return true;
        if (mStartTime < 0) return false;
        boolean done = true;
        if (mHasValue) {
            long elapsed = time - mStartTime - mStartDelay;
            if (elapsed < 0) {
                done = false;
            } else {
                float fraction = mDuration <= 0 ? 1f : Math.min(1f, (float) elapsed / mDuration);
                setValues(mStart + (mEnd - mStart) * mInterpolator.getInterpolation(fraction));
                done = fraction >= 1f;
            }
        }
        for (ChromeAnimation<?> animation : mAnimations) done &= animation.update(time);
        if (done) {
            mTimeUp = true;
            finish();
        }
        return done;
    }

    /** Sets the values for the time now, then ends the animation at its end values. */
    public void updateAndFinish() {
        if (!update()) finish();
    }

    /** Ends the animation at its end values. */
    public void finish() {
        if (mFinished) return;
        mFinished = true;
        if (mHasValue) setValues(mEnd);
        for (ChromeAnimation<?> animation : mAnimations) animation.finish();
        finished(!mTimeUp);
    }

    public boolean finished() {
        return mFinished;
    }

    /**
     * Called once the animation has finished.
     * @param wasCanceled Whether it was ended before its time was up.
     */
    public void finished(boolean wasCanceled) {
    }

    /** Called with each value of a single animation. */
    public void setValues(float value) {
    }
}
