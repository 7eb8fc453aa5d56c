// Stand-in for the browser engine's build information (org.chromium, not rebuilt here): the
// package's version name and label from the package manager.
package org.chromium.base;

import android.content.Context;
import android.content.pm.PackageManager;

public class BuildInfo {
    public static String getPackageVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0)
                    .versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The application's label, as the launcher shows it. */
    public static String getPackageLabel(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
