package com.google.android.apps.chrome.snapshot.cloudprint;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.format.Time;
import android.util.Log;

import com.google.android.apps.chrome.identity.GservicesAndPackageNameBasedIdentificationGenerator;
import com.google.android.apps.chrome.snapshot.DownloadManagerRequestData;
import com.google.android.apps.chrome.snapshot.IntentServiceWithWakeLock;
import com.google.android.apps.chrome.snapshot.SnapshotArchiveManager;
import com.google.android.apps.chrome.snapshot.SnapshotSettings;
import com.google.android.apps.chrome.utilities.HttpClientFactory;
import com.google.android.apps.chrome.utilities.HttpClientFactoryImpl;
import com.google.android.apps.chrome.utilities.HttpClientWrapper;
import com.google.android.b.c;

import java.util.List;
import java.util.Set;

import org.chromium.base.BuildInfo;
import org.chromium.chrome.browser.identity.UniqueIdentificationGeneratorFactory;

/**
 * Android background service used to communicate with the Cloud Print server.
 * In particular, this service knows how to do the following:
 *  - Register a printer
 *  - Delete a printer
 *  - Update the printer capabilities
 *  - Fetch print jobs
 */
public class CloudPrintService extends IntentServiceWithWakeLock {
    /**
     * See {@link CloudPrintService#createControlIntent(Context, String, PrintJobStatus)}.
     */
    public static final String ACTION_CONTROL =
            "com.google.android.apps.chrome.snapshot.cloudprint.ACTION_CONTROL";

    /**
     * This {@link Intent} schedules deletion of a particular print job.
     */
    private static final String ACTION_DELETE_JOB =
            "com.google.android.apps.chrome.snapshot.cloudprint.ACTION_DELETE_JOB";

    /**
     * This {@link Intent} schedules fetching of print jobs available for this printer,
     * the result of which is then passed on to {@link SnapshotArchiveManager}.
     */
    public static final String ACTION_FETCH =
            "com.google.android.apps.chrome.snapshot.cloudprint.ACTION_FETCH";

    /**
     * Causes the Chrome instance to sync up with the Cloud Print server.
     * If Snapshot is in the enabled state, then this request will
     * *create* the printer if none existed and will also push through any
     * updates that were done to the local printer. If Snapshot is disabled,
     * an existing printer registration in Cloud Print will be deleted.
     *
     * Optionally can be started with extra {@link #EXTRA_C2DM_REGISTRATION_ID}
     * to update the registration id with server. The intent should be based on
     * the Intent returned by {@link #createSyncStateWithServerIntent(Context)}.
     */
    public static final String ACTION_SYNC_STATE_WITH_SERVER =
            "com.google.android.apps.chrome.snapshot.cloudprint.ACTION_SYNC_STATE_WITH_SERVER";

    /**
     * Used for {@link #ACTION_SYNC_STATE_WITH_SERVER} to specify c2dm registration id
     * to update with the server.
     */
    public static final String EXTRA_C2DM_REGISTRATION_ID =
            "com.google.android.apps.chrome.snapshot.cloudprint.EXTRA_C2DM_REGISTRATION_ID";

    /**
     * Extra param for specifying job id in {@link #ACTION_DELETE_JOB} and others.
     */
    private static final String EXTRA_JOB_ID =
            "com.google.android.apps.chrome.snapshot.cloudprint.EXTRA_JOB_ID";

    /**
     * Used to specify the desired {@link PrintJobStatus} after {@link #ACTION_CONTROL}.
     */
    private static final String EXTRA_STATUS =
            "com.google.android.apps.chrome.snapshot.cloudprint.EXTRA_STATUS";

    /**
     * Also passed to the superclass constructor as the worker name.
     */
    private static final String TAG = "CloudPrintService";

    /**
     * Shared by every instance. onCreate only fills it when it is null, so a factory set earlier
     * through setHttpClientFactoryForTest is kept.
     */
    private static HttpClientFactory sHttpClientFactory = null;

    public CloudPrintService() {
        super(TAG);
        // Asks for the intent to be redelivered if the process dies before handling finishes.
        setIntentRedelivery(true);
    }

    /**
     * Runs on both the disable path and a successful sync. This clears the needs-updating flag and
     * records the current package version and a UTC timestamp.
     */
    private void clearNeedsUpdatingAndStoreApplicationVersionAndTimestamp() {
        SnapshotSettings.setNeedsUpdating(getApplicationContext(), false);
        SnapshotSettings.setApplicationVersion(
                getApplicationContext(),
                BuildInfo.getPackageVersionName(getApplicationContext()));
        setLastUpdatedTimestamp(getApplicationContext());
    }

    /**
     * Create {@link Intent} used to update job status.
     *
     * When this service returns successfully from {@link #controlPrintJob(String, PrintJobStatus)}
     * it notifies {@link SnapshotArchiveManager}.
     *
     * @param context A valid service context.
     * @param jobId  A <code>String</code> job ID to update.
     * @param status A {@link PrintJobStatus} status to set for the job.
     * @return An {@link Intent} to invoke {@link CloudPrintService}.
     * @see SnapshotArchiveManager#createPrintJobStatusChangedIntent(Context, String,
     *      PrintJobStatus)
     */
    public static Intent createControlIntent(Context context, String jobId, PrintJobStatus status) {
        Intent intent = new Intent(context, CloudPrintService.class);
        intent.setAction(ACTION_CONTROL);
        intent.putExtra(EXTRA_JOB_ID, jobId);
        // The status travels as its string form. handleControl turns it back with
        // PrintJobStatus.valueOf, so getStatus and valueOf must round-trip.
        intent.putExtra(EXTRA_STATUS, status.getStatus());
        return intent;
    }

    /**
     * Create {@link Intent} used to delete a job.
     *
     * @param context A valid service context.
     * @param jobId A <code>String</code> job ID to delete.
     * @return An {@link Intent} to invoke {@link CloudPrintService}.
     * @see com.google.android.apps.chrome.snapshot.cloudprint.CloudPrintService#createControlIntent(android.content.Context, String, PrintJobStatus)
     */
    public static Intent createDeleteJobIntent(Context context, String jobId) {
        Intent intent = new Intent(context, CloudPrintService.class);
        intent.setAction(ACTION_DELETE_JOB);
        intent.putExtra(EXTRA_JOB_ID, jobId);
        return intent;
    }

    /**
     * Return an {@link Intent} that can be used to initiate fetch of available
     * {@link com.google.android.apps.chrome.snapshot.cloudprint.PrintJob}s,
     * which then will be managed by the {@link SnapshotArchiveManager}.
     *
     * @param context A <code>Context</code> used for creating the {@link Intent}.
     * @return An {@link Intent} to invoke {@link CloudPrintService}.
     * @see SnapshotArchiveManager#createPrintJobFetchResultIntent(Context, java.util.Set)
     */
    public static Intent createFetchIntent(Context context) {
        Intent intent = new Intent(context, CloudPrintService.class);
        intent.setAction(ACTION_FETCH);
        return intent;
    }

    public static Intent createSyncStateWithServerIntent(Context context) {
        Intent intent =  new Intent(context, CloudPrintService.class);
        intent.setAction(ACTION_SYNC_STATE_WITH_SERVER);
        return intent;
    }

    /**
     * getLocalPrinterData uses this extra to replace the C2DM tag on the default printer data.
     */
    public static Intent createSyncStateWithServerWithC2dmRegistrationIdIntent(Context context,
            String c2dmRegistrationId) {
        Intent intent = createSyncStateWithServerIntent(context);
        intent.putExtra(EXTRA_C2DM_REGISTRATION_ID, c2dmRegistrationId);
        return intent;
    }

    /**
     * Used to compute a {@code DownloadManager.Request},
     * for the provided {@code Uri} and {@code mimeType}.
     * @param context A valid {@link Context}.
     * @param uri The {@code Uri} to download.
     * @param mimeType A {@code String} containing the MIME type of the download.
     * @return {@link DownloadManagerRequestData} to use for creating {@code
     *         DownloadManager.Request}.
     */
    public static DownloadManagerRequestData getDownloadRequest(Context context, Uri uri,
            String mimeType) {
        return CloudPrintClient.createDownloadRequest(context, uri, mimeType);
    }

    /**
     * Creates an instance of {@link PrinterData} local to this device
     * and bundled with the provided Intent.
     */
    private PrinterData getLocalPrinterData(Intent intent) {
        // The default data carries the GCM registration id. An EXTRA_C2DM_REGISTRATION_ID on the
        // intent overrides the C2DM tag.
        PrinterData printerData =
                PrinterDataFactory.createDefaultPrinterData(
                        getApplicationContext(), getGcmRegistrationId());

        if (intent.hasExtra(EXTRA_C2DM_REGISTRATION_ID)) {
            printerData = printerData.withC2dmRegistrationIdTag(
                intent.getStringExtra(EXTRA_C2DM_REGISTRATION_ID));
        }
        return printerData;
    }

    /**
     * Processes {@link #ACTION_CONTROL}.
     */
    private void handleControl(Intent intent) throws CloudPrintAuthenticationException {
        // The status is read before the job id is checked, so the error log can name the status
        // that was requested.
        PrintJobStatus status =
                PrintJobStatus.valueOf(intent.getStringExtra(EXTRA_STATUS));
        String jobid = intent.getStringExtra(EXTRA_JOB_ID);

        // A null, empty or whitespace-only id is rejected before any network call is made.
        if (jobid == null || jobid.trim().isEmpty()) {
            Log.e(TAG, "handleControl(): Unable to find jobid when trying to set print "
                    + "job status to " + status);
            return;
        }

        Log.v(TAG, "handleControl(): Trying to set print job status to "
                + status + " for print job = " + jobid);
        // The archive manager hears of the change only after the server accepts it. On failure it
        // is only logged.
        if (controlPrintJob(jobid, status)) {
            // Notify the archive manager now that the status is changed.
            startServiceWithWakeLockInternal(
                    SnapshotArchiveManager
                            .createPrintJobStatusChangedIntent(getApplicationContext(), jobid,
                                    status));
        } else {
            Log.e(TAG, "Unable to set job status to " + status + " for jobid " + jobid);
        }
    }

    /**
     * Processes the {@link #ACTION_DELETE_JOB} intent.
     */
    private void handleDeleteJob(Intent intent) throws CloudPrintAuthenticationException {
        String jobid = intent.getStringExtra(EXTRA_JOB_ID);

        if (jobid == null || jobid.trim().isEmpty()) {
            Log.e(TAG, "handleDeleteJob(): Unable to find jobid when trying to delete print "
                    + "job = " + jobid);
            return;
        }

        Log.v(TAG, "handleDeleteJob(): Trying to delete print job = " + jobid);
        // Same rule as handleControl: the archive manager is notified only when the server reports
        // the deletion as done.
        if (deletePrintJob(jobid)) {
            // Notify the archive manager now that the job is deleted.
            startServiceWithWakeLockInternal(
                    SnapshotArchiveManager
                            .createJobDeletedIntent(getApplicationContext(), jobid));
        } else {
            Log.e(TAG, "handleDeleteJob(): Unable to delete print job " + jobid);
        }
    }

    /**
     * Processes the {@link #ACTION_FETCH} intent.
     */
    private void handleFetch() throws CloudPrintAuthenticationException {
        Context context = getApplicationContext();
        Log.v(TAG, "Fetching external print jobs");
        // The result of fetchPrintJobs is passed on as returned. No filtering happens here.
        startServiceWithWakeLockInternal(SnapshotArchiveManager
                .createPrintJobFetchResultIntent(context, fetchPrintJobs()));
    }

    /**
     * Dispatches on the intent action. Unknown actions are logged and dropped.
     */
    private void handleIntent(Intent intent) throws CloudPrintAuthenticationException {
        if (ACTION_SYNC_STATE_WITH_SERVER.equals(intent.getAction())) {
            handleSyncStateWithServer(intent);
        } else if (ACTION_FETCH.equals(intent.getAction())) {
            handleFetch();
        } else if (ACTION_CONTROL.equals(intent.getAction())) {
            handleControl(intent);
        } else if (ACTION_DELETE_JOB.equals(intent.getAction())) {
            handleDeleteJob(intent);
        } else {
            Log.w(TAG, "Got unknown action from intent: " + intent.getAction());
        }
    }

    /**
     * Handles an intent to synchronize printer data with the server.
     *
     * @param intent An Intent to sync state with server.
     */
    private void handleSyncStateWithServer(Intent intent) throws CloudPrintAuthenticationException {
        Log.d(TAG, "Syncing state with Cloud Print server");

        PrinterData localPrinterData = getLocalPrinterData(intent);
        // The server lookup runs before the enabled check, so a disabled Snapshot can still find
        // and delete an existing registration.
        PrinterData serverPrinterData = getServerPrinterData();

        // When Snapshot is disabled, a failed delete returns early. That leaves the stored printer
        // id and the needs-updating flag as they were, so a later sync tries again.
        if (!SnapshotSettings.isEnabled(getApplicationContext())) {
            if (serverPrinterData != null) {
                // Note that we don't set the status to disabled here since it's
                // irrelevant for deleted items.
                if (!deletePrinter(serverPrinterData.getId())) {
                    return;
                }

                Log.d(TAG, "Successfully deleted printer registration.");
            }

            // The local id is cleared even when no server printer was found.
            SnapshotSettings.clearPrinterId(getApplicationContext());
            clearNeedsUpdatingAndStoreApplicationVersionAndTimestamp();
            return;
        }

        // Register the printer if needed.
        if (serverPrinterData == null) {
            // Registration needs a C2DM tag. Without one, nothing is stored and no jobs are
            // fetched.
            if (!localPrinterData.hasC2dmRegistrationIdTag()) {
                Log.d(TAG, "No C2DM registration ID found. Not registering printer.");
                return;
            }

            serverPrinterData = registerPrinter(localPrinterData);
            if (serverPrinterData == null) {
                Log.e(TAG, "Failed to register printer. Giving up for now.");
                return;
            }

            Log.d(TAG, "Successfully registered mobile device as printer.");
            // The server-assigned id is copied onto the local data so the equality check below can
            // match.
            localPrinterData = localPrinterData.withId(serverPrinterData.getId());
        }

        // Equal data means there is nothing to push. The id is still stored and a job fetch is
        // still started.
        if (localPrinterData.equals(serverPrinterData)) {
            setStateSynchronizedAndFetchPrintJobs(serverPrinterData);
            return;
        }

        // Update the printer if needed.
        localPrinterData = localPrinterData.withId(serverPrinterData.getId());
        // The update uses the server's id, so it targets the existing registration. If the update
        // fails, nothing is stored and the needs-updating flag stays set.
        if (updatePrinter(localPrinterData)) {
            setStateSynchronizedAndFetchPrintJobs(localPrinterData);
        }
    }

    /**
     * Replaces the factory for all instances. It takes effect over the default only if set before
     * onCreate runs, or if reset afterwards.
     */
    public static void setHttpClientFactoryForTest(HttpClientFactory factory) {
        sHttpClientFactory = factory;
    }

    private void setLastUpdatedTimestamp(Context context) {
        // The timestamp is taken in UTC and stored as RFC 3339 text. The false argument keeps the
        // time-of-day part.
        Time now = new Time("UTC");
        now.setToNow();

        SnapshotSettings.setLastUpdatedTimestamp(context, now.format3339(false));
    }

    /**
     * Stores the id, clears the needs-updating flag, and only then asks the archive manager to
     * fetch jobs.
     */
    private void setStateSynchronizedAndFetchPrintJobs(PrinterData printerData) {
        Log.d(TAG, "Synchronization of state with Cloud Print server complete.");
        // Always store off the latest ID we have from the server.
        SnapshotSettings.setPrinterId(getApplicationContext(), printerData.getId());
        clearNeedsUpdatingAndStoreApplicationVersionAndTimestamp();
        startServiceWithWakeLockInternal(
                SnapshotArchiveManager.createFetchPrintJobsIntent(getApplicationContext()));
    }

    /**
     * Each network helper below takes a fresh client from sHttpClientFactory and closes it after
     * the single CloudPrintClient call. They are package-private and not final, so subclasses can
     * replace them.
     */
    boolean controlPrintJob(String jobId, PrintJobStatus status)
            throws CloudPrintAuthenticationException {
        HttpClientWrapper httpClient = sHttpClientFactory.newInstance();
        try {
            return CloudPrintClient.controlJob(
                    getApplicationContext(), httpClient, jobId, status);
        } finally {
            httpClient.close();
        }
    }

    boolean deletePrintJob(String jobId) throws CloudPrintAuthenticationException {
        HttpClientWrapper httpClient = sHttpClientFactory.newInstance();
        try {
            return CloudPrintClient.deleteJob(
                    getApplicationContext(), httpClient, jobId);
        } finally {
            httpClient.close();
        }
    }

    boolean deletePrinter(String printerId) throws CloudPrintAuthenticationException {
        HttpClientWrapper httpClient = sHttpClientFactory.newInstance();
        try {
            return CloudPrintClient.delete(
                    getApplicationContext(), httpClient, printerId);
        } finally {
            httpClient.close();
        }
    }

    Set<PrintJob> fetchPrintJobs() throws CloudPrintAuthenticationException {
        HttpClientWrapper httpClient = sHttpClientFactory.newInstance();
        try {
            return CloudPrintClient.fetchJobs(getApplicationContext(), httpClient);
        } finally {
            httpClient.close();
        }
    }

    PrinterData findPrinter(String printerId) throws CloudPrintAuthenticationException {
        // Send a request to the cloud print server matching the printerId.
        HttpClientWrapper httpClient = sHttpClientFactory.newInstance();
        try {
            return CloudPrintClient.find(
                    getApplicationContext(), httpClient, printerId);
        } finally {
            httpClient.close();
        }
    }

    String generateProxyId() {
        return PrinterDataFactory.getDefaultProxy();
    }

    String getGcmRegistrationId() {
        return c.c(this);
    }

    /**
     * Looks the printer up by the stored id first. If no id is stored or nothing is found, it
     * falls back to listing by proxy id. Returns null when both lookups find nothing.
     */
    public PrinterData getServerPrinterData() throws CloudPrintAuthenticationException {
        PrinterData serverPrinterData = null;

        if (SnapshotSettings.hasPrinterId(getApplicationContext())) {
            serverPrinterData =
                findPrinter(SnapshotSettings.getPrinterId(getApplicationContext()));
            if (serverPrinterData != null) {
                return serverPrinterData;
            }
        }

        // Fallback logic to find the printer via using the proxy ID.
        String proxyId = generateProxyId();
        List<PrinterData> existingPrinters = listPrinters(proxyId);
        if (existingPrinters != null && !existingPrinters.isEmpty()) {
            // More than one match is only logged. The first printer in list order is used.
            if (existingPrinters.size() > 1) {
                Log.w(TAG, "Size of printers for Gservices ID proxy ID = " + proxyId + " too " +
                        "large: " + existingPrinters.size() + ". Taking the first result.");
            }
            serverPrinterData = existingPrinters.iterator().next();
        }
        return serverPrinterData;
    }

    List<PrinterData> listPrinters(String proxyId) throws CloudPrintAuthenticationException {
        HttpClientWrapper httpClient = sHttpClientFactory.newInstance();
        try {
            return CloudPrintClient.list(getApplicationContext(), httpClient, proxyId);
        } finally {
            httpClient.close();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // A factory that is already set, such as one injected for tests, is not replaced.
        if (sHttpClientFactory == null) {
            sHttpClientFactory = new HttpClientFactoryImpl(getApplicationContext());
        }

        // This registration runs on every onCreate of this service.
        UniqueIdentificationGeneratorFactory.registerGenerator(
                "GSERVICES_ANDROID_ID",
                new GservicesAndPackageNameBasedIdentificationGenerator(getApplicationContext()),
                false);
    }

    @Override
    protected void onHandleIntentWithWakeLock(Intent intent) {
        // After an authentication failure, the token is invalidated and the whole intent is
        // handled once more. A second authentication failure is only logged, with no further
        // retry. Other exceptions are not caught here.
        try {
            handleIntent(intent);
        } catch (CloudPrintAuthenticationException e) {
            Log.e(TAG, "CloudPrint authentication failed:", e);

            // The retry happens only if a new token was actually obtained.
            if (AuthTokenHelper.invalidateAndAcquireNewAuthToken(getApplicationContext())) {
                // Retry with a new auth token!
                try {
                    handleIntent(intent);
                } catch (CloudPrintAuthenticationException exception) {
                    Log.e(TAG, "Hit Exception with new auth token: ", exception);
                }
            } else {
                Log.e(TAG, "Failed to get new auth token.");
            }
        }
    }

    PrinterData registerPrinter(PrinterData printerData) throws CloudPrintAuthenticationException {
        HttpClientWrapper httpClient = sHttpClientFactory.newInstance();
        try {
            return CloudPrintClient.register(getApplicationContext(),
                    httpClient, printerData);
        } finally {
            httpClient.close();
        }
    }

    void startServiceWithWakeLockInternal(Intent intent) {
        startServiceWithWakeLock(this, intent);
    }

    boolean updatePrinter(PrinterData printerData) throws CloudPrintAuthenticationException {
        HttpClientWrapper httpClient = sHttpClientFactory.newInstance();
        try {
            return CloudPrintClient
                    .update(getApplicationContext(), httpClient, printerData);
        } finally {
            httpClient.close();
        }
    }
}
