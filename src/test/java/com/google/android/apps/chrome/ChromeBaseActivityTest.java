/*
 * Checks that ChromeBaseActivity's foreground flag follows an activity's resume and pause; the
 * flag is read through the application context once and then through the activity itself.
 */
package com.google.android.apps.chrome;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ChromeBaseActivityTest {
    @Test
    public void resumingAndPausingSetTheForegroundFlag() {
        ActivityController<ChromeBaseActivity> controller =
                Robolectric.buildActivity(ChromeBaseActivity.class).create().start();
        // The activity is created and started but not yet resumed, so start alone must leave the
        // flag clear.
        assertFalse(ChromeBaseActivity.isChromeInForeground(RuntimeEnvironment.getApplication()));
        controller.resume();
        assertTrue(ChromeBaseActivity.isChromeInForeground(controller.get()));
        // Pausing must clear the flag again, even though the activity is still started.
        controller.pause();
        assertFalse(ChromeBaseActivity.isChromeInForeground(controller.get()));
    }
}
