package com.google.android.tv.resources;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * Installs the library's resource package as the device has it installed: package
 * com.google.android.tv.resources, whose APK is the shared library the build makes.
 */
public final class TvResourcesPackage {
    private TvResourcesPackage() {
    }

    public static void install() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.tv.resources";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.sourceDir = new File("target/tv-resources.ap_").getAbsolutePath();
        info.applicationInfo.publicSourceDir = info.applicationInfo.sourceDir;
        // The installer takes the target SDK from the package's manifest.
        info.applicationInfo.targetSdkVersion = RuntimeEnvironment.getApplication()
                .getPackageManager().getPackageArchiveInfo(info.applicationInfo.sourceDir, 0)
                .applicationInfo.targetSdkVersion;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}
