/*
 * Stand-in for the invalidation client library's wake-lock manager: one partial wake lock of the
 * device's PowerManager per key, acquired for a time, asked whether held, and released.
 */
package com.google.ipc.invalidation.ticl.a.a;

import android.content.Context;
import android.os.PowerManager;

import java.util.HashMap;
import java.util.Map;

public class a {
    private static a sInstance;

    private final PowerManager mPowerManager;
    private final Map<String, PowerManager.WakeLock> mWakeLocks = new HashMap<>();

    private a(Context context) {
        mPowerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    }

    public static synchronized a a(Context context) {
        if (sInstance == null) sInstance = new a(context.getApplicationContext());
        return sInstance;
    }

    /** Acquires the key's wake lock for at most timeoutMs. */
    public synchronized void a(String key, int timeoutMs) {
        PowerManager.WakeLock wakeLock = mWakeLocks.get(key);
        if (wakeLock == null) {
            wakeLock = mPowerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, key);
            mWakeLocks.put(key, wakeLock);
        }
        wakeLock.acquire(timeoutMs);
    }

    /** Whether the key's wake lock is held. */
    public synchronized boolean b(String key) {
        PowerManager.WakeLock wakeLock = mWakeLocks.get(key);
        return wakeLock != null && wakeLock.isHeld();
    }

    /** Releases the key's wake lock once. */
    public synchronized void a(String key) {
        mWakeLocks.get(key).release();
    }
}
