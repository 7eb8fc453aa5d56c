package com.google.android.apps.chrome.tabs;

/**
 * An interface that {@link TiltScrollAdapter} uses to communicate with other components.
 */
public interface TiltScrollListener {
    /**
     * If this method returns false, then sensor events will be ignored.
     * @return True if the listener is listening for tilt scroll events.
     */
    public boolean isListening();

    /**
     * Called whenever the tilt scroll should cause the document to scroll.
     *
     * @param scrollDelta Pixels to scroll.
     */
    public void onTiltScroll(float scrollDelta);

    /**
     * Receives noise accumulator values for debugging.
     *
     * @param accumulatorX Noise accumulator for the x axis.
     * @param accumulatorY Noise accumulator for the y axis.
     * @param accumulatorZ Noise accumulator for the z axis.
     */
    public void pushDebugValues(float accumulatorX, float accumulatorY, float accumulatorZ);
}
