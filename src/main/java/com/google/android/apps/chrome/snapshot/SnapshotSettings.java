package com.google.android.apps.chrome.snapshot;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Provides access to {@link Context}-specific settings for managing the snapshot service.
 * <p>
 * This class centralizes the reading/writing of these settings, as well as the keys used to
 * store them in the {@link SharedPreferences}.
 */
public class SnapshotSettings {

    private static final String TAG = SnapshotSettings.class.getSimpleName();

    /**
     * This identifies the current version of Chrome to Mobile settings. It is
     * used to detect when the settings need to be migrated.
     */
    public static final long CURRENT_VERSION = 3;

    /**
     * This field identifies whether the "Chrome to mobile" feature in Chrome is
     * enabled or not.
     */
    static final String ENABLED_KEY = "chrome_to_mobile_enabled";

    /**
     * This field identifies the 'authToken' that should be used when making
     * requests using this account.
     */
    static final String AUTH_TOKEN_KEY = "chrome_to_mobile_authToken";

    /**
     * This field identifies the printerId given to this user.
     */
    static final String PRINTER_ID_KEY = "chrome_to_mobile_printerId";

    /**
     * This field identifies the version of the "Chrome to mobile" for which the
     * settings in this file are valid.
     */
    static final String VERSION_KEY = "chrome_to_mobile_version";

    /**
     * Timestamp of the last time that the application was brought up to date.
     */
    static final String LAST_UPDATED_TIMESTAMP_KEY =
            "chrome_to_mobile_last_updated_timestamp";

    /**
     * Flag indicating whether Chrome to Mobile needs updating.
     */
    static final String NEEDS_UPDATING_KEY = "chrome_to_mobile_needs_updating";

    /**
     * Identifies the stored application version.
     */
    static final String APPLICATION_VERSION_KEY =
            "chrome_to_mobile_application_version";

    /**
     * Clears the current printer id.
     *
     * @param context The context whose printer id is to be cleared.
     */
    public static void clearPrinterId(Context context) {
        // Storing a null string removes the key, so hasPrinterId returns false afterwards.
        storeField(getPreferences(context), PRINTER_ID_KEY, null);
    }

    /**
     * Gets the application "version" for this context.
     *
     * @param context The context for which the application version is retrieved.
     * @return Returns the application version for the given {@param context}.
     */
    public static String getApplicationVersion(Context context) {
        SharedPreferences sharedPreferences = getPreferences(context);
        // Returns null when no version has been stored.
        return sharedPreferences.getString(APPLICATION_VERSION_KEY, null);
    }

    /**
     * Gets the authToken for this context.
     *
     * @param context The context whose authToken is being retrieved.
     * @return Return the authToken for the given {@param context}.
     */
    public static String getAuthToken(Context context) {
        // Returns null when no token has been stored.
        return getPreferences(context).getString(AUTH_TOKEN_KEY, null);
    }

    /**
     * Gets the timestamp of the last time the application was brought up to date.
     *
     * @param context The context whose timestamp is to be retrieved.
     * @return The timestamp of the last update.
     */
    public static String getLastUpdatedTimestamp(Context context) {
        return getPreferences(context).getString(LAST_UPDATED_TIMESTAMP_KEY, null);
    }

    /**
     * This is the same default preferences file the migrator writes into.
     */
    private static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Gets the printer id for looking up the printer instance on the cloud.
     *
     * @param c The context whose printer id is to be retrieved.
     * @return The printer id for the given context.
     */
    public static String getPrinterId(Context c) {
        // Returns null when the id was never stored or has been cleared.
        return getPreferences(c).getString(PRINTER_ID_KEY, null);
    }

    /**
     * Gets the version of the application.
     */
    public static long getVersion(Context context) {
        // -1 means the key was never written, and needsMigration treats that as meaning settings
        // still need migrating.
        return getPreferences(context).getLong(VERSION_KEY, -1);
    }

    /**
     * Determines whether or not the current {@link SnapshotSettings} has a
     * printer id.
     *
     * @param context
     * @return Whether or not the current printer has a printer id.
     */
    public static boolean hasPrinterId(Context context) {
        return getPrinterId(context) != null;
    }

    /**
     * Determines whether "Chrome to mobile" is enabled for the given context.
     */
    public static boolean isEnabled(Context context) {
        // The feature counts as off until it is explicitly enabled or migrated.
        return getPreferences(context).getBoolean(ENABLED_KEY, false);
    }

    public static boolean needsUpdating(Context context) {
        // Defaults to true, so a fresh install reports that it needs updating until
        // setNeedsUpdating(context, false) runs.
        return getPreferences(context).getBoolean(NEEDS_UPDATING_KEY, true);
    }

    /**
     * Stores the application version.
     *
     * @param context The context whose application version is being stored.
     * @param applicationVersion The application version being stored.
     */
    public static void setApplicationVersion(Context context, String applicationVersion) {
        storeField(getPreferences(context), APPLICATION_VERSION_KEY, applicationVersion);
    }

    /**
     * Stores the authentication token for a given context.
     *
     * @param context The context whose token is being stored.
     * @param authToken The token being stored.
     */
    public static void setAuthToken(Context context, String authToken) {
        storeField(getPreferences(context), AUTH_TOKEN_KEY, authToken);
    }

    public static void setEnabled(Context context, boolean enabled) {
        storeField(getPreferences(context), ENABLED_KEY, enabled);
    }

    /**
     * Saves the timestamp of the last update.
     *
     * @param context The context whose timestamp is going to be stored.
     * @param timestamp The timestamp being stored.
     */
    public static void setLastUpdatedTimestamp(Context context, String timestamp) {
        storeField(getPreferences(context), LAST_UPDATED_TIMESTAMP_KEY, timestamp);
    }

    /**
     * Sets a flag that indicates whether or not Chrome to Mobile needs updating.
     *
     * @param context
     * @param needsUpdate If {@code true}, then we need to update Chrome to Mobile app.
     */
    public static void setNeedsUpdating(Context context, boolean needsUpdate) {
        storeField(getPreferences(context), NEEDS_UPDATING_KEY, needsUpdate);
    }

    /**
     * Saves the printer id for looking up the printer instance on the cloud.
     *
     * @param context The context whose printer id is going to be stored.
     * @param printerId The printer id for accessing the printer instance.
     */
    public static void setPrinterId(Context context, String printerId) {
        storeField(getPreferences(context), PRINTER_ID_KEY, printerId);
    }

    /** Sets the version of the application inside of the shared preferences. */
    public static void setVersion(Context context, long version) {
        storeField(getPreferences(context), VERSION_KEY, version);
    }

    /**
     * apply makes the new value visible to later reads in this process at once and writes it to
     * disk asynchronously. Each key must always be read with the getter for the type it was stored
     * with.
     */
    private static void storeField(SharedPreferences sharedPreferences, String key, long value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    private static void storeField(SharedPreferences sharedPreferences, String key,
            String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        // A null value removes the key rather than storing null.
        editor.apply();
    }

    private static void storeField(SharedPreferences sharedPreferences, String key,
            boolean value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }
}
