/*
 * Checks the user device name setting and the secure boolean helpers. An unset device name falls
 * back to the device model, and only a real change writes and broadcasts an update. The secure
 * helpers write booleans as strings, and the privacy-setup check follows the usage-logging key.
 */
package com.google.android.tv.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TvSettingsTest {
    private static final String UPDATED =
            "com.google.android.tv.intent.action.USER_DEVICE_NAME_UPDATED";

    /**
     * Counts every broadcast with the device-name update action that the application has sent so
     * far in the test.
     */
    private static long updates() {
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> UPDATED.equals(i.getAction())).count();
    }

    @Test
    public void userDeviceNameFallsBackToModelAndBroadcastsChanges() {
        Context context = RuntimeEnvironment.getApplication();
        // With no name stored, the model string is returned.
        assertEquals(Build.MODEL, TvSettings.System.getUserDeviceName(context));

        TvSettings.System.setUserDeviceName(context, "Living room");
        assertEquals("Living room", TvSettings.System.getUserDeviceName(context));
        // One write of a new name sends exactly one broadcast.
        assertEquals(1L, updates());

        // The same name again and an empty name neither write nor broadcast.
        TvSettings.System.setUserDeviceName(context, "Living room");
        TvSettings.System.setUserDeviceName(context, "");
        assertEquals("Living room", TvSettings.System.getUserDeviceName(context));
        assertEquals(1L, updates());
    }

    @Test
    public void secureBooleansAreStoredAsStrings() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        String key = TvSettings.Secure.CHECKIN_USAGE_LOGGING_ENABLED;
        // Privacy setup reads as not done before the usage-logging key is written, and as done
        // after it is set to true.
        assertFalse(TvSettings.Secure.isPrivacySetupAlreadyDone(resolver));

        TvSettings.Secure.putBoolean(resolver, key, true);
        assertEquals("true", Settings.Secure.getString(resolver, key));
        assertTrue(TvSettings.Secure.isCheckinUsageLoggingEnabled(resolver));
        assertTrue(TvSettings.Secure.isPrivacySetupAlreadyDone(resolver));

        Settings.Secure.putString(resolver, key, "1");
        // The stored "1" is not read as a boolean value, so each call returns the default it was
        // given.
        assertFalse(TvSettings.Secure.getBoolean(resolver, key, false));
        assertTrue(TvSettings.Secure.getBoolean(resolver, key, true));
    }
}
