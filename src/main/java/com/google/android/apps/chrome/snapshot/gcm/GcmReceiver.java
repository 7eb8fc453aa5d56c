package com.google.android.apps.chrome.snapshot.gcm;

import android.content.Intent;
import android.util.Log;

import com.google.android.apps.chrome.snapshot.SnapshotArchiveManager;
import com.google.android.apps.chrome.snapshot.SnapshotSettings;
import com.google.android.apps.chrome.snapshot.cloudprint.CloudPrintService;
import com.google.android.apps.chrome.snapshot.cloudprint.PrintJob;
import com.google.android.apps.chrome.snapshot.cloudprint.PrintJobParser;
import com.google.ipc.invalidation.external.client.contrib.MultiplexingGcmListener;

import org.chromium.sync.signin.AccountManagerHelper;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class starts the service {@link CloudPrintService} with an intent in
 * order to update cloud print state with the server or sync the state with the
 * local Android print providers.
 */
public class GcmReceiver
        extends MultiplexingGcmListener.AbstractListener {

    private static final String TAG = GcmReceiver.class.getSimpleName();

    /**
     * Extra keys of cloud print GCM messages. onMessage needs the account and job id and treats
     * job data as optional.
     */
    public static final String CPS_PRINTER_ID_KEY = "printer_id";
    private static final String CPS_ACCOUNT_KEY = "email";
    private static final String CPS_JOB_ID_KEY = "job_id";
    private static final String CPS_JOB_DATA_KEY = "job_data";

    public GcmReceiver() {
        super(TAG);
    }

    /**
     * Parse an optional JSON object in the message payload that contains
     * additional information about the job.
     * @return the {@link PrintJob.JobData} object containing parsed data, or null if
     * no job data is set or the JSON object is malformed.
     */
    private static PrintJob.JobData parsePrintJobJobData(String jobDataString) {
        // Stays null for a null, blank or malformed payload, so a bad payload yields a job without
        // data rather than an exception.
        PrintJob.JobData jobData = null;

        // Because of trim(), a whitespace-only payload counts as missing and never reaches the
        // JSON parser.
        if (jobDataString != null && !jobDataString.trim().isEmpty()) {
            try {
                jobData = PrintJobParser.parsePrintJobJobData(
                        new JSONObject(jobDataString));
            } catch(JSONException e) {
                // jobData already initialized to null.
                Log.e(TAG, "Unable to parse jobdata: " + jobDataString);
            }
        }

        return jobData;
    }

    @Override
    protected void onDeletedMessages(int total) {
        Log.d(TAG, "Got deleted messages notification from GCM frontend");
        // We don't use total; we're just going to sync with the server in order
        // to get an updated list of open and failed print jobs.
        startService(CloudPrintService.createSyncStateWithServerIntent(this));
    }

    @Override
    protected void onMessage(Intent intent) {
        // Messages lacking either extra are dropped without logging.
        if (!intent.hasExtra(CPS_JOB_ID_KEY) || !intent.hasExtra(CPS_ACCOUNT_KEY)) {
            // We expect the server to call us with both job id and account name set.
            return;
        }

        String accountName = intent.getExtras().getString(CPS_ACCOUNT_KEY);
        String jobId = intent.getExtras().getString(CPS_JOB_ID_KEY);
        String jobDataString = intent.getExtras().getString(CPS_JOB_DATA_KEY);
        Log.d(TAG, "Messaging request received for job_id = " + jobId);

        // -1 marks a job that has no Android print provider id yet.
        PrintJob printJob = new PrintJob(jobId, -1L,
                null, null, null, parsePrintJobJobData(jobDataString));

        // The account is built from the name carried in the message itself.
        startService(SnapshotArchiveManager.createPrintJobFromC2DMNotificationIntent(this,
                     AccountManagerHelper.createAccountFromName(accountName), printJob));
    }

    @Override
    public void onRegistered(String cloudPrintRegistrationId) {
        // The flag is set before the sync is started, so the sync that follows sees it.
        Log.v(TAG, "Got successful registration from GCM frontend");
        // The next call to the UpdatePrinter service has to contain all of our printers.
        SnapshotSettings.setNeedsUpdating(this, true);
        // The new registration id is passed along with the sync request.
        startService(CloudPrintService.createSyncStateWithServerWithC2dmRegistrationIdIntent(
                this, cloudPrintRegistrationId));
    }

    @Override
    public void onUnregistered(String cloudPrintRegistrationId) {
        Log.d(TAG, "Got successful unregistration from GCM frontend");
        // The next call to the UpdatePrinter service has to contain all of our printers.
        SnapshotSettings.setNeedsUpdating(this, true);
        // Sync the local android print state with what the server thinks we have available.
        startService(CloudPrintService.createSyncStateWithServerIntent(this));
    }
}
