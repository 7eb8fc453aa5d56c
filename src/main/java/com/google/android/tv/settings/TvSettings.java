/*
 * Holds setting key names and helpers for the System and Secure settings tables. System stores a
 * user device name in Settings.System, falls back to the build model when none is stored and
 * broadcasts an intent after a changed name is written. Secure stores booleans as the strings
 * "true" and "false" in Settings.Secure, and getBoolean returns the caller's default for any other
 * stored value. Privacy setup counts as done once the usage-logging key holds any value. None of
 * the classes can be instantiated.
 */
package com.google.android.tv.settings;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

public class TvSettings {
    /** Unused. Just a class to hold the inner classes. */
    private TvSettings() {}

    /**
     * Key names for Settings.System, plus helpers for the user device name.
     */
    public static class System {
        public static final String SCREEN_DIM_TIMEOUT =
                "screen_dim_timeout";
        public static final String USER_IDLE_TIMEOUT =
                "user_idle_timeout";
        public static final String BOOT_INTENT =
                "boot_intent";

        private System() {}

        private static final String USER_DEVICE_NAME = "user_device_name";

        public static String getUserDeviceName(final Context context) {
            final String userDeviceName =
                    Settings.System.getString(context.getContentResolver(), USER_DEVICE_NAME);
            // A null or empty stored value falls back to Build.MODEL, so the model name is shown
            // until a user name is stored.
            return (TextUtils.isEmpty(userDeviceName)) ? Build.MODEL : userDeviceName;
        }

        public static void setUserDeviceName(final Context context, String userDeviceName) {
            // Empty names are ignored, so this method can't clear a stored name.
            if (TextUtils.isEmpty(userDeviceName)) {
                return;
            }

            // The check is against the effective name. If no name is stored and the new name
            // equals Build.MODEL, nothing is stored and no broadcast is sent.
            if (userDeviceName.equals(getUserDeviceName(context))) {
                return;
            }

            Settings.System.putString(context.getContentResolver(), USER_DEVICE_NAME,
                    userDeviceName);
            // Sent only after a changed name was written, so listeners hear of real changes; the
            // result of putString is not checked before sending.
            context.sendBroadcast(
                    new Intent("com.google.android.tv.intent.action.USER_DEVICE_NAME_UPDATED"));
        }
    }

    public static class Secure {
        private Secure() {}

        public static final String LOCATION_LINEUP_LOOKUP = "location_lineup_lookup";

        public static final String SHOW_POWER_OFF_DIALOG =
                "show_power_off_dialog";

        public static final String CHECKIN_USAGE_LOGGING_ENABLED =
                "checkin_usage_logging_enabled";

        public static final String USER_INITIATED_FEEDBACK_ENABLED =
                "user_initiated_feedback_enabled";

        public static final String STRIPPED_MODE_ENABLED = "stripped_mode_enabled";
        public static final String ACTIVE_STANDBY_ENABLED = "active_standby_enabled";
        public static final String PORTRAIT_MODE_IN_LANDSCAPE = "portrait_mode_in_landscape";

        /** A setting for the setup wizard <b>setup_version</b> state. */
        public static final String SETUP_VERSION = "setup_version";

        public static final String APPLICATION_LOCK_ENABLED = "application_lock_enabled";
        public static final String APPLICATION_LOCK_PIN = "application_lock_pin";
        public static final String SAFE_SEARCH_LEVEL = "safe_search_level";

        /**
         * Boolean setting whether bad ping is to be alarmed.
         */
        public static final String ALARM_FOR_BAD_PING_ENABLED =
                "alarm_for_bad_ping_enabled";

        /**
         * Boolean setting whether bad network performance is to be alarmed.
         */
        public static final String ALARM_FOR_BAD_NETWORK_PERFORMANCE_ENABLED =
                "alarm_for_bad_network_performance_enabled";

        /**
         * Boolean setting whether network disconnection is to be alarmed.
         */
        public static final String ALARM_FOR_NETWORK_DISCONNECTION_ENABLED =
                "alarm_for_network_disconnection_enabled";

        private static final String PROPERTY_KEY_FORCE_STRIPPED_MODE = "ro.forcestripped";

        public static final int USER_STRIPPED_MODE = 1;
        public static final int FORCE_STRIPPED_MODE = 2;

        public static final String VIDEO_HISTORY_ENABLED =
                "video_history_enabled";

        private static final String VALUE_TRUE = "true";
        private static final String VALUE_FALSE = "false";

        public static boolean getBoolean(
                ContentResolver resolver, String name, boolean defaultValue) {
            String value = Settings.Secure.getString(resolver, name);
            // Matching is exact and case-sensitive: "TRUE", "1", or a missing (null) value all
            // give defaultValue.
            if (VALUE_TRUE.equals(value)) {
                return true;
            } else if (VALUE_FALSE.equals(value)) {
                return false;
            } else {
                return defaultValue;
            }
        }

        public static boolean putBoolean(
                ContentResolver resolver, String name, boolean value) {
            // Returns the success flag of Settings.Secure.putString.
            return Settings.Secure.putString(
                    resolver, name, value ? VALUE_TRUE : VALUE_FALSE);
        }

        public static boolean isCheckinUsageLoggingEnabled(ContentResolver resolver) {
            // A missing or unrecognized value reads as disabled.
            return getBoolean(resolver, CHECKIN_USAGE_LOGGING_ENABLED, false);
        }

        public static boolean isPrivacySetupAlreadyDone(ContentResolver resolver) {
            // This is a presence check: any stored value, including "false", counts as done, so
            // writing the logging flag at all marks privacy setup as completed.
            return Settings.Secure.getString(resolver, CHECKIN_USAGE_LOGGING_ENABLED) != null;
        }
    }
}
