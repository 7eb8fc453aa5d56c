/*
 * Drives ChromeBrowserSyncAdapter the way the platform's sync manager does and checks when it
 * actually runs a sync cycle. setUp adds one account and counts each sync state change as a cycle
 * in mCycles. It then binds the service and reads the adapter the service created from a static
 * field. Every test calls onPerformSync through sync and inspects mCycles, the sync result or the
 * resolver's sync requests. The tests cover the manifest wiring of the adapter's authority, a
 * background sync held until an activity is in the foreground, manual syncs and their failures,
 * and an account whose sync the engine has stopped.
 */
package com.google.android.apps.chrome.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SyncResult;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.os.Bundle;

import com.google.android.apps.chrome.ChromeBaseActivity;
import com.google.android.apps.chrome.ChromeBrowserProvider;
import com.google.android.apps.chrome.ChromeMobileApplication;
import com.google.android.apps.chrome.TestProcess;
import com.google.android.apps.chrome.services.GoogleServicesManager;
import com.google.android.apps.chrome.services.GoogleServicesStates;

import org.chromium.chrome.browser.sync.ProfileSyncService;
import org.chromium.sync.notifier.InvalidationController;
import org.chromium.sync.notifier.SyncStatusHelper;
import org.chromium.sync.signin.ChromeSigninController;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChromeBrowserSyncAdapterTest {
    private final Application mApplication = RuntimeEnvironment.getApplication();
    /**
     * One entry for each sync state change reported by the sync service; the tests count these as
     * sync cycles.
     */
    private final List<String> mCycles = new ArrayList<String>();
    private ChromeBrowserSyncAdapter mAdapter;
    private Account mAccount;

    @Before
    public void setUp() throws Exception {
        TestProcess.reset();
        mAccount = TestProcess.addAccount("a@gmail.com");
        ProfileSyncService.get(mApplication).addSyncStateChangedListener(
                new ProfileSyncService.SyncStateChangedListener() {
                    @Override
                    public void syncStateChanged() {
                        mCycles.add("cycle");
                    }
                });
        // The adapter that the service hands to Android's sync manager.
        Robolectric.setupService(ChromeBrowserSyncAdapterService.class).onBind(null);
        // Binding the service stores the adapter in a private static field. Reflection reads it
        // there because the test has no other handle on it.
        java.lang.reflect.Field f = ChromeBrowserSyncAdapterService.class
                .getDeclaredField("sSyncAdapter");
        f.setAccessible(true);
        mAdapter = (ChromeBrowserSyncAdapter) f.get(null);
    }

    private SyncResult sync(Bundle extras) {
        SyncResult result = new SyncResult();
        // Passes the package name as the authority and null for the provider client. The result
        // collects the error counts the tests check.
        mAdapter.onPerformSync(mAccount, extras, mApplication.getPackageName(), null, result);
        return result;
    }

    @Test
    public void theManifestServesTheSyncAdaptersAuthority() throws Exception {
        PackageManager pm = mApplication.getPackageManager();
        Intent intent = new Intent("android.content.SyncAdapter")
                .setPackage(mApplication.getPackageName());
        // Takes the first service in this package that answers the sync adapter action and opens
        // its adapter XML metadata.
        XmlResourceParser adapter = pm.queryIntentServices(intent, PackageManager.GET_META_DATA)
                .get(0).serviceInfo.loadXmlMetaData(pm, "android.content.SyncAdapter");
        // Skips ahead to the first start tag, the element that carries the authority attribute.
        while (adapter.next() != XmlResourceParser.START_TAG) {}
        String authority = adapter.getAttributeValue(
                "http://schemas.android.com/apk/res/android", "contentAuthority");
        // The authority must match the one the invalidation controller uses and must resolve to
        // ChromeBrowserProvider.
        assertEquals(InvalidationController.get(mApplication).getContractAuthority(), authority);
        assertEquals(ChromeBrowserProvider.class.getName(),
                pm.resolveContentProvider(authority, 0).name);
    }

    @Test
    public void backgroundSyncWaitsForTheForeground() throws Exception {
        // With no activity in the foreground the sync is held back and no cycle runs.
        sync(new Bundle());
        assertTrue(mCycles.isEmpty());

        // Bringing an activity up and letting the main thread idle should make a single sync
        // request for the held sync.
        ActivityController<ChromeBaseActivity> activity =
                Robolectric.buildActivity(ChromeBaseActivity.class).setup();
        TestProcess.idle();
        ShadowContentResolver.Status status =
                ShadowContentResolver.getStatus(mAccount, mApplication.getPackageName());
        assertEquals(1, status.syncRequests);
        // The requested sync runs now, once.
        sync(new Bundle());
        assertEquals(1, mCycles.size());
        // A later pause and resume must not request another sync, so the count stays at 1.
        activity.pause().resume();
        TestProcess.idle();
        assertEquals(1, status.syncRequests);
    }

    @Test
    public void manualSyncRunsInTheBackgroundAndFailuresCountAsIoErrors() {
        Bundle manual = new Bundle();
        // A manual sync carrying an object id and version runs at once, even with no activity in
        // the foreground.
        manual.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        manual.putString("objectId", "BOOKMARK");
        manual.putLong("version", 7);
        // A cycle that succeeds records no IO errors.
        assertEquals(0, sync(manual).stats.numIoExceptions);
        assertEquals(1, mCycles.size());

        // This second listener throws during the cycle. The adapter is expected to count that as
        // one IO exception instead of letting it escape.
        ProfileSyncService.get(mApplication).addSyncStateChangedListener(
                new ProfileSyncService.SyncStateChangedListener() {
                    @Override
                    public void syncStateChanged() {
                        throw new IllegalStateException("engine failure");
                    }
                });
        assertEquals(1, sync(manual).stats.numIoExceptions);
    }

    @Test
    public void syncStoppedByTheEngineIsTurnedOffForTheAccount() throws Exception {
        ((ChromeMobileApplication) mApplication).startBrowserProcessesAndLoadLibrariesSync(true);
        ChromeSigninController.get(mApplication).setSignedInAccountName(mAccount.name);
        GoogleServicesManager.get(mApplication).setStates(
                GoogleServicesStates.create().sync(true).build(), mAccount);
        assertTrue(SyncStatusHelper.get(mApplication).isSyncEnabled(mAccount));

        // Android's switch is on again while the engine keeps sync stopped.
        ProfileSyncService.get(mApplication).disableSync();
        // Stopping sync in the engine also turns sync off for the account.
        assertFalse(SyncStatusHelper.get(mApplication).isSyncEnabled(mAccount));
        SyncStatusHelper.get(mApplication).enableAndroidSync(mAccount);
        ProfileSyncService.get(mApplication).requestSyncFromNativeChrome("", 0, "");
        // Turning the Android switch back on and then asking the engine for a sync still leaves
        // sync reported off for the account.
        assertFalse(SyncStatusHelper.get(mApplication).isSyncEnabled(mAccount));
    }
}
