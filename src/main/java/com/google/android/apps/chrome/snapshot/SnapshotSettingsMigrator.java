package com.google.android.apps.chrome.snapshot;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.File;

/**
 * Migrates settings for Chrome to Mobile.
 * <p>
 * The old settings are read from the "com.android.chrome.snapshot" and
 * "com.google.android.apps.chrome.snapshot" shared preferences and stored in the default
 * preference manager.
 * <p>
 * The old {@link SharedPreferences} should only be touched by this migrator.
 */
public class SnapshotSettingsMigrator {

    private static final String TAG = SnapshotSettingsMigrator.class.getSimpleName();

    /**
     * The initial name of the old preferences.
     */
    static final String INITIAL_PREFERENCE_PACKAGE = "com.android.chrome.snapshot";

    /**
     * This field identifies whether the "Chrome to mobile" feature in Chrome is
     * enabled or not.
     */
    static final String OLD_ENABLED_KEY = "enabled";

    /**
     * The old registration ID key used for C2DM.
     */
    static final String OLD_C2DM_REGISTRATION_ID_KEY = "c2dm_registrationId";

    /**
     * The renamed name of the old preferences.
     */
    static final String RENAMED_PREFERENCE_PACKAGE = "com.google.android.apps.chrome.snapshot";

    /**
     * This field identifies the 'authToken' that should be used when making requests
     * using this account.
     */
    static final String OLD_AUTH_TOKEN_KEY = "cps_authToken";

    /**
     * This field identifies the printerId given to this user.
     */
    static final String OLD_PRINTER_ID_KEY = "cps_printerId";

    private final Context mContext;

    /**
     * Only this class should read or delete the old preference files.
     */
    SnapshotSettingsMigrator(Context context) {
        this.mContext = context;
    }

    /**
     * A missing file is not an error. If the delete fails, the failure is only logged and
     * migration continues.
     */
    private static void deleteOldPreferencesFile(String dataDir, String packageName) {
        File oldConfigFile = new File(new File(dataDir, "shared_prefs"), packageName + ".xml");
        if (oldConfigFile.exists() && !oldConfigFile.delete()) {
            Log.e(TAG, "Failed to delete old preferences file: " + oldConfigFile);
        }
    }

    /**
     * This routine is used to determine if the settings of the Chrome to Mobile application
     * have to be upgraded.
     */
    public static boolean needsMigration(Context context) {
        // Returns true only while VERSION_KEY is absent. Once migrate commits CURRENT_VERSION,
        // this stays false.
        return SnapshotSettings.getVersion(context) == -1;
    }

    /**
     * If package lookup fails, the old files are kept. Migration still counts as done because the
     * version has already been committed.
     */
    private void deleteOldPreferencesFiles() {
        try {
            String dataDir = getDataDir();
            deleteOldPreferencesFile(dataDir, INITIAL_PREFERENCE_PACKAGE);
            deleteOldPreferencesFile(dataDir, RENAMED_PREFERENCE_PACKAGE);
        } catch (PackageManager.NameNotFoundException e) {
            // This shouldn't happen since this is our package.
            Log.e(TAG, "Failed to get package information during migration.");
        }
    }

    String getDataDir() throws PackageManager.NameNotFoundException {
        ApplicationInfo applicationInfo =
                mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0)
                        .applicationInfo;
        return applicationInfo.dataDir;
    }

    /**
     * Main method of migration.
     */
    public void migrate() {
        Log.i(TAG, "Running one-time migration of settings for Chrome to Mobile");

        SharedPreferences preferencesPreviousOne = mContext.getSharedPreferences(
                INITIAL_PREFERENCE_PACKAGE, Context.MODE_PRIVATE);
        SharedPreferences preferencesPreviousTwo = mContext.getSharedPreferences(
                RENAMED_PREFERENCE_PACKAGE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = PreferenceManager.
                getDefaultSharedPreferences(mContext).edit();

        // The renamed file takes precedence over the initial one. contains() is used so that an
        // explicit false in the renamed file still overrides true in the initial file.
        if (preferencesPreviousTwo.contains(OLD_ENABLED_KEY)) {
            editor.putBoolean(SnapshotSettings.ENABLED_KEY,
                    preferencesPreviousTwo.getBoolean(OLD_ENABLED_KEY, false));
        } else {
            editor.putBoolean(SnapshotSettings.ENABLED_KEY,
                    preferencesPreviousOne.getBoolean(OLD_ENABLED_KEY, false));
        }

        String oldPrinterId = preferencesPreviousTwo.getString(OLD_PRINTER_ID_KEY, null);
        // For strings, null means the key is absent, and the initial file is used as the fallback.
        if (oldPrinterId != null) {
            editor.putString(SnapshotSettings.PRINTER_ID_KEY, oldPrinterId);
        } else {
            // If neither file has the key, this stores null, which removes the key.
            editor.putString(SnapshotSettings.PRINTER_ID_KEY,
                preferencesPreviousOne.getString(OLD_PRINTER_ID_KEY, null));
        }

        String oldAuthToken = preferencesPreviousTwo.getString(OLD_AUTH_TOKEN_KEY, null);
        if (oldAuthToken != null) {
            editor.putString(SnapshotSettings.AUTH_TOKEN_KEY, oldAuthToken);
        } else {
            editor.putString(SnapshotSettings.AUTH_TOKEN_KEY,
                preferencesPreviousOne.getString(OLD_AUTH_TOKEN_KEY, null));
        }

        // The version is committed together with the migrated values, so a partial migration never
        // counts as finished.
        editor.putLong(SnapshotSettings.VERSION_KEY, SnapshotSettings.CURRENT_VERSION);
        // commit writes synchronously, so the values are on disk before the old files are deleted.
        if (!editor.commit()) {
            Log.e(TAG, "Failed to write migrated settings; keeping old preferences files.");
            return;
        }

        deleteOldPreferencesFiles();
    }
}
