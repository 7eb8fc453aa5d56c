/*
 * Produces one identifier per installation and caches it in the default shared preferences, so
 * every later call returns the stored value. On the first call, getUniqueId tries the Gservices
 * Android ID joined by a dash to the hash code of the package name. It falls back to a random UUID
 * when that ID is NOT_FOUND or reading it throws SecurityException. The previousUniqueId argument
 * is not consulted.
 */
package com.google.android.apps.chrome.identity;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.UUID;

import org.chromium.chrome.browser.identity.UniqueIdentificationGenerator;

/**
 * Provides a unique id for the installation of Chrome.
 *
 * The id is the Android ID as returned by Gservices suffixed by the package name hashcode.
 * If the Android ID can't be read, a random UUID is generated instead.
 */
public class GservicesAndPackageNameBasedIdentificationGenerator
        implements UniqueIdentificationGenerator {
    static final int NOT_FOUND = -1;
    public static final String GENERATOR_ID = "GSERVICES_ANDROID_ID";

    private static final String TAG =
            GservicesAndPackageNameBasedIdentificationGenerator.class.getSimpleName();
    private static final String UNIQUE_ID_KEY =
            "com.google.android.apps.chrome.identity.UNIQUE_ID";
    private final Context mApplicationContext;


    public GservicesAndPackageNameBasedIdentificationGenerator(Context applicationContext) {
        // Keeps the application context rather than the one passed in, so the generator does not
        // hold on to a shorter-lived context.
        mApplicationContext = applicationContext.getApplicationContext();
    }

    private String getAndroidIdWithPackageName() {
        String id = null;
        try {
            long androidId = getAndroidIdFromGservices();
            if (androidId != NOT_FOUND) {
                // The hash code can be negative, so for example an ID of 12345 and a hash of -77
                // give "12345--77".
                id = String.valueOf(androidId) + "-"
                        + mApplicationContext.getPackageName().hashCode();
            }
        } catch (SecurityException e) {
            // The exception is swallowed and null is returned, which makes getUniqueId fall back
            // to a UUID.
            Log.w(TAG, "Couldn't get Android ID.", e);
        }
        return id;
    }

    // Returns NOT_FOUND if Gservices has no Android ID.
    long getAndroidIdFromGservices() {
        return com.google.android.c.a.a(
                mApplicationContext.getContentResolver(), "android_id", NOT_FOUND);
    }

    String getUUID() {
        return UUID.randomUUID().toString();
    }

    @Override
    public String getUniqueId(String previousUniqueId) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(
                mApplicationContext);
        // A missing key reads as null and triggers generation; once stored, the value is returned
        // as it is, even if the Android ID becomes readable later.
        String uniqueId = settings.getString(UNIQUE_ID_KEY, null);
        if (uniqueId == null) {
            uniqueId = getAndroidIdWithPackageName();
            if (uniqueId == null) {
                uniqueId = getUUID();
            }
            SharedPreferences.Editor prefsEditor = settings.edit();
            prefsEditor.putString(UNIQUE_ID_KEY, uniqueId);
            // apply writes asynchronously, and the new value is returned without waiting for the
            // write.
            prefsEditor.apply();
        }
        return uniqueId;
    }
}
