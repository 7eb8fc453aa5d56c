package com.google.android.tv.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Binder;
import android.util.Log;

import java.util.List;

/**
 * Some utility methods for helping to connect to services.
 */
public final class ServiceUtils {

    private ServiceUtils() {
    }

    /**
     * Find an implementation of a service for an intent within a package.
     */
    public static final ComponentName findServiceForIntent(Context context, Intent serviceIntent,
            String packageName) {
        // Returns the first service in query order that belongs to packageName. Returns null when
        // packageName is null or no service matches.
        PackageManager pm = context.getPackageManager();
        // Query all services for this intent to see if we can find the desired package
        // in one.
        if (packageName != null) {
            List<ResolveInfo> services = pm.queryIntentServices(serviceIntent, 0);
            for (ResolveInfo info : services) {
                if (packageName.equals(info.serviceInfo.packageName)) {
                    return new ComponentName(packageName, info.serviceInfo.name);
                }
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * Looks up information about the process of the current binder caller.
     */
    public static final ClientInfo lookupClientInfo(Context context) {
        // Binder.getCallingPid() names the remote caller only while a binder transaction is being
        // handled. Outside one it returns this process's own pid.
        return lookupClientInfo(context, Binder.getCallingPid());
    }

    public static final ClientInfo lookupClientInfo(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        PackageManager pm = context.getPackageManager();

        List<ActivityManager.RunningAppProcessInfo> procs = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo procInfo : procs) {
            // Only the entry whose pid matches is used. If no running process has this pid, the
            // method returns null.
            if (procInfo.pid != pid) {
                continue;
            }

            try {
                // The process name is used as the package name. If no package has that name,
                // NameNotFoundException leads to a null result.
                ApplicationInfo ai = pm.getApplicationInfo(procInfo.processName, PackageManager.GET_META_DATA);
                String appLabel = ai != null ? pm.getApplicationLabel(ai).toString() : null;
                PackageInfo pi = pm.getPackageInfo(procInfo.processName, 0);
                // When no PackageInfo is available, the version stays 0 with a null name.
                int versionCode = 0;
                String versionName = null;
                if (pi != null) {
                    versionCode = pi.versionCode;
                    versionName = pi.versionName;
                }
                return new ClientInfo(pid, procInfo.processName, appLabel, versionCode, versionName);
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("Unable to determine app info for pid " + pid, e);
                return null;
            }
        }

        return null;
    }

    /**
     * Description of a process that is currently bound to us.  Currently only holds
     * information about the client process.
     */
    public static final class ClientInfo {
        public final int pid;
        public final String appLabel;
        public final String packageName;
        public final int versionCode;
        public final String versionName;

        /**
         * packageName comes before appLabel here, unlike the field order.
         */
        public ClientInfo(int pid, String packageName, String appLabel,
                int versionCode, String versionName) {
            this.pid = pid;
            this.appLabel = appLabel;
            this.packageName = packageName;
            this.versionCode = versionCode;
            this.versionName = versionName;
        }
    }
}
