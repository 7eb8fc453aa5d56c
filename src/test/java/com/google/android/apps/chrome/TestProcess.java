/*
 * Clears, through reflection, static instances and listener collections held by app classes so
 * each test starts as a freshly started process would, adds accounts to the shadow account
 * manager, and drains the main looper while background threads catch up. reset() must run before a
 * test starts the app: it nulls the cached instances, installs a new accessibility status
 * provider, empties three listener collections, turns master sync on and only then reruns the
 * application's onCreate, so process-wide setup runs against the cleared state.
 */
package com.google.android.apps.chrome;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.os.Looper;

import com.google.android.apps.chrome.preferences.ChromeNativePreferences;
import com.google.android.apps.chrome.preferences.ChromePreferenceManager;
import com.google.android.apps.chrome.services.GoogleServicesNotificationController;
import com.google.android.apps.chrome.services.SyncSignInAccountListener;
import com.google.android.apps.chrome.snapshot.SnapshotListenerManager;
import com.google.android.apps.chrome.sync.ChromeBrowserSyncAdapterService;
import com.google.android.apps.chrome.widget.accessibility.AccessibilityOverviewLayout;
import com.google.android.apps.chrome.widget.bubble.WelcomePageTooltips;

import org.chromium.chrome.browser.search_engines.TemplateUrlService;
import org.chromium.chrome.browser.sync.ProfileSyncService;
import org.chromium.sync.signin.ChromeSigninController;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Collection;

import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric runs every test in one process: this forgets what earlier tests left in the app's
 * and the stand-ins' static fields, and gives a test the device's accounts.
 */
public final class TestProcess {
    /**
     * Holds only static helpers.
     */
    private TestProcess() {}

    public static void reset() throws Exception {
        setStatic(ChromePreferenceManager.class, "sPrefs", null);
        setStatic(ChromeNativePreferences.class, "sInstance", null);
        setStatic(GoogleServicesNotificationController.class, "sInstance", null);
        setStatic(SyncSignInAccountListener.class, "sSyncSignInListener", null);
        setStatic(ChromeBrowserSyncAdapterService.class, "sSyncAdapter", null);
        setStatic(TemplateUrlService.class, "sInstance", null);
        setStatic(AccessibilityOverviewLayout.class, "sAccessibilityStateChangeListener", null);
        // The provider is a nested class reached by name; setAccessible lets its no-argument
        // constructor be called even when it is not public.
        java.lang.reflect.Constructor<?> provider = Class.forName(AccessibilityOverviewLayout.class
                .getName() + "$AccessibilityStatusProviderImpl").getDeclaredConstructor();
        provider.setAccessible(true);
        setStatic(AccessibilityOverviewLayout.class, "sAccessibilityStatusProvider",
                provider.newInstance());
        setStatic(WelcomePageTooltips.class, "sTooltipsInstance", null);
        // These collections are emptied in place rather than set to null, so their classes still
        // find one to add to.
        for (Class<?> c : new Class<?>[] {ProfileSyncService.class, ChromeSigninController.class,
                SnapshotListenerManager.class}) {
            Field f = c.getDeclaredField("sListeners");
            f.setAccessible(true);
            ((Collection<?>) f.get(null)).clear();
        }
        // Set before onCreate so the rerun setup sees master sync on.
        ContentResolver.setMasterSyncAutomatically(true);
        RuntimeEnvironment.getApplication().onCreate(); // what the process sets up as it starts
    }

    private static void setStatic(Class<?> c, String name, Object value) throws Exception {
        // getDeclaredField sees only fields declared on that class itself, and a renamed field
        // throws NoSuchFieldException, failing the reset.
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        // A null receiver works only because the fields are static.
        f.set(null, value);
    }

    /** A Google account on the device, with tokens of the given types. */
    public static Account addAccount(String name, String... tokenTypes) {
        Account account = new Account(name, "com.google");
        AccountManager manager = AccountManager.get(RuntimeEnvironment.getApplication());
        shadowOf(manager).addAccount(account);
        // Each token is its type plus "-token", so "oauth" gets "oauth-token".
        for (String type : tokenTypes) manager.setAuthToken(account, type, type + "-token");
        return account;
    }

    /** Runs what the main looper has, including what background threads post meanwhile. */
    public static void idle() throws InterruptedException {
        // Twenty rounds with a 5 ms sleep give background threads about 100 ms to post; the final
        // idle runs whatever the last sleep let in.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
