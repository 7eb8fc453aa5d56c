package com.google.android.apps.chrome.snapshot;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.ipc.invalidation.ticl.a.a.a;

/**
 * An IntentService that holds a wakelock while processing the intent. The wake lock will be
 * released once the intent has been handled.
 */
public abstract class IntentServiceWithWakeLock extends IntentService {
    /**
     * 30000 ms is 30 seconds.
     */
    private static final int WAKELOCK_TIMEOUT_MS = 30000;

    /* The intent key used to pass along if the wake lock should be handled. */
    static final String EXTRA_HANDLE_WAKELOCK = "wakelock";

    private static final String TAG = "IntentServiceWithWakeLock";

    /**
     * Create a new IntentService to be used with a wake lock.
     *
     * @param name The name of the service's worker thread.
     */
    public IntentServiceWithWakeLock(String name) {
        super(name);
    }

    /**
     * Release the wake lock associated with this intent.
     *
     * @param intent The intent that contains the wake lock and can be used to determine the class
     *               that helds the wake lock.
     */
    private void releaseWakeLock(Intent intent) {
        // Only intents started through startServiceWithWakeLock carry this extra, so other starts
        // skip this step.
        if (intent.getBooleanExtra(EXTRA_HANDLE_WAKELOCK, false)) {
            a wakeLockManager = a.a(getApplicationContext());
            // The component class name is the key used both here and in startServiceWithWakeLock,
            // so both must see the same component.
            String className = intent.getComponent().getClassName();
            if (!wakeLockManager.b(className)) return;
            wakeLockManager.a(className);
        }
    }

    protected abstract void onHandleIntentWithWakeLock(Intent intent);

    /**
     * Start this IntentService with a wake lock.
     *
     * @param context The context used to start the service.
     * @param intent Information about the service that should be started.
     */
    public static void startServiceWithWakeLock(Context context, Intent intent) {
        // Set before starting, so onHandleIntent runs the release step. The intent must name a
        // component because its class name is read here.
        intent.putExtra(EXTRA_HANDLE_WAKELOCK, true);
        a.a(context).a(intent.getComponent().getClassName(),
                WAKELOCK_TIMEOUT_MS);
        context.startService(intent);
    }

    /**
     * Implement the onHandleIntent method that wraps the service's implementation with a
     * release of the wake lock.
     */
    @Override
    final protected void onHandleIntent(Intent intent) {
        // releaseWakeLock reads extras from the intent, so a null intent has to return before
        // reaching it.
        if (intent == null) {
            Log.e(TAG, "Received null intent.  Ignoring intent.");
            return;
        }

        try {
            onHandleIntentWithWakeLock(intent);
        } finally {
            releaseWakeLock(intent);
        }
    }
}
