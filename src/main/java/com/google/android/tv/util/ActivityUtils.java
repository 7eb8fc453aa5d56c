package com.google.android.tv.util;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;

import java.util.List;

/**
 * Collection of utilities related to {@link android.app.Activity} and surrounding concepts.
 */
public final class ActivityUtils {
    private static final boolean DEBUG = true;
    private static final String LOG_TAG = "ActivityUtils";

    /**
     * Find the activity that would accept the given intent in the given package.
     * 
     * @param context The context to use for finding the activity
     * @param intent The intent to match
     * @param packageName The package in which to find the activity
     * 
     * @return A component describing the activity that matched the intent within the given package
     */
    public static final ComponentName findActivityForIntent(
            final Context context,
            final Intent intent,
            final String packageName) {
        final PackageManager pkgManager = context.getPackageManager();

        if (packageName != null) {
            final List<ResolveInfo> matches = pkgManager.queryIntentActivities(intent, 0);
            for (final ResolveInfo info : matches) {
                if (packageName.equals(info.activityInfo.packageName)) {
                    return new ComponentName(packageName, info.activityInfo.name);
                }
            }
        }

        return null;
    }

    /**
     * Find the first activity in the package that handles the given action.
     * 
     * @param context The context to use for finding the activity
     * @param packageName The package in which to find the activity
     * @param action The action the activity must handle
     * 
     * @return The activity information
     */
    public static final ActivityInfo findActivityInfoByPackageNameAndAction(
            final Context context,
            final String packageName,
            final String action) {
        final PackageManager pm = context.getPackageManager();
        final Intent intent = new Intent(action);
        final List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);

        for (final ResolveInfo info : infos) {
            if (packageName.equals(info.activityInfo.packageName)) {
                return info.activityInfo;
            }
        }

        return null;
    }

    public static final int getTaskOrderOfActivity(Context context, String activityClassName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningTaskInfo> tasks = am.getRunningTasks(Integer.MAX_VALUE);
        int i = 0;
        int result = -1;
        for (RunningTaskInfo t : tasks) {
            if (DEBUG) {
                Log.d(
                        LOG_TAG,
                        "task: topActivity=" + t.topActivity.getClassName() + ", baseActivity="
                                + t.baseActivity.getClassName());
            }
            if (activityClassName.equalsIgnoreCase(t.topActivity.getClassName())) {
                result = i;
                break;
            }
            ++i;
        }
        return result;
    }

    public static final boolean isActivityRunning(Context context, String activityClassName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningTaskInfo> tasks = am.getRunningTasks(Integer.MAX_VALUE);
        boolean result = false;
        for (RunningTaskInfo t : tasks) {
            if (DEBUG) {
                Log.d(
                        LOG_TAG,
                        "task: topActivity=" + t.topActivity.getClassName() + ", baseActivity="
                                + t.baseActivity.getClassName());
            }
            if (activityClassName.equalsIgnoreCase(t.topActivity.getClassName())) {
                result = true;
                break;
            }
        }
        return result;
    }

    private ActivityUtils() {
    }

}
