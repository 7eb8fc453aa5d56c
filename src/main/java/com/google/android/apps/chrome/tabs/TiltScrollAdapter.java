package com.google.android.apps.chrome.tabs;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.view.Surface;

import com.google.android.apps.chrome.utilities.MathUtils;

import java.util.EnumSet;
import java.util.Set;

import org.chromium.base.WeakContext;

/**
 * Converts gyroscope events into scroll events and passes them to a {@link
 * TiltScrollListener}.
 */
public class TiltScrollAdapter implements SensorEventListener {
    private static final String TAG = TiltScrollAdapter.class.getSimpleName();

    /**
     * If the time between two events exceeds this value (in seconds), the second event will be
     * ignored.
     */
    private static final float SKIP_DELTA_TIME_THRESHOLD = .05f;

    /**
     * Multiplier applied to the sensor values when the device is in landscape.
     */
    private static final float LANDSCAPE_TILT_MULTIPLIER = 1.5f;

    /**
     * The time before a tilt scroll is activated in milliseconds.
     */
    private static final long ACTIVATION_DELAY_MS = 500L;

    /**
     * Linear and exponential factors of the curve that turns an angle into a scroll offset.
     */
    private static final float SCROLL_LINEAR_FACTOR = 34.0f;
    private static final float SCROLL_EXPONENTIAL_FACTOR = 5.0f;

    /**
     * The time it takes for an angle to fade to zero (via a smooth curve).
     */
    private static final float ANGLE_DURATION = 8.0f;

    /**
     * Maximum angle allowed for the tilt scrolling, in radians.
     */
    private static final float ANGLE_MAX = (float) Math.PI / 2;

    /**
     * The time it takes for an intent to fade to zero (via a smooth curve).
     */
    private static final float INTENT_DURATION = 1.f;
    private static final float INTENT_MULTIPLIER = .2f;

    /**
     * Scroll offsets smaller than this in absolute value are dropped; the intent amount is kept
     * below 1 by this value.
     */
    private static final float INTENT_FADE = .01f;

    /**
     * Tolerances applied to the spread of the averages on each axis.
     */
    private static final float TOLERANCE_X = 1;
    private static final float TOLERANCE_Y = 1;
    private static final float TOLERANCE_Z = 1;

    private static final float NOISE_MULTIPLIER = 2;

    /**
     * Controls how fast the noise value fades.
     */
    private static final float NOISE_FADE = .05f;

    /**
     * Weights of the newest sample in the two running averages. {@link #AVERAGE_2} tracks over a
     * longer period than {@link #AVERAGE_1}.
     */
    private static final float AVERAGE_1 = .5f;
    private static final float AVERAGE_2 = .25f;

    /**
     * Weight of the newest sample in the running bias of the x channel.
     */
    private static final float AVERAGE_BIAS = .00025f;

    /**
     * This value controls the attenuation of the intent when user's hand is accelerating.
     */
    private static final float AVERAGE_CUBE = .0025f;

    /**
     * The threshold for clamping the velocity in each other direction.
     */
    private static final float DIRECTION_THRESHOLD = .1f;

    /**
     * Clamp value for excessive directional acceleration.
     */
    private static final float DIRECTION_CLAMP = .5f;

    /**
     * Used to account for changes in the screen density.
     */
    private final float mScreenDensity;

    /**
     * The listener that will be sent tilt scroll updates.
     */
    private final TiltScrollListener mListener;

    /**
     * The accumulated tilt angle, in radians.
     */
    private float mAngle;

    /**
     * The amount of intent expressed by the user's current state.
     */
    private float mIntentAmount;

    /**
     * This value represents the amount of noise on the signal.
     */
    private float mNoise;

    /**
     * A fast lowpassed average of the sensor values for the x channel.
     */
    private float mVelocityAverageX1;

    /**
     * A slower lowpassed average of the sensor values for the x channel.
     */
    private float mVelocityAverageX2;

    /**
     * A very slow lowpassed average of the sensor values for the x channel, used as its bias.
     */
    private float mVelocityBias;
    /**
     * These are fast and slow averages for the y and z channels, using the same weights as x. They
     * only feed the noise estimate.
     */
    private float mVelocityAverageY1;
    private float mVelocityAverageY2;
    private float mVelocityAverageZ1;
    private float mVelocityAverageZ2;

    /**
     * Running smoothed cube of the x channel.
     */
    private float mVelocityCubeAverage;

    /** Timestamp of the last sensor event in nanoseconds. */
    private long mSensorTimestamp = 0L;

    /** Multiplier on the {@link Sensor#TYPE_GYROSCOPE} values based on device rotation. */
    private float mEventMultiplier;

    /**
     * True if we're listening (or about to listen) for {@link Sensor#TYPE_GYROSCOPE} events and
     * passing them to the associated {@link TiltScrollListener}.
     */
    private boolean mActive = false;

    /**
     * A {@link Handler} used to delay the activation of the tilt scroll.
     */
    private final Handler mHandler = new Handler();

    /**
     * The {@link Runnable} used to activate the tilt scroll, to be able to cancel it if needed.
     */
    Runnable mActivateRunnable;

    /**
     * Set of requirements that have not yet been met.
     */
    private final Set<Requirement> mFailedRequirements =
            EnumSet.of(Requirement.LAYOUT_VISIBLE, Requirement.LAYOUT_ENABLED);

    /**
     * Set of passive requirements that have not yet been met. While any of them is unmet, sensor
     * events are ignored.
     */
    private final Set<Requirement> mFailedPassiveRequirements = EnumSet.noneOf(Requirement.class);

    /**
     * Used to get access to the system's sensor data. This is initialized lazily by
     * {@link #getSensorManager()}.
     */
    SensorManager mSensorManager;

    /**
     * An enum of unique requirements needing to be met for {@link TiltScrollAdapter} to passively
     * scroll a page.
     */
    public enum Requirement {
        /** Tilt scrolling must be enabled for the app. */
        APP_ENABLED,

        /** The activity's window must be focused. */
        WINDOW_FOCUSED,

        /** The layout must be enabled. */
        LAYOUT_ENABLED,

        /** The layout must be the one currently visible. */
        LAYOUT_VISIBLE,

        /** No touch events should be occurring. */
        NO_TOUCH,

        /** No animations should be running. */
        NO_ANIMATION;
    }

    /**
     * Constructs a new {@link TiltScrollAdapter} that will provide scroll updates via the
     * passed in {@link TiltScrollListener}.
     */
    public TiltScrollAdapter(Context context, TiltScrollListener listener) {
        // getSensorManager() looks up the sensor service through WeakContext, so WeakContext must
        // be initialized here before any activation.
        WeakContext.initializeWeakContext(context);

        mListener = listener;
        mScreenDensity = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Starts listening for gyroscope events after a short delay. Further calls are ignored until
     * {@link #deactivate()} is called.
     */
    private void activate() {
        // Repeated calls are ignored while a registration is pending or active. If no sensor
        // manager is available, nothing is set, so a later resume can try again.
        if (mActivateRunnable != null || mActive) return;

        // Inhibit a large sensor timestamp delta between activation when deactivation has previously
        // been called between the last event and reactivation.
        mSensorTimestamp = 0;

        SensorManager sensorManager = getSensorManager();
        if (sensorManager != null) {
            mActivateRunnable = new Runnable() {
                @Override
                public void run() {
                    Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
                    sensorManager.registerListener(TiltScrollAdapter.this, sensor,
                            SensorManager.SENSOR_DELAY_GAME);
                    // Clearing this field tells deactivate() that the listener is registered and
                    // must be unregistered, rather than cancelled.
                    mActivateRunnable = null;
                }
            };
            mHandler.postDelayed(mActivateRunnable, ACTIVATION_DELAY_MS);

            // This is set before the delayed registration runs, so isActive() is already true
            // during the delay.
            mActive = true;
        }
    }

    /**
     * @param speed  The accumulated tilt angle, in radians.
     * @param elapsedSeconds  The time that has elapsed since the last scroll in seconds.
     * @return  The number of pixels the document should scroll.
     */
    private float computeScrollBy(float speed, float elapsedSeconds) {
        // Hyperbolic sine curve: close to linear for small angles, growing quickly for large ones.
        final float exponent = SCROLL_EXPONENTIAL_FACTOR * speed;
        // This is twice the hyperbolic sine of the exponent, and it keeps the sign of speed. For
        // example, speed 0.1 at 0.02 s and density 2 gives (1.6487 - 0.6065) * 34 * 0.02 * 2,
        // about 1.42 px.
        float velocityFactor = (float) ((Math.exp(exponent) - Math.exp(-exponent))
                * SCROLL_LINEAR_FACTOR * elapsedSeconds * mScreenDensity);

        // Offsets below 0.01 px are dropped to zero.
        return Math.abs(velocityFactor) < INTENT_FADE ? 0 : velocityFactor;
    }

    /**
     * Stops listening for gyroscope events, or cancels a pending activation.
     */
    private void deactivate() {
        mActive = false;

        // A pending activation never registered the listener, so cancelling it is enough.
        if (mActivateRunnable != null) {
            mHandler.removeCallbacks(mActivateRunnable);
            mActivateRunnable = null;
        } else {
            SensorManager sensorManager = getSensorManager();
            if (sensorManager != null) {
                sensorManager.unregisterListener(this);
            }
        }
    }

    /**
     * @return  {@link SensorManager} used for interacting with the sensors.
     */
    private SensorManager getSensorManager() {
        // A null lookup result is not cached, so the lookup is retried on the next call.
        if (mSensorManager != null) return mSensorManager;

        mSensorManager = (SensorManager)
                WeakContext.getSystemService(Context.SENSOR_SERVICE);

        return mSensorManager;
    }

    /**
     * @return  Whether any passive requirements are not currently met.
     */
    private boolean isPassivelyIgnoringSensorData() {
        return !mFailedPassiveRequirements.isEmpty();
    }

    /**
     * Fades a value toward zero along a cosine curve.
     *
     * @param distance  The value to fade.
     * @param seconds  The amount of time that has elapsed in seconds.
     * @param duration  The amount of time the value should take to fade to zero.
     * @param magnitude  The maximum absolute value the valid result can be.
     * @return  The faded value after {@code seconds} seconds.
     */
    private static float timeBasedFade(float distance, float seconds, float duration,
            float magnitude) {
        final float sign = Math.signum(distance);
        final float absoluteAngle = Math.min(1, Math.abs(distance) / magnitude);
        // Values beyond magnitude are treated as magnitude, and values that are nearly zero snap
        // to exactly zero.
        if (absoluteAngle < 1e-5) return 0;

        // This maps the value's fraction of magnitude onto a cosine phase: 1 gives phase 0 and 0
        // gives phase 1. Elapsed time then advances the phase. For example, half of magnitude
        // gives phase 0.5, and a further 0.25 of the duration gives phase 0.75, which returns
        // about 0.146 times magnitude.
        final double normalizedPhase = Math.acos(absoluteAngle * 2.0 - 1) / Math.PI;
        final double fadeTime = Math.min(1, normalizedPhase + seconds / duration);
        return (float) ((Math.cos(fadeTime * Math.PI) + 1) * sign / 2 * magnitude);
    }

    /**
     * This also returns true during the activation delay, before the sensor is registered.
     */
    public boolean isActive() {
        return mActive;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Until this is called, mEventMultiplier is 0, so every reading scales to zero. Any value
     * other than the four Surface rotations throws.
     */
    public void onRotationChange(int rotation) {
        switch (rotation) {
            case Surface.ROTATION_0:
                mEventMultiplier = 1.0f;
                break;
            case Surface.ROTATION_90:
                mEventMultiplier = LANDSCAPE_TILT_MULTIPLIER;
                break;
            case Surface.ROTATION_180:
                mEventMultiplier = -1.0f;
                break;
            case Surface.ROTATION_270:
                mEventMultiplier = -LANDSCAPE_TILT_MULTIPLIER;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Any ignored event clears the timestamp, so the next accepted event starts from fresh
        // state.
        if (isPassivelyIgnoringSensorData() || event.sensor.getType() != Sensor.TYPE_GYROSCOPE
                || !mListener.isListening()) {
            mSensorTimestamp = 0;
            return;
        }

        // The first event only resets state and produces no scroll. The scroll starts on the next
        // event, once an elapsed time exists.
        if (mSensorTimestamp == 0) {
            // Reset all running values on the first event since we just got (re-)started.
            mAngle = 0;
            mVelocityAverageX1 = mVelocityAverageX2 = 0;
            mVelocityAverageY1 = mVelocityAverageY2 = 0;
            mVelocityAverageZ1 = mVelocityAverageZ2 = 0;
            mVelocityBias = mVelocityCubeAverage = 0;
            mIntentAmount = 0;
            mNoise = 0;
        } else {
            // Scale the readings to account for the display rotation.
            final float valueX = mEventMultiplier * event.values[0];
            final float valueY = mEventMultiplier * event.values[1];
            final float valueZ = mEventMultiplier * event.values[2];

            // A couple of averages of previous values for noise cancellation.
            mVelocityAverageX1 = valueX * AVERAGE_1 + mVelocityAverageX1 * (1 - AVERAGE_1);
            mVelocityAverageY1 = valueY * AVERAGE_1 + mVelocityAverageY1 * (1 - AVERAGE_1);
            mVelocityAverageZ1 = valueZ * AVERAGE_1 + mVelocityAverageZ1 * (1 - AVERAGE_1);
            mVelocityAverageX2 = valueX * AVERAGE_2 + mVelocityAverageX2 * (1 - AVERAGE_2);
            mVelocityAverageY2 = valueY * AVERAGE_2 + mVelocityAverageY2 * (1 - AVERAGE_2);
            mVelocityAverageZ2 = valueZ * AVERAGE_2 + mVelocityAverageZ2 * (1 - AVERAGE_2);
            mVelocityBias = AVERAGE_BIAS * valueX + (1 - AVERAGE_BIAS) * mVelocityBias;
            // Cubing the x reading keeps its sign and weights fast rotations much more heavily
            // than slow ones.
            mVelocityCubeAverage = valueX * (valueX * valueX) * AVERAGE_CUBE
                    + mVelocityCubeAverage * (1 - AVERAGE_CUBE);

            // Noise is estimated from how far the Y and Z readings stray from their averages,
            // less the spread of the averages on each axis.
            float noiseAccumX = Math.abs(mVelocityAverageX1 - mVelocityAverageX2) * TOLERANCE_X;
            // The spread between the x averages is subtracted from the y and z deviations, so
            // rotation about x is not counted as noise.
            float noiseAccumY = Math.abs(valueY - mVelocityAverageY2)
                    - Math.abs(mVelocityAverageY1 - mVelocityAverageY2) * TOLERANCE_Y
                    - noiseAccumX;
            float noiseAccumZ = Math.abs(valueZ - mVelocityAverageZ2)
                    - Math.abs(mVelocityAverageZ1 - mVelocityAverageZ2) * TOLERANCE_Z
                    - noiseAccumX;

            noiseAccumY = Math.max(noiseAccumY, 0);
            noiseAccumZ = Math.max(noiseAccumZ, 0);

            // mNoise never goes below zero, and capping it at 1 keeps (1 - mNoise) within [0, 1]
            // for the intent updates.
            mNoise = (1 - NOISE_FADE) * mNoise + 2 * (noiseAccumY * noiseAccumY
                    + noiseAccumZ * noiseAccumZ);
            mNoise = Math.min(mNoise, 1);

            final float upIntent = mVelocityAverageX1 - mVelocityBias;
            // The contribution is capped at 5, so with no noise one event adds at most 1 to the
            // intent. The noise factor is applied twice, once to the gain and once to the stored
            // amount.
            final float intentAmount = Math.min(5, Math.abs(upIntent));
            mIntentAmount += intentAmount * ((1 - mNoise) * INTENT_MULTIPLIER);
            mIntentAmount *= (1 - mNoise);
            mIntentAmount = Math.min(mIntentAmount, 1 - INTENT_FADE);

            // Sensor timestamps are in nanoseconds.
            final float elapsedSeconds = (float) ((event.timestamp - mSensorTimestamp) / 1e9);

            // Ignore events that arrive out of order or after a large gap.
            if (elapsedSeconds > 0 && elapsedSeconds <= SKIP_DELTA_TIME_THRESHOLD) {
                // Use the bias and attenuation direction signal to adjust the velocity so we get
                // acceleration with intent and deceleration when the user isn't intending to tilt
                // the scroll.
                float velocityX = upIntent * mIntentAmount;
                // The difference is clamped to [-0.5, 0.5] and written back into the cube average,
                // so that average never drifts more than 0.5 from the bias.
                final float attenuationDirection = Math.min(Math.max(
                        mVelocityCubeAverage - mVelocityBias, -DIRECTION_CLAMP), DIRECTION_CLAMP);
                mVelocityCubeAverage = mVelocityBias + attenuationDirection;

                // The factor applied below always stays in [0, 1]. It is 1 unless the attenuation
                // opposes the velocity's sign. With a positive velocity, an attenuation of -0.1
                // gives a signal of -0.5 and halves the velocity, and -0.15 or less stops it.
                float directionSignal = Math.signum(velocityX) * attenuationDirection
                        / DIRECTION_THRESHOLD + 0.5f;
                velocityX *= (MathUtils.clamp(directionSignal, -1f, 0f) + 1f);

                // Update the angle.
                mAngle += velocityX * elapsedSeconds;

                // Convert the current angle to a scroll offset and pass it on.
                mListener.onTiltScroll(computeScrollBy(mAngle, elapsedSeconds));

                // Let the angle and the intent fade toward zero over time.
                mAngle = timeBasedFade(mAngle, elapsedSeconds, ANGLE_DURATION, ANGLE_MAX);
                // The intent fades with magnitude 1, matching its upper bound of 0.99.
                mIntentAmount = timeBasedFade(mIntentAmount, elapsedSeconds, INTENT_DURATION, 1);
            }
        }

        // This is updated even when the time check above skips an event, so the gap after a
        // skipped event is measured from that skipped event.
        mSensorTimestamp = event.timestamp;
    }

    /**
     * Passively pauses tilt scrolling due to the failure of a requirement.
     * <p/>
     * Sensor events are ignored until all passive requirements are met.
     *
     * @param req  Requirement that has not been met.
     */
    public void passivePause(Requirement req) {
        // Passive pauses only gate onSensorChanged(). The gyroscope stays registered while they
        // are unmet.
        if (!mFailedPassiveRequirements.contains(req)) mFailedPassiveRequirements.add(req);
    }

    /**
     * Resumes tilt scrolling if able to do so. Tilt scrolling will only continue to be passively
     * paused if there are still passive pauses in play from another event.
     *
     * @param req  Requirement that has been met.
     */
    public void passiveResume(Requirement req) {
        mFailedPassiveRequirements.remove(req);
        // Clearing the timestamp when the last passive requirement is met makes the next event
        // restart all running values.
        if (mFailedPassiveRequirements.isEmpty()) mSensorTimestamp = 0;
    }

    /**
     * Pauses this tilt scroll listener due to a requirement failure.
     * <p/>
     * This puts the listener in a wait state until all requirements are met.
     *
     * @param req  Requirement that has not been met.
     */
    public void pause(Requirement req) {
        // This deactivates only when the first requirement fails, so deactivate() runs once per
        // transition. The set starts with two failures, so the adapter stays inactive until both
        // are resumed.
        if (mFailedRequirements.isEmpty()) deactivate();
        if (!mFailedRequirements.contains(req)) mFailedRequirements.add(req);
    }

    /**
     * Continues this tilt scroll listener if enough requirements have been met.
     * <p/>
     * This re-activates the tilt scroll once all of the requirements are satisfied.
     *
     * @param req  Requirement that has been met.
     */
    public void resume(Requirement req) {
        mFailedRequirements.remove(req);
        // This can be reached repeatedly while the set is empty, and activate() ignores the
        // repeats.
        if (mFailedRequirements.isEmpty()) activate();
    }
}
