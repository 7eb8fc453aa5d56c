package com.google.android.apps.chrome.utilities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * Schedules retries of a service intent with an alarm. The delay starts at the initial backoff
 * and doubles with each failed attempt, up to the maximum; the count of failed attempts is kept
 * in the named preferences file.
 */
public class ExponentialBackoffScheduler {
    private static final String PREF_FAILED_ATTEMPTS = "backoffFailedAttempts";

    private final String mPreferencesName;
    private final Context mContext;
    private final long mBackoffMillis;
    private final long mMaxBackoffMillis;

    public ExponentialBackoffScheduler(String preferencesName, Context context,
            long backoffMillis, long maxBackoffMillis) {
        mPreferencesName = preferencesName;
        mContext = context;
        mBackoffMillis = backoffMillis;
        mMaxBackoffMillis = maxBackoffMillis;
    }

    /**
     * Sets an alarm that starts the service of the intent after the current backoff.
     * @return The time of the alarm, in milliseconds since the epoch.
     */
    public long createAlarm(Intent intent) {
        long delay = Math.min(mMaxBackoffMillis,
                mBackoffMillis << Math.min(getFailedAttempts(), 30));
        long triggerTime = getCurrentTime() + delay;
        getAlarmManager().set(AlarmManager.RTC_WAKEUP, triggerTime, createPendingIntent(intent));
        return triggerTime;
    }

    public void cancelAlarm(Intent intent) {
        getAlarmManager().cancel(createPendingIntent(intent));
    }

    public long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public void resetFailedAttempts() {
        setFailedAttempts(0);
    }

    public void increaseFailedAttempts() {
        setFailedAttempts(getFailedAttempts() + 1);
    }

    private int getFailedAttempts() {
        return getPreferences().getInt(PREF_FAILED_ATTEMPTS, 0);
    }

    private void setFailedAttempts(int attempts) {
        getPreferences().edit().putInt(PREF_FAILED_ATTEMPTS, attempts).apply();
    }

    private SharedPreferences getPreferences() {
        return mContext.getSharedPreferences(mPreferencesName, Context.MODE_PRIVATE);
    }

    private AlarmManager getAlarmManager() {
        return (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
    }

    private PendingIntent createPendingIntent(Intent intent) {
        return PendingIntent.getService(mContext, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
