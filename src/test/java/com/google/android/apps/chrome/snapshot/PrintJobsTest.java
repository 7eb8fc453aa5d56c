/*
 * Runs the print-job feature end to end against the local print-job server, starting each job the
 * way the app or the device does. Each test builds a PrintJobDevice, registers a receiver that
 * keeps every snapshot state broadcast, and stops the server afterwards. enable() feeds a push
 * registration id, starts the set-enabled service, runs the device until idle and returns the
 * stored printer id. pushJob delivers a push message for one job and runs the device again. Tests
 * then check the files written under the public downloads folder's Snapshots directory, the
 * activities the app started, the documents stored through the snapshot provider, each job's
 * status on the server and the broadcast states.
 */
package com.google.android.apps.chrome.snapshot;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;

import com.google.android.apps.chrome.R;
import com.google.android.apps.chrome.TabModel$TabLaunchType;
import com.google.android.apps.chrome.TabModelSelectorImpl;
import com.google.android.apps.chrome.snapshot.cloudprint.CloudPrintService;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The print-job jobs, each from its start as the app or the device makes it, against the local
 * print-job server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PrintJobDevice.DeviceDownloadManager.class)
public class PrintJobsTest {
    /**
     * Job contents served by the server; the downloaded files are compared with them byte for
     * byte.
     */
    private static final byte[] PDF = "%PDF-1.4 report".getBytes(StandardCharsets.UTF_8);
    private static final byte[] MHTML = "MIME-Version: 1.0 news".getBytes(StandardCharsets.UTF_8);
    private static final String PAGE = "http://example.com/news";

    private PrintJobDevice mDevice;
    private Application mApp;
    /**
     * Every state-update broadcast, in the order received; tests read the first, second or last.
     */
    private final List<Intent> mStates = new ArrayList<Intent>();
    private final BroadcastReceiver mStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mStates.add(intent);
        }
    };

    @Before
    public void setUp() throws Exception {
        mDevice = new PrintJobDevice();
        mApp = mDevice.app;
        // Registered before any service runs, so no state broadcast is missed.
        mApp.registerReceiver(mStateReceiver,
                new IntentFilter(SnapshotArchiveManager.ACTION_SNAPSHOT_STATE_UPDATE));
    }

    @After
    public void tearDown() {
        // A new server is created for each test, so each one is stopped here.
        mDevice.server.stop();
    }

    /** Turns the feature on after the push-message service gave its id; returns the printer. */
    private String enable() throws Exception {
        // The registration id is pushed before enabling, so the printer registered with the server
        // can carry it in its tags.
        mDevice.pushRegistration("reg-1");
        mApp.startService(SnapshotArchiveManager.createSetEnabledIntent(mApp, true));
        mDevice.run();
        // Null when no printer could be registered, as in the first test.
        return SnapshotSettings.getPrinterId(mApp);
    }

    private void pushJob(String jobId, String jobData) throws Exception {
        // The job id and account go in the extras; job data is null for a plain printed document.
        mDevice.push(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("job_id", jobId).putExtra("email", PrintJobDevice.ACCOUNT)
                .putExtra("job_data", jobData));
        mDevice.run();
    }

    private SnapshotDocument documentOfJob(String jobId) {
        Set<SnapshotDocument> documents = SnapshotArchiveManager.getDocumentsWithJobId(mApp, jobId);
        // Fails unless exactly one stored document has the job id.
        assertEquals(1, documents.size());
        return documents.iterator().next();
    }

    private static File download(String name) {
        // The public downloads folder's Snapshots directory, where the app names files from the
        // job, as "Quarterly report" as a PDF becomes quarterly-report.pdf.
        return new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), "Snapshots/" + name);
    }

    /** Opens the new tab page's link in a tab; returns the activity it started. */
    private Intent openInTab(String url) {
        // A bare activity serves as context for the tab model; creating a tab for the link must
        // start the activity that the caller reads.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new TabModelSelectorImpl(activity).getModel(false)
                .createNewTab(url, null, TabModel$TabLaunchType.FROM_MENU);
        return shadowOf(mApp).getNextStartedActivity();
    }

    @Test
    public void enablingStoresThePreferenceAndRegistersOnceATokenComes() throws Exception {
        AlarmManager alarms = (AlarmManager) mApp.getSystemService(Context.ALARM_SERVICE);
        // With the token invalidated, the account manager has none to hand out, so enabling cannot
        // register a printer.
        AccountManager.get(mApp).invalidateAuthToken("com.google", PrintJobDevice.TOKEN);
        long start = System.currentTimeMillis();

        // Enabling is stored even though registration failed, and no printer id or token is kept.
        assertNull(enable());
        assertTrue(SnapshotSettings.isEnabled(mApp));
        assertEquals(3, SnapshotSettings.getVersion(mApp));
        assertNull(SnapshotSettings.getAuthToken(mApp));
        // Two attempts failed (one for the push-message registration, one for enabling): the
        // retry waits two minutes.
        ShadowAlarmManager.ScheduledAlarm retry = shadowOf(alarms).peekNextScheduledAlarm();
        // The trigger time minus the start, in milliseconds divided by 1000, must be 120 seconds.
        // Integer division drops the milliseconds the test took.
        assertEquals(120, (retry.getTriggerAtMs() - start) / 1000);

        // The token comes back and the retry alarm fires, which queues the service again; run
        // executes it.
        mDevice.setToken(PrintJobDevice.TOKEN);
        shadowOf(alarms).fireAlarm(retry);
        mDevice.run();
        assertEquals(PrintJobDevice.TOKEN, SnapshotSettings.getAuthToken(mApp));
        assertEquals(1, mDevice.server.getPrinters().size());
        JSONObject printer = mDevice.server.getPrinters().get(0);
        assertEquals(printer.getString("id"), SnapshotSettings.getPrinterId(mApp));
        assertTrue(printer.getString("proxy").startsWith("ChromeMobile_"));
        assertTrue(printer.getJSONArray("tags").toString().contains("__c2dm__reg_id=reg-1"));
        // After a successful registration, nothing is left to update.
        assertFalse(SnapshotSettings.needsUpdating(mApp));
    }

    @Test
    public void theSyncUpdatesThePrinterRenewsTheTokenAndDeletesThePrinter() throws Exception {
        String printerId = enable();

        // A new registration id updates the same printer instead of adding one: still one printer
        // with the same id, whose tags swap reg-1 for reg-2.
        mDevice.pushRegistration("reg-2");
        mDevice.run();
        assertEquals(1, mDevice.server.getPrinters().size());
        JSONObject printer = mDevice.server.getPrinters().get(0);
        assertEquals(printerId, printer.getString("id"));
        assertTrue(printer.getJSONArray("tags").toString().contains("__c2dm__reg_id=reg-2"));
        assertFalse(printer.getJSONArray("tags").toString().contains("reg-1"));

        // The server turns the stored token down: the account gives a new one, the sync retries.
        mDevice.server.revoke(PrintJobDevice.TOKEN);
        // Only token-2 is accepted now, and the account hands it out, so the sync must store it in
        // place of the revoked token.
        mDevice.server.authorize("token-2");
        mDevice.setToken("token-2");
        mApp.startService(CloudPrintService.createSyncStateWithServerIntent(mApp));
        mDevice.run();
        assertEquals("token-2", SnapshotSettings.getAuthToken(mApp));
        assertFalse(SnapshotSettings.needsUpdating(mApp));

        // Disabling deletes the printer on the server and the printer id kept by the app.
        mApp.startService(SnapshotArchiveManager.createSetEnabledIntent(mApp, false));
        mDevice.run();
        assertTrue(mDevice.server.getPrinters().isEmpty());
        assertFalse(SnapshotSettings.hasPrinterId(mApp));
    }

    @Test
    public void aPrintedDocumentIsDownloadedOpenedAndReportedDone() throws Exception {
        // A plain printed document on the printer that enable() registered, with no job data.
        String jobId = mDevice.server.addJob(enable(), "Quarterly report", "application/pdf",
                PDF, null);

        pushJob(jobId, null);
        assertArrayEquals(PDF, Files.readAllBytes(download("quarterly-report.pdf").toPath()));
        Intent view = shadowOf(mApp).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The document opens through a started activity that asks for a new tab and a new task.
        assertTrue(view.getBooleanExtra("create_new_tab", false));
        assertTrue((view.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(view.getData(), documentOfJob(jobId).getLocalUri());
        assertEquals(SnapshotJobState.FINISHED, documentOfJob(jobId).getState());
        // After the document is opened, the job is reported DONE on the server.
        assertEquals("DONE", mDevice.server.getJobStatus(jobId));

        // The new tab page's link to the printed document opens it again.
        assertEquals(view.getData(), openInTab("chrome://printjob/" + jobId).getData());
    }

    @Test
    public void aSentPageOpensInANewTabAndItsSnapshotFollows() throws Exception {
        String printerId = enable();
        String pageJob = mDevice.server.addJob(printerId, "News", "text/plain",
                PAGE.getBytes(StandardCharsets.UTF_8), null);

        // Job data of type url_with_delayed_snapshot makes the app open the page with the snapshot
        // id instead of downloading anything.
        pushJob(pageJob, "{\"type\":\"url_with_delayed_snapshot\",\"url\":\"" + PAGE
                + "\",\"snapID\":\"s1\"}");
        Intent page = shadowOf(mApp).getNextStartedActivity();
        assertEquals(Uri.parse(PAGE), page.getData());
        assertEquals("s1", page.getStringExtra(SnapshotArchiveManager.EXTRA_SNAPSHOT_ID));
        assertTrue(page.getBooleanExtra("create_new_tab", false));
        // No status is reported for the page job.
        assertNull(mDevice.server.getJobStatus(pageJob));

        String snapshotData = "{\"type\":\"snapshot\",\"snapID\":\"s1\"}";
        // The snapshot job carries the same snapID as the page, so its archive is tied to the
        // opened page.
        String snapshotJob = mDevice.server.addJob(printerId, "News", "multipart/related",
                MHTML, snapshotData);
        pushJob(snapshotJob, snapshotData);
        // The archive is kept, not opened; the new tab page hears that it is ready.
        assertArrayEquals(MHTML, Files.readAllBytes(download("news-example-com.mht").toPath()));
        assertNull(shadowOf(mApp).getNextStartedActivity());
        assertEquals("DONE", mDevice.server.getJobStatus(snapshotJob));
        // The last state broadcast must announce that snapshot s1 is READY.
        Intent ready = mStates.get(mStates.size() - 1);
        assertEquals("s1", ready.getStringExtra(SnapshotArchiveManager.EXTRA_SNAPSHOT_ID));
        assertEquals("READY",
                ready.getStringExtra(SnapshotArchiveManager.EXTRA_SNAPSHOT_VIEWABLE_STATE));

        Intent view = openInTab("chrome://snapshot/s1");
        assertEquals("multipart/related", view.getType());
        // Opening the snapshot link shows the archive at the URI that the ready broadcast gave.
        assertEquals(ready.getStringExtra(SnapshotArchiveManager.EXTRA_SNAPSHOT_URI),
                view.getDataString());
    }

    @Test
    public void theProviderInsertsQueriesUpdatesAndDeletesSnapshots() {
        ContentResolver resolver = mApp.getContentResolver();
        Uri snapshots = SnapshotProvider.getSnapshotsUri(mApp);
        SnapshotDocument document = SnapshotDocument.createBuilder().withJobId("j1")
                .withTitle("Doc").withState(SnapshotJobState.DOWNLOAD_PENDING).build();

        Uri row = resolver.insert(snapshots, SnapshotProvider.createContentValues(document));
        // In a reset test process, the first inserted row gets id 1.
        assertEquals("content://com.google.android.apps.chrome.snapshot/snapshots/1",
                row.toString());
        ContentValues state = new ContentValues();
        state.put("state", SnapshotJobState.ERROR.toValue());
        // Updating by the row's URI changes that one row.
        assertEquals(1, resolver.update(row, state, null, null));
        // A row's URI confines the caller's selection to that row.
        resolver.insert(snapshots, SnapshotProvider.createContentValues(
                SnapshotDocument.createBuilder().withJobId("j2").withTitle("Other").build()));
        // The selection matches both rows, but the row URI confines the update to row 1, so the
        // count is 1.
        assertEquals(1, resolver.update(row, state, "title=? OR title=?",
                new String[] {"Doc", "Other"}));
        // The selection matches only the other row, which lies outside this row's URI, so nothing
        // is deleted.
        assertEquals(0, resolver.delete(row, "title=? OR title=?", new String[] {"x", "Other"}));
        // On the collection URI the selection applies to all rows, so the second document is
        // deleted.
        assertEquals(1, resolver.delete(snapshots, "jobId=?", new String[] {"j2"}));
        SnapshotDocument stored = documentOfJob("j1");
        assertEquals("Doc", stored.getTitle());
        assertEquals(SnapshotJobState.ERROR, stored.getState());
        // A single row's URI has the item MIME type.
        assertEquals("vnd.android.cursor.item/vnd.android.chrome.snapshot",
                resolver.getType(row));
        assertEquals(1, resolver.delete(snapshots, "jobId=?", new String[] {"j1"}));
        // Deleting the last document leaves no local documents.
        assertTrue(SnapshotArchiveManager.getCurrentLocalDocuments(mApp).isEmpty());
    }

    @Test
    public void withoutStorageADocumentEndsInErrorAndSaysWhy() throws Exception {
        String printerId = enable();
        // Storage is removed after enabling, so the printer is registered but no download can be
        // stored.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        String snapshotJob = mDevice.server.addJob(printerId, "News", "multipart/related",
                MHTML, "{\"type\":\"snapshot\",\"snapID\":\"s2\"}");

        // Fetching pulls the pending jobs from the server without a push message.
        mApp.startService(SnapshotArchiveManager.createFetchPrintJobsIntent(mApp));
        mDevice.run();
        // The first broadcast tells why, the next that the snapshot is in error.
        assertEquals(mApp.getString(R.string.snapshot_cannot_be_downloaded) + " "
                + mApp.getString(R.string.snapshot_external_storage_removed),
                mStates.get(0).getStringExtra(SnapshotArchiveManager.EXTRA_SNAPSHOT_ERROR_MESSAGE));
        assertEquals("ERROR", mStates.get(1).getStringExtra(
                SnapshotArchiveManager.EXTRA_SNAPSHOT_VIEWABLE_STATE));
        assertEquals(SnapshotJobState.ERROR, documentOfJob(snapshotJob).getState());
        // The failure is reported to the server as the job's status.
        assertEquals("ERROR", mDevice.server.getJobStatus(snapshotJob));

        // A printed document has no page to show the message: a notification does, under the
        // document's row id. Ids 1 and 2 are the notification controller's own (sync, print-job
        // status), which it cancels, so two documents come: rows 2 and 3. The browser need not
        // run for it.
        String[] printJobs = {
                mDevice.server.addJob(printerId, "Report", "application/pdf", PDF, null),
                mDevice.server.addJob(printerId, "Memo", "application/pdf", PDF, null)};
        mApp.startService(SnapshotArchiveManager.createFetchPrintJobsIntent(mApp));
        mDevice.run();
        // Each print job must end in ERROR on the server, while the notification text is checked
        // only for the document whose row id is 3.
        for (String printJob : printJobs) {
            assertEquals("ERROR", mDevice.server.getJobStatus(printJob));
            if (documentOfJob(printJob).getId() != 3) continue;
            Notification shown = shadowOf((NotificationManager) mApp.getSystemService(
                    Context.NOTIFICATION_SERVICE)).getNotification(3);
            // The notification shows the same message as the first state broadcast.
            assertEquals(mStates.get(0).getStringExtra(
                    SnapshotArchiveManager.EXTRA_SNAPSHOT_ERROR_MESSAGE),
                    shown.extras.getString(Notification.EXTRA_TEXT));
        }

        // A server that can't be reached leaves the stored documents as they are.
        mDevice.server.stop();
        mApp.startService(SnapshotArchiveManager.createFetchPrintJobsIntent(mApp));
        mDevice.run();
        // One snapshot and two printed documents were stored; a fetch that cannot reach the server
        // leaves all three.
        assertEquals(3, SnapshotArchiveManager.getCurrentLocalDocuments(mApp).size());
    }
}
