/*
 * Checks that the browser provider starts its native side only when needed. Building the provider
 * leaves the native side down, the first query brings it up, and broadcasting notification 37
 * takes it down again once the main looper runs.
 */
package com.google.android.apps.chrome;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChromeBrowserProviderTest {
    private static final String AUTHORITY = "com.google.android.apps.chrome.browser";

    /** Tells whether the provider's native side is up. */
    public static class Provider extends ChromeBrowserProvider {
        boolean nativeSideUp() {
            return isNativeSideInitialized();
        }
    }

    @Test
    public void firstCallStartsTheBrowserAndNotification37ShutsItDown() {
        Provider provider =
                Robolectric.buildContentProvider(Provider.class).create(AUTHORITY).get();
        assertFalse(provider.nativeSideUp());

        // The query reaches the provider that create(AUTHORITY) registered; its result is ignored,
        // and only its effect on the native side is checked.
        RuntimeEnvironment.getApplication().getContentResolver().query(
                Uri.parse("content://" + AUTHORITY + "/bookmarks"), null, null, null, null);
        assertTrue(provider.nativeSideUp());
        // The engine's library, loaded through the application, answers native calls.
        assertFalse(BrowserVersion.isOfficialBuild());

        ChromeNotificationCenter.broadcastNotification(37);
        // broadcastNotification queues its message on the main looper, so the shutdown is seen
        // only after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(provider.nativeSideUp());
    }
}
