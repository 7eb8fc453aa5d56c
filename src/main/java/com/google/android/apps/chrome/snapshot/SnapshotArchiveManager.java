/*
 * Runs as an intent service that keeps a content-provider table of snapshot documents in step with
 * Cloud Print jobs and file downloads. Each incoming action goes to one handler, which mostly
 * rewrites rows matched by jobId, downloadId or pageUrlJobId. After every recognised action, the
 * rows whose state still needs work are rescanned and moved on. Snapshot rows go from download
 * pending to downloading, downloaded, opened and finished, while page-URL rows go from ready to
 * deletion pending to finished. Follow-up work is queued as new intents to this service or to
 * CloudPrintService instead of being done inline.
 */
package com.google.android.apps.chrome.snapshot;

import android.accounts.Account;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Time;
import android.util.Log;
import android.util.TimeFormatException;

import com.google.a.a.b;
import com.google.android.apps.chrome.IntentHandler;
import com.google.android.apps.chrome.R;
import com.google.android.apps.chrome.services.GoogleServicesNotificationController;
import com.google.android.apps.chrome.snapshot.cloudprint.AuthTokenHelper;
import com.google.android.apps.chrome.snapshot.cloudprint.CloudPrintService;
import com.google.android.apps.chrome.snapshot.cloudprint.PrintJob;
import com.google.android.apps.chrome.snapshot.cloudprint.PrintJobStatus;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.chromium.base.BuildInfo;
import org.chromium.sync.signin.ChromeSigninController;

/**
 * All work arrives as intents built by the static create...Intent factories below. Because intent
 * redelivery is on, a handler may see the same intent again if the process dies while it runs.
 */
public class SnapshotArchiveManager extends IntentServiceWithWakeLock {

    /**
     * Stored in the storage error map for the "mounted" state in place of a string resource id.
     * Generated resource ids are positive, so -1 can't clash with a real message id.
     */
    private static final int MEDIA_MOUNTED_OK = -1;
    /**
     * Default for getLongExtra in handleDownloadFinished, so an intent with no download id reads
     * as -1 and is dropped with a log line.
     */
    public static final long DOWNLOAD_ID_ERROR = -1;
    /**
     * Compared with the job id of pushed print jobs. A match is only logged as a server ping, and
     * the fetch is scheduled just as for any other job.
     */
    static final String DRY_RUN_JOB = "dry_run_job";
    /**
     * Passed whole, as one comma-separated string, to CloudPrintService.getDownloadRequest. The
     * same two types also fill mSupportedMimeTypes, which decides what openDownloadedFile will
     * open.
     */
    static final String ACCEPTED_MIME_TYPES = "application/pdf, multipart/related";
    protected static final String MIME_TYPE_MHTML = "multipart/related";
    protected static final String MIME_TYPE_PDF = "application/pdf";

    /**
     * Each private action selects one branch in onHandleIntentWithWakeLock and is only ever set by
     * the matching factory method in this class.
     */
    private static final String ACTION_INITIALIZE =
            "com.google.android.apps.chrome.snapshot.ACTION_INITIALIZE";

    private static final String ACTION_SET_ENABLED =
            "com.google.android.apps.chrome.snapshot.ACTION_SET_ENABLED";

    /**
     * Sent by broadcastDocumentState and limited to this package. It carries the EXTRA_SNAPSHOT_*
     * and EXTRA_DOCUMENT_ID values declared below.
     */
    public static final String ACTION_SNAPSHOT_STATE_UPDATE =
            "com.google.android.apps.chrome.snapshot.ACTION_SNAPSHOT_STATE_UPDATE";

    /**
     * In the state broadcast, EXTRA_SNAPSHOT_QUERY is true only when answering ACTION_QUERY_STATE.
     * EXTRA_SNAPSHOT_ERROR_MESSAGE is present only when a download error is being reported.
     */
    public static final String EXTRA_DOCUMENT_ID = "Chrome_DocumentID";
    public static final String EXTRA_SNAPSHOT_ID = "Chrome_SnapshotID";
    public static final String EXTRA_SNAPSHOT_QUERY = "Chrome_Query";
    public static final String EXTRA_SNAPSHOT_VIEWABLE_STATE = "Chrome_SnapshotState";
    public static final String EXTRA_SNAPSHOT_ERROR_MESSAGE = "Chrome_ErrorMessage";
    public static final String EXTRA_SNAPSHOT_URI = "Chrome_SnapshotURI";

    private static final String EXTRA_FORCE_FETCH = "forceFetch";

    /**
     * createFetchPrintJobsIntent writes this same action as a string literal, so the two must be
     * changed together.
     */
    static final String ACTION_FETCH =
            "com.google.android.apps.chrome.snapshot.ACTION_FETCH";

    private static final String ACTION_FETCH_RESULT =
            "com.google.android.apps.chrome.snapshot.ACTION_FETCH_RESULT";

    private static final String EXTRA_PRINT_JOBS = "printJobs";

    private static final String ACTION_C2DM_NOTIFICATION =
            "com.google.android.apps.chrome.snapshot.ACTION_C2DM_NOTIFICATION";

    public static final String EXTRA_PRINT_JOB = "printJob";

    private static final String ACTION_JOB_STATUS_CHANGED =
            "com.google.android.apps.chrome.snapshot.ACTION_JOB_STATUS_CHANGED";

    private static final String ACTION_JOB_DELETED =
            "com.google.android.apps.chrome.snapshot.ACTION_JOB_DELETED";

    private static final String ACTION_EXECUTE_PENDING_WORK =
            "com.google.android.apps.chrome.snapshot.ACTION_EXECUTE_PENDING_WORK";

    /**
     * Holds the string from PrintJobStatus.getStatus(); handlePrintJobStatusChanged turns it back
     * into a status with parsePrintJobStatus.
     */
    private static final String EXTRA_PRINT_JOB_STATUS = "printJobStatus";

    private static final String EXTRA_JOB_ID = "jobId";

    private static final String ACTION_DOWNLOAD_FINISHED =
            "com.google.android.apps.chrome.snapshot.ACTION_DOWNLOAD_FINISHED";

    private static final String ACTION_QUERY_STATE =
            "com.google.android.apps.chrome.snapshot.ACTION_QUERY_STATE";

    private static final String EXTRA_DOWNLOAD_ID = "downloadId";

    public static final String EXTRA_ACCOUNT = "account";

    /**
     * Read from a bundle nested under the PACKAGE_NAME key, not as a top-level extra.
     */
    public static final String EXTRA_ENABLED = "enabled";

    /**
     * 604,800,000 ms fits in an int. In isUpdatedLastWeek it is compared against a long
     * difference, so it is widened there.
     */
    private static final int WEEK_MILLIS = 1000 * 60 * 60 * 24 * 7;

    /**
     * Used only as the key of the bundle extra that set-enabled intents carry.
     */
    private static final String PACKAGE_NAME =
            "com.google.android.apps.chrome.snapshot.SnapshotArchiveManager";

    private static final String TAG = "SnapshotArchiveManager";

    /**
     * The delegates and the token helper are set in onCreate, because the application context
     * exists only once the service is attached.
     */
    private SnapshotDownloadDelegate mDownloadDelegate;
    private SnapshotProviderDelegate mProviderDelegate;
    AuthTokenHelper mAuthTokenHelper;
    /**
     * Lazily built by getProviderDelegateInstance and shared by the public static query helpers.
     * The instance field mProviderDelegate is separate and serves the handlers.
     */
    private static DefaultSnapshotProviderDelegate sProviderDelegate;
    /**
     * Compares the current local rows with a collection of print jobs and yields a map from
     * document to CREATED or UPDATED.
     */
    private final DatabaseChangeCalculator mDatabaseChangeCalculator;
    private final HashSet mSupportedMimeTypes;
    /**
     * Maps Environment storage state strings to either MEDIA_MOUNTED_OK or the resource id of the
     * message explaining why storage can't be used.
     */
    private final Map mExternalStorageErrorMap;

    public SnapshotArchiveManager() {
        // IntentService uses this name for its worker thread, so all handlers run one at a time on
        // that single thread.
        super(TAG);
        // If the process is killed before onHandleIntent returns, the intent is delivered again,
        // so an interrupted update is retried and not lost.
        setIntentRedelivery(true);
        mExternalStorageErrorMap = new HashMap();
        mSupportedMimeTypes = new HashSet();
        mSupportedMimeTypes.add(MIME_TYPE_PDF);
        mSupportedMimeTypes.add(MIME_TYPE_MHTML);
        // The map must be filled here, before any intent is handled, because verifyMediaState
        // treats any state missing from the map as a generic error.
        mDatabaseChangeCalculator = DatabaseChangeCalculatorFactory.getInstance();
        setupExternalStorageErrorMap();
    }

    /**
     * Only an exact PDF mime type gets ".pdf". Anything else, including a null mime type, gets
     * ".mht": "news" becomes "news.mht".
     */
    private static String addFileExtension(String filename, SnapshotDocument document) {
        String filenameWithExtension;
        if (MIME_TYPE_PDF.equals(document.getMimeType())) {
            filenameWithExtension = filename + ".pdf";
        } else {
            String mhtFilename = filename + ".mht";
            filenameWithExtension = mhtFilename;
        }
        return filenameWithExtension;
    }

    private void broadcastDocumentState(SnapshotDocument document, boolean isQuery) {
        broadcastDocumentState(document, isQuery, null);
    }

    /**
     * The viewable state comes from getSnapshotViewableState, so rows in DOWNLOADED,
     * DOWNLOADED_AND_OPENED and FINISHED all show as READY.
     */
    private void broadcastDocumentState(SnapshotDocument document, boolean isQuery,
            String logMessage) {
        SnapshotViewableState viewableState = getSnapshotViewableState(document);
        Intent intent = new Intent(ACTION_SNAPSHOT_STATE_UPDATE);
        intent.putExtra(EXTRA_DOCUMENT_ID, document.getId());
        intent.putExtra(EXTRA_SNAPSHOT_ID, document.getSnapshotId());
        // A row with no local file yet sends a null URI extra and not the string "null".
        String str = document.getLocalUri() == null ? null : document.getLocalUri().toString();
        intent.putExtra(EXTRA_SNAPSHOT_URI, str);
        intent.putExtra(EXTRA_SNAPSHOT_VIEWABLE_STATE, viewableState.toValue());
        intent.putExtra(EXTRA_SNAPSHOT_QUERY, isQuery);
        // Only the browser's own receivers get the states of its documents.
        intent.setPackage(getPackageName());
        if (logMessage != null) {
            intent.putExtra(EXTRA_SNAPSHOT_ERROR_MESSAGE, logMessage);
        }
        // No receiver permission is passed; only the package restriction set above limits who
        // receives the state.
        sendBroadcast(intent, null);
    }

    /**
     * Starts CloudPrintService with a control intent for the document's jobId. The row's own state
     * is not changed here; that waits for a later status-changed intent.
     */
    private void changePrintJobStatus(SnapshotDocument document, PrintJobStatus printJobStatus) {
        startServiceWithWakeLockInternal(
                CloudPrintService.createControlIntent(getApplicationContext(), document.getJobId(),
                        printJobStatus));
    }

    /**
     * Carries the DownloadManager id so that handleDownloadFinished can find the row, which
     * downloadSnapshotJob stored under "downloadId".
     */
    public static Intent createDownloadFinishedIntent(Context context, long downloadId) {
        Intent intent = new Intent(context, SnapshotArchiveManager.class);
        intent.setAction(ACTION_DOWNLOAD_FINISHED);
        intent.putExtra(EXTRA_DOWNLOAD_ID, downloadId);
        return intent;
    }

    static Intent createExecutePendingWorkIntent(Context context) {
        Intent intent = new Intent(context, SnapshotArchiveManager.class);
        intent.setAction(ACTION_EXECUTE_PENDING_WORK);
        return intent;
    }

    public static Intent createFetchPrintJobsIntent(Context context) {
        Intent intent = new Intent(context, SnapshotArchiveManager.class);
        intent.setAction("com.google.android.apps.chrome.snapshot.ACTION_FETCH");
        return intent;
    }

    /**
     * The same initialize action, with EXTRA_FORCE_FETCH set to true.
     */
    public static Intent createInitializeAndFetchPrintJobsIntent(Context context) {
        Intent intent = createInitializeIntent(context);
        intent.putExtra(EXTRA_FORCE_FETCH, true);
        return intent;
    }

    public static Intent createInitializeIntent(Context context) {
        Intent intent = new Intent(context, SnapshotArchiveManager.class);
        intent.setAction(ACTION_INITIALIZE);
        return intent;
    }

    public static Intent createJobDeletedIntent(Context context, String jobId) {
        Intent intent = new Intent(context, SnapshotArchiveManager.class);
        intent.setAction(ACTION_JOB_DELETED);
        intent.putExtra(EXTRA_JOB_ID, jobId);
        return intent;
    }

    /**
     * The set is copied into an ArrayList because intents carry parcelable lists, not sets. A null
     * set gives a null extra, which handlePrintJobFetchResult logs and ignores.
     */
    public static Intent createPrintJobFetchResultIntent(Context context, Set printJobs) {
        Intent intent = new Intent(context, SnapshotArchiveManager.class);
        intent.setAction(ACTION_FETCH_RESULT);
        ArrayList arrayList = printJobs == null ? null : new ArrayList(printJobs);
        intent.putParcelableArrayListExtra(EXTRA_PRINT_JOBS, arrayList);
        return intent;
    }

    public static Intent createPrintJobFromC2DMNotificationIntent(Context context,
            Account account, PrintJob printJob) {
        Intent intent = new Intent(context, SnapshotArchiveManager.class);
        intent.setAction(ACTION_C2DM_NOTIFICATION);
        intent.putExtra(EXTRA_ACCOUNT, account);
        intent.putExtra(EXTRA_PRINT_JOB, printJob);
        return intent;
    }

    /**
     * printJobStatus must not be null, because its status string is read here and not when the
     * intent is handled.
     */
    public static Intent createPrintJobStatusChangedIntent(Context context, String jobId,
            PrintJobStatus printJobStatus) {
        Intent intent = new Intent(context, SnapshotArchiveManager.class);
        intent.setAction(ACTION_JOB_STATUS_CHANGED);
        intent.putExtra(EXTRA_JOB_ID, jobId);
        intent.putExtra(EXTRA_PRINT_JOB_STATUS, printJobStatus.getStatus());
        return intent;
    }

    public static Intent createQueryStateIntent(Context context, String snapshotId) {
        Intent intent = new Intent(context, SnapshotArchiveManager.class);
        intent.setAction(ACTION_QUERY_STATE);
        intent.putExtra(EXTRA_SNAPSHOT_ID, snapshotId);
        return intent;
    }

    /**
     * The flag travels inside a nested bundle under PACKAGE_NAME; handleSetEnabled reads it from
     * there, not from the top-level extras.
     */
    public static Intent createSetEnabledIntent(Context context, boolean isEnabled) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_ENABLED, isEnabled);
        Intent intent = new Intent(context, SnapshotArchiveManager.class);
        intent.setAction(ACTION_SET_ENABLED);
        intent.putExtra(PACKAGE_NAME, bundle);
        return intent;
    }

    /**
     * Joins the trimmed title and the trimmed host with a space and passes the result through
     * SlugGenerator. For example, title " My Page " and host "example.com" give the slug of "My
     * Page example.com" plus the extension. Blank titles and hosts are skipped.
     */
    protected static String createSlugFilename(SnapshotDocument document) {
        String slugSource = null;
        if (document.getTitle() != null && !document.getTitle().trim().isEmpty()) {
            slugSource = document.getTitle().trim();
        }
        if (document.getPageUri() != null && document.getPageUri().getHost() != null &&
                !document.getPageUri().getHost().trim().isEmpty()) {
            String host = document.getPageUri().getHost().trim();
            if (slugSource == null) {
                slugSource = host;
            } else {
                slugSource = slugSource + " " + host;
            }
        }
        // The fallback name is used as it is, without the slug generator, and still gets an
        // extension: a PDF with neither title nor host becomes "ChromeSnapshot.pdf".
        if (slugSource == null) {
            slugSource = "ChromeSnapshot";
        } else {
            slugSource = SlugGenerator.generateSlug(slugSource);
        }
        return addFileExtension(slugSource, document);
    }

    /**
     * The state is put first and the extra values are added after it, so a "state" key inside
     * contentValues replaces the state argument.
     */
    private static ContentValues createSnapshotJobStateContentValues(SnapshotJobState state,
            ContentValues contentValues) {
        ContentValues stateValues = new ContentValues();
        stateValues.put("state", state.toValue());
        if (contentValues != null) {
            stateValues.putAll(contentValues);
        }
        return stateValues;
    }

    /**
     * Asks CloudPrintService to delete the page-URL job. The row stays DELETION_PENDING until
     * handleJobDeleted marks it FINISHED.
     */
    private void deletePageUrlJob(SnapshotDocument document) {
        startServiceWithWakeLockInternal(CloudPrintService
                .createDeleteJobIntent(getApplicationContext(), document.getPageUrlJobId()));
    }

    /**
     * The notification is keyed by the document's database id.
     */
    private static void displayAndroidNotification(SnapshotDocument document, String message) {
        GoogleServicesNotificationController.getInstance().showOneOffNotification(document.getId(),
                message);
    }

    /**
     * Rows without a snapshot id are told through a system notification. Rows with one report the
     * error in the state broadcast, where the message rides in EXTRA_SNAPSHOT_ERROR_MESSAGE.
     */
    private void displayDownloadError(SnapshotDocument document, String message) {
        if (document.getSnapshotId() == null) {
            displayAndroidNotification(document, message);
        } else {
            broadcastDocumentState(document, false, message);
        }
    }

    /**
     * The return value becomes handledUri, and true makes executePendingWorkStoredInDatabase queue
     * another pass. A null request or a storage error marks the row UNABLE_TO_DOWNLOAD and returns
     * true, so the next pass reports the error. A queued download returns false, because the row
     * then waits for the download-finished intent.
     */
    private boolean downloadSnapshotJob(SnapshotDocument document) {
        boolean jobStarted = false;
        DownloadManagerRequestData downloadRequest =
                CloudPrintService.getDownloadRequest(getApplicationContext(),
                        document.getDownloadUri(), ACCEPTED_MIME_TYPES);
        if (downloadRequest == null) {
            Log.e(TAG, "Unable to get download request. Not starting download for " + document);
            updateDatabaseWithNewSnapshotJobState(document,
                    SnapshotJobState.UNABLE_TO_DOWNLOAD, null);
            jobStarted = true;
        } else {
            Log.v(TAG, "Starting to download document: " + document);
            // Title and description are set before the destination, and setupDownloadEnvironment
            // may still throw after this; in that case the request is never enqueued.
            updateDownloadRequestFromDocument(downloadRequest, document);
            try {
                // Checks storage and creates the folder before enqueueing, so no download is
                // handed to DownloadManager when external storage can't be written.
                setupDownloadEnvironment(downloadRequest, document);
                long downloadId = mDownloadDelegate.enqueue(downloadRequest);
                ContentValues contentValues = new ContentValues();
                // Saving the download id on the row is what lets every later download-finished
                // update match it, since those updates select by downloadId.
                contentValues.put("downloadId", Long.valueOf(downloadId));
                updateDatabaseWithNewSnapshotJobState(document,
                        SnapshotJobState.DOWNLOADING, contentValues);
            } catch (ExternalStorageException e) {
                Log.e(TAG, "External storage unavailable, so not starting download for " +
                        document + ". Error: " + e.getMessage());
                // Storage errors are shown at once, unlike the null-request case, which only
                // changes the state.
                updateDatabaseWithNewSnapshotJobState(document,
                        SnapshotJobState.UNABLE_TO_DOWNLOAD, null);
                displayDownloadError(document, getDownloadedErrorMessage(e.getResourceId()));
                return true;
            }
        }
        return jobStarted;
    }

    /**
     * Runs two independent switches, one on the snapshot state and one on the page-URL state. A
     * true result means another pass is needed to carry the row's new state forward.
     */
    private boolean executePendingWorkForDocument(SnapshotDocument document) {
        boolean handledUri = false;
        SnapshotJobState state = document.getState();
        if (state != null) {
            switch (state) {
                case DOWNLOAD_PENDING:
                    handledUri = downloadSnapshotJob(document);
                    break;
                // Nothing to do here; the row moves on only when ACTION_DOWNLOAD_FINISHED arrives
                // for its download id.
                case DOWNLOADING:
                    break;
                // The row stays UNABLE_TO_DOWNLOAD, so each pass repeats the broadcast and the
                // ERROR request until a status-changed intent moves it to ERROR, which the action
                // query no longer selects.
                case UNABLE_TO_DOWNLOAD:
                    broadcastDocumentState(document, false);
                    handledUri = false;
                    changePrintJobStatus(document, PrintJobStatus.ERROR);
                    break;
                // openDownloadedFile sets DOWNLOADED_AND_OPENED for supported types. Returning
                // true queues the pass that reports DONE for that state.
                case DOWNLOADED:
                    broadcastDocumentState(document, false);
                    openDownloadedFile(document);
                    handledUri = true;
                    break;
                // As with errors, the row stays here and DONE is sent again on each pass until a
                // status-changed DONE intent sets FINISHED.
                case DOWNLOADED_AND_OPENED:
                    changePrintJobStatus(document, PrintJobStatus.DONE);
                    break;
                // ERROR and FINISHED need no work, and the action query never selects them.
                default:
                    break;
            }
        }
        // Page-URL states other than READY and DELETION_PENDING match no case and change nothing.
        PageUrlJobState pageUrlJobState = document.getPageUrlState();
        if (pageUrlJobState != null) {
            switch (pageUrlJobState) {
                case READY:
                    // This replaces whatever the snapshot switch returned for the same row.
                    handledUri = handleReadyPageUrlJob(document);
                    break;
                case DELETION_PENDING:
                    deletePageUrlJob(document);
                    broadcastDocumentState(document, false);
                    break;
            }
        }
        return handledUri;
    }

    /**
     * Uses the non-short-circuit | operator, so every selected document is processed even after
     * one has already returned true.
     */
    private void executePendingWorkStoredInDatabase() {
        boolean cloudPrintServiceRespondedWithNewUri = false;
        for (SnapshotDocument document :
                (Set<SnapshotDocument>) getAllDocumentsInStatesRequiringAction()) {
            Log.v(TAG, "Handling actions for " + document);
            cloudPrintServiceRespondedWithNewUri =
                    cloudPrintServiceRespondedWithNewUri | executePendingWorkForDocument(document);
        }
        // Another pass is queued as a fresh intent instead of looping here. The rows are then read
        // again with their new states, under a new wake lock.
        if (cloudPrintServiceRespondedWithNewUri) {
            startExecutePendingWorkIntent();
        }
    }

    /**
     * Builds a log string shaped like "{key = value entries} for {where : [args]}". For example, a
     * state update matched by jobId reads "{state = ...} for {jobId=?  : [id]}".
     */
    private static String generateContentValuesLog(ContentValues contentValues, String where,
            String[] whereArgs) {
        StringBuilder stringBuilder = new StringBuilder()
                .append("{");
        List list = new LinkedList();
        for (String key : contentValues.keySet()) {
            list.add(key + " = " + contentValues.get(key));
        }
        return stringBuilder
                .append(b.a(", ").a(list))
                .append("} for {")
                .append(where)
                .append(" : ")
                .append(Arrays.toString(whereArgs))
                .append("}")
                .toString();
    }

    /**
     * The six selected states must match the cases handled in executePendingWorkForDocument. A
     * state missing from this query is never processed, whatever the switches do with it.
     */
    private Set getAllDocumentsInStatesRequiringAction() {
        return mProviderDelegate.query(
                SnapshotProvider.getSnapshotsUri(getApplicationContext()),
                SnapshotProvider.FULL_PROJECTION,
                "state=? OR state=? OR state=? OR state=? OR pageUrlState=? OR pageUrlState=? ",
                new String[] {
                        SnapshotJobState.DOWNLOAD_PENDING.toValue(),
                        SnapshotJobState.UNABLE_TO_DOWNLOAD.toValue(),
                        SnapshotJobState.DOWNLOADED.toValue(),
                        SnapshotJobState.DOWNLOADED_AND_OPENED.toValue(),
                        PageUrlJobState.READY.toValue(),
                        PageUrlJobState.DELETION_PENDING.toValue()
                }, null);
    }

    /**
     * Returns every row, through the shared static delegate, not a service instance's delegate.
     */
    public static Set getCurrentLocalDocuments(Context context) {
        SnapshotProviderDelegate providerDelegateInstance = getProviderDelegateInstance(context);
        return getCurrentLocalDocuments(context, providerDelegateInstance);
    }

    private static Set getCurrentLocalDocuments(
            Context context, SnapshotProviderDelegate snapshotProvider) {
        return snapshotProvider.query(SnapshotProvider.getSnapshotsUri(context),
                SnapshotProvider.FULL_PROJECTION, null, null, null);
    }

    public static Set getDocumentsWithJobId(Context context, String jobId) {
        return getProviderDelegateInstance(context).query(
                SnapshotProvider.getSnapshotsUri(context),
                SnapshotProvider.FULL_PROJECTION, "jobId=? ", new String[] {jobId}, null);
    }

    private static Set getDocumentsWithSnapshotId(
            Context context, SnapshotProviderDelegate providerDelegate, String snapshotId) {
        return providerDelegate.query(SnapshotProvider.getSnapshotsUri(context),
                SnapshotProvider.FULL_PROJECTION, "snapshotId=? ", new String[] {snapshotId}, null);
    }

    public static Set getDocumentsWithSnapshotId(Context context, String snapshotId) {
        return getDocumentsWithSnapshotId(
                context, getProviderDelegateInstance(context), snapshotId);
    }

    /**
     * Joins the generic "cannot be downloaded" string and the specific reason with a single space.
     */
    private String getDownloadedErrorMessage(int resourceId) {
        return getString(R.string.snapshot_cannot_be_downloaded) + " "
                + getString(resourceId);
    }

    /**
     * Same form as the download message, but using the "cannot be opened" lead-in.
     */
    private String getOpenedErrorMessage(int resourceId) {
        return getString(R.string.snapshot_cannot_be_opened) + " "
                + getString(resourceId);
    }

    /**
     * Built on first use from the application context of whichever caller comes first, then reused
     * by all later callers.
     */
    private static SnapshotProviderDelegate getProviderDelegateInstance(Context context) {
        if (sProviderDelegate == null) {
            sProviderDelegate = new DefaultSnapshotProviderDelegate(
                    context.getApplicationContext());
        }
        return sProviderDelegate;
    }

    /**
     * A null job state counts as DOWNLOADING. A state that no case lists keeps UNKNOWN. For
     * example, FINISHED maps to READY and UNABLE_TO_DOWNLOAD maps to ERROR.
     */
    public static SnapshotViewableState getSnapshotViewableState(SnapshotDocument document) {
        SnapshotViewableState viewableState = SnapshotViewableState.UNKNOWN;
        SnapshotJobState jobState = document.getState();
        if (jobState == null) {
            viewableState = SnapshotViewableState.DOWNLOADING;
        } else {
            switch (jobState) {
                case DOWNLOAD_PENDING:
                case DOWNLOADING:
                    viewableState = SnapshotViewableState.DOWNLOADING;
                    break;
                case UNABLE_TO_DOWNLOAD:
                case ERROR:
                    viewableState = SnapshotViewableState.ERROR;
                    break;
                case DOWNLOADED:
                case DOWNLOADED_AND_OPENED:
                case FINISHED:
                    viewableState = SnapshotViewableState.READY;
                    break;
            }
        }
        return viewableState;
    }

    /**
     * Matches the DownloadManager status code to the label logged beside it. Only code 8 counts as
     * success; every other path marks the row UNABLE_TO_DOWNLOAD by its download id.
     */
    private void handleDownloadFinished(Intent intent) {
        long downloadId = intent.getLongExtra(EXTRA_DOWNLOAD_ID, DOWNLOAD_ID_ERROR);
        if (downloadId == DOWNLOAD_ID_ERROR) {
            Log.e(TAG, "Could not find download id from download finished intent");
            return;
        }
        DownloadInfo info = mDownloadDelegate.queryByDownloadId(downloadId);
        // If DownloadManager has no record of the id, the row is still moved to the error state,
        // so it doesn't sit in DOWNLOADING forever.
        if (info == null) {
            Log.e(TAG, "Failed to download file with downloadId = " +
                    downloadId + ". Reason: Failed to query DownloadManager");
            updateDatabaseWithNewSnapshotJobState(downloadId,
                    SnapshotJobState.UNABLE_TO_DOWNLOAD, null);
            return;
        }
        // Pending, running and paused are all treated as failures, because this intent is meant to
        // arrive only after the download has ended.
        switch (info.getStatus()) {
            case 1:
                handleNonFinishedDownload(info, "STATUS_PENDING");
                return;
            case 2:
                handleNonFinishedDownload(info, "STATUS_RUNNING");
                return;
            case 4:
                handleNonFinishedDownload(info, "STATUS_PAUSED");
                return;
            case 8:
                handleSuccessfulDownload(info);
                return;
            case 16:
                handleFailedDownload(info);
                return;
            default:
                handleUnknownDownloadStatus(info);
                return;
        }
    }

    private void handleFailedDownload(DownloadInfo info) {
        Log.e(TAG, "Failed to download file with downloadId = " +
                info.getDownloadId() + ". Reason: " + info.getReason() + ". placing job in " +
                "error state.");
        updateDatabaseWithNewSnapshotJobState(
                info.getDownloadId(), SnapshotJobState.UNABLE_TO_DOWNLOAD, null);
    }

    /**
     * When snapshots are disabled, nothing is fetched, but the dispatcher still runs the
     * pending-work pass afterwards.
     */
    private void handleFetchPrintJobs() {
        if (SnapshotSettings.isEnabled(getApplicationContext())) {
            startServiceWithWakeLockInternal(
                    CloudPrintService.createFetchIntent(getApplicationContext()));
        }
    }

    /**
     * Migrates settings and stamps the protocol version before anything else, even when no user is
     * signed in. Registration is refreshed only when a signed-in account exists and
     * acquireAuthToken, given the initialize intent, returns true.
     */
    private void handleInitialization(Intent intent) {
        migrateToVersion2IfNeeded();
        updateProtocolVersionFieldIfNeeded();
        Account account = ChromeSigninController.get(getApplicationContext()).getSignedInUser();
        if (account != null &&
                mAuthTokenHelper.acquireAuthToken(
                        account, createInitializeIntent(getApplicationContext()))) {
            // Marks the registration stale when the last update is a week or more old, the
            // timestamp is missing, or the app version changed. For example, a last update eight
            // days ago sets the flag.
            if (!isUpdatedLastWeek() || !isStoredApplicationVersionUpToDate()) {
                SnapshotSettings.setNeedsUpdating(getApplicationContext(), true);
            }
            boolean isEnabled = SnapshotSettings.isEnabled(getApplicationContext());
            // The flag may also already be set by migrateToVersion2IfNeeded or handleSetEnabled,
            // so this check runs even when the test above passed.
            if (SnapshotSettings.needsUpdating(getApplicationContext())) {
                refreshCloudPrintRegistrationState(isEnabled);
            }
        }
    }

    /**
     * The deleted job's id is matched against pageUrlJobId, not jobId, so only page-URL rows are
     * finished by this.
     */
    private void handleJobDeleted(Intent intent) {
        updateDatabaseWithNewPageUrlJobState(intent.getStringExtra(EXTRA_JOB_ID),
                PageUrlJobState.FINISHED, null);
    }

    private void handleNonFinishedDownload(DownloadInfo info, String status) {
        Log.e(TAG, "Got event for download finished for downloadId = " +
                info.getDownloadId() + ", but status is currently: " + status +
                ". Assuming an error occurred.");
        updateDatabaseWithNewSnapshotJobState(info.getDownloadId(),
                SnapshotJobState.UNABLE_TO_DOWNLOAD, null);
    }

    /**
     * A missing list is logged and dropped, but the dispatcher's pending-work pass still runs
     * afterwards.
     */
    private void handlePrintJobFetchResult(Intent intent) {
        ArrayList printJobs = intent.getParcelableArrayListExtra(EXTRA_PRINT_JOBS);
        if (printJobs == null) {
            Log.e(TAG, "Failed find printJobs in update intent");
            return;
        }
        updateLocalDatabaseBasedOnPrintJobs(printJobs);
    }

    /**
     * A single pushed job goes through the same change calculation as a full fetch, and then a
     * full fetch is usually scheduled as well.
     */
    private void handlePrintJobFromC2DMNotification(Intent intent) {
        migrateToVersion2IfNeeded();
        PrintJob printJob = (PrintJob) intent.getParcelableExtra(EXTRA_PRINT_JOB);
        HashSet printJobs = new HashSet();
        printJobs.add(printJob);
        updateLocalDatabaseBasedOnPrintJobs(printJobs);
        schedulePrintJobsFetchIfNeeded(printJob);
    }

    /**
     * An unreadable status is treated as DONE, which marks the job's rows FINISHED. Statuses other
     * than ERROR and DONE are only logged and leave the rows unchanged.
     */
    private void handlePrintJobStatusChanged(Intent intent) {
        String jobId = intent.getStringExtra(EXTRA_JOB_ID);
        String printJobStatus = intent.getStringExtra(EXTRA_PRINT_JOB_STATUS);
        PrintJobStatus status = PrintJobStatus.parsePrintJobStatus(printJobStatus);
        if (status == null) {
            Log.e(TAG, "Unable to parse print job status from " + printJobStatus +
                    ", assuming DONE");
            status = PrintJobStatus.DONE;
        }
        switch (status) {
            case ERROR:
                updateDatabaseWithNewSnapshotJobState(jobId, SnapshotJobState.ERROR, null);
                return;
            case DONE:
                updateDatabaseWithNewSnapshotJobState(jobId, SnapshotJobState.FINISHED, null);
                return;
            default:
                Log.e(TAG, "Do not know what do with with print job status = " +
                        status + " for jobid = " + jobId);
                return;
        }
    }

    /**
     * Each match is broadcast with isQuery set to true. When nothing matches, no broadcast goes
     * out at all, so callers get no reply for unknown ids.
     */
    private void handleQueryState(Intent intent) {
        String snapshotId = intent.getStringExtra(EXTRA_SNAPSHOT_ID);
        Set<SnapshotDocument> foundSnapshots =
                getDocumentsWithSnapshotId(getApplicationContext(), mProviderDelegate, snapshotId);
        if (foundSnapshots.isEmpty()) {
            Log.d(TAG, "Document with SnapshotID = " + snapshotId + " not found");
            return;
        }
        if (foundSnapshots.size() > 1) {
            Log.d(TAG, "Found " + foundSnapshots.size() + " documents " +
                    "with SnapshotID = " + snapshotId);
        }
        for (SnapshotDocument document : foundSnapshots) {
            broadcastDocumentState(document, true);
        }
    }

    /**
     * Marks the row DELETION_PENDING before opening the URL, so a failed launch doesn't reopen it
     * on every pass. It returns true only when exactly one row changed, and that queued pass then
     * deletes the job. For example, 0 updated rows give false and no extra pass.
     */
    private boolean handleReadyPageUrlJob(SnapshotDocument document) {
        boolean handledUri = true;
        Intent intent = new Intent("android.intent.action.VIEW", document.getPageUri());
        intent.putExtra("create_new_tab", true);
        intent.setFlags(268435456);
        String snapshotId = document.getSnapshotId();
        Log.d(TAG, "Opening URL " + document.getPageUri() + " for snapshot id " + snapshotId);
        // The snapshot id is added only when present; printed page-URL jobs open without it.
        if (!(snapshotId == null)) {
            intent.putExtra(EXTRA_SNAPSHOT_ID, snapshotId);
        }
        int updated = updateDatabaseWithNewPageUrlJobState(document,
                PageUrlJobState.DELETION_PENDING, null);
        try {
            IntentHandler.startActivityForTrustedIntent(intent, getApplicationContext());
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "Unable to launch activity for uri: " + document.getPageUri());
        }
        if (updated != 1) {
            handledUri = false;
        }
        return handledUri;
    }

    /**
     * The intent must carry the bundle built by createSetEnabledIntent; with no bundle, reading
     * the flag throws. The setting, protocol version and needs-updating flag are written before
     * initialization is queued, so that run always refreshes registration.
     */
    private void handleSetEnabled(Intent intent) {
        boolean isEnabled = intent.getBundleExtra(PACKAGE_NAME).getBoolean(EXTRA_ENABLED);
        SnapshotSettings.setEnabled(getApplicationContext(), isEnabled);
        SnapshotSettings.setVersion(getApplicationContext(), 3L);
        SnapshotSettings.setNeedsUpdating(getApplicationContext(), true);
        // When disabling, the pending token request for the initialize intent is stopped, so it
        // won't keep trying to obtain a token.
        if (!isEnabled) {
            mAuthTokenHelper.stopAcquiringAuthToken(createInitializeIntent(getApplicationContext()));
        }
        startServiceWithWakeLockInternal(createInitializeIntent(getApplicationContext()));
    }

    /**
     * The local URI may be null and is stored as null. openDownloadedFile asks DownloadManager
     * again later. A reported media type replaces the stored mime type, which decides whether and
     * how the file is opened.
     */
    private void handleSuccessfulDownload(DownloadInfo info) {
        Log.v(TAG, "Successfully downloaded file with downloadId = " +
                info.getDownloadId());
        Uri localUri = mDownloadDelegate.getUriForDownloadedFile(info.getDownloadId());
        ContentValues contentValues = new ContentValues();
        contentValues.put("localUri",
                localUri == null ? null : localUri.toString());
        if (info.getMediaType() == null) {
            Log.e(TAG, "Unable to get media type from successful download.");
        } else {
            Log.v(TAG, "Updating DB with downloaded media type = " + info.getMediaType());
            contentValues.put("mimeType", info.getMediaType());
        }
        updateDatabaseWithNewSnapshotJobState(info.getDownloadId(),
                SnapshotJobState.DOWNLOADED, contentValues);
    }

    private void handleUnknownDownloadStatus(DownloadInfo info) {
        Log.e(TAG, "Got event for download finished for downloadId = " +
                info.getDownloadId() + ", but status is unknown: " +
                info.getStatus() + ". Assuming an error occurred.");
        updateDatabaseWithNewSnapshotJobState(info.getDownloadId(),
                SnapshotJobState.UNABLE_TO_DOWNLOAD, null);
    }

    /**
     * A printed document is one with a jobId but no snapshotId.
     */
    private static boolean isPrintedDocument(SnapshotDocument document) {
        return document.getSnapshotId() == null && document.getJobId() != null;
    }

    /**
     * Writable use accepts only "mounted". Read-only use also accepts "mounted_ro". For example,
     * "shared" maps to its own message id, fails both checks, and that id becomes the error
     * message.
     */
    private boolean isValidMediaState(boolean writable, String state, int errorResourceId) {
        boolean isValidState = true;
        if (writable) {
            isValidState = MEDIA_MOUNTED_OK == errorResourceId;
        } else {
            if (!(MEDIA_MOUNTED_OK == errorResourceId || "mounted_ro".equals(state))) {
                isValidState = false;
            }
        }
        return isValidState;
    }

    /**
     * Only counts created and updated entries for one debug line; any other value is logged as
     * unknown and not counted.
     */
    private static void logChanges(Map changes) {
        int updated = 0;
        int created = 0;
        Iterator it = changes.values().iterator();
        while (it.hasNext()) {
            SnapshotState state = (SnapshotState) it.next();
            switch (state) {
                case CREATED:
                    created++;
                    break;
                case UPDATED:
                    updated++;
                    break;
                default:
                    Log.e(TAG, "Unknown SnapshotState: " + state);
                    break;
            }
        }
        Log.d(TAG, "Updating database with changes: created = " + created +
                ", updated = " + updated);
    }

    /**
     * The folder is the public Downloads directory plus the configured sub path. It is created
     * with any missing parents, and failure raises a storage error carrying the folder message id.
     */
    private void makeSurePathIsCreated() throws ExternalStorageException {
        File directory = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) +
                        File.separator +
                        getString(R.string.snapshot_external_public_directory_sub_path));
        if (!directory.exists()) {
            Log.d(TAG, "Trying to create folder for downloads: " + directory);
            if (!directory.mkdirs()) {
                throw new ExternalStorageException("Unable to create folder for offline copies: " +
                        directory, R.string.snapshot_external_storage_unable_to_create_folder);
            }
        }
    }

    /**
     * Any migration marks registration as stale, so the next initialization with a token syncs
     * with the server.
     */
    private void migrateToVersion2IfNeeded() {
        if (SnapshotSettingsMigrator.needsMigration(getApplicationContext())) {
            new SnapshotSettingsMigrator(getApplicationContext()).migrate();
            SnapshotSettings.setNeedsUpdating(getApplicationContext(), true);
        }
    }

    /**
     * The row is marked DOWNLOADED_AND_OPENED before any other check. So even when the URI can't
     * be found or storage is unreadable, the file isn't retried, and the next pass reports DONE.
     * Unsupported types go to UNABLE_TO_DOWNLOAD instead.
     */
    private void openDownloadedFile(SnapshotDocument document) {
        if (mSupportedMimeTypes.contains(document.getMimeType())) {
            updateDatabaseWithNewSnapshotJobState(document,
                    SnapshotJobState.DOWNLOADED_AND_OPENED, null);

            SnapshotDocument relevantDocument = document;
            // A missing local URI is fetched again from DownloadManager and saved on the row by
            // downloadId. The in-memory document is rebuilt with that URI for the launch below.
            if (document.getLocalUri() == null) {
                Log.w(TAG, "Unable to find local URI for downloaded file. " +
                        "Trying to fetch URI again from DownloadManager");
                Uri uri = mDownloadDelegate.getUriForDownloadedFile(document.getDownloadId());
                if (uri == null) {
                    Log.w(TAG, "Unable to find local URI for downloaded file. Giving up.");
                    return;
                } else {
                    relevantDocument = document.builder().withLocalUri(uri).build();
                    ContentValues cv = new ContentValues();
                    cv.put("localUri", uri.toString());
                    updateDatabase(cv, "downloadId=?",
                            new String[] {String.valueOf(relevantDocument.getDownloadId())});
                }
            }
            // Only non-MHTML files, which among the supported types means PDF, are launched from
            // here. MHTML rows are only marked as opened.
            if (!MIME_TYPE_MHTML.equals(relevantDocument.getMimeType())) {
                try {
                    // Reading the file needs only read access, so "mounted_ro" is accepted here.
                    verifyMediaState(false);
                } catch (ExternalStorageException e) {
                    displayAndroidNotification(document, getOpenedErrorMessage(e.getResourceId()));
                    return;
                }
                openDownloadedFileAsNewTaskActivity(relevantDocument, getApplicationContext());
            }
        } else {
            Log.e(TAG, "Not opening document of non supported mime type (" +
                    document.getMimeType() + "). Setting to error state.");
            updateDatabaseWithNewSnapshotJobState(document,
                    SnapshotJobState.UNABLE_TO_DOWNLOAD, null);
        }
    }

    /**
     * The extra flag is set only for printed documents. If no activity can handle the type, a
     * notification naming the mime type is shown and nothing is thrown.
     */
    public static void openDownloadedFileAsNewTaskActivity(
            SnapshotDocument document, Context context) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.putExtra("create_new_tab", true);
        intent.setDataAndType(document.getLocalUri(), document.getMimeType());
        if (isPrintedDocument(document)) {
            intent.setFlags(268435456);
        }
        try {
            IntentHandler.startActivityForTrustedIntent(intent, context);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "Unable to open activity for document { mime_type = " +
                    document.getMimeType()  + ", uri = " + document.getLocalUri() + "}");
            displayAndroidNotification(
                    document,
                    String.format(context.getString(R.string.snapshot_error_opening_mime_type),
                                  document.getMimeType()));
        }
    }

    /**
     * Jobs whose data type is "url_with_delayed_snapshot" (compared case-insensitively) don't
     * trigger a fetch. Every other pushed job, the dry-run ping included, queues a full fetch.
     */
    private void schedulePrintJobsFetchIfNeeded(PrintJob printJob) {
        if (printJob.hasJobData() &&
                "url_with_delayed_snapshot".equalsIgnoreCase(printJob.getJobData().getType())) {
            return;
        }
        if (DRY_RUN_JOB.equals(printJob.getJobId())) {
            Log.i(TAG, "Got ping from Cloud Print servers. Scheduling fetch request.");
        }
        startServiceWithWakeLockInternal(createFetchPrintJobsIntent(getApplicationContext()));
    }

    /**
     * The order matters: storage must be writable before the folder is created, and the folder
     * must exist before the destination is set. The file lands in Downloads/<sub path>/<slug>.pdf
     * or .mht.
     */
    private void setupDownloadEnvironment(DownloadManagerRequestData downloadRequest,
            SnapshotDocument snapshotDocument) throws ExternalStorageException {
        verifyMediaState(true);
        makeSurePathIsCreated();
        downloadRequest.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                getString(R.string.snapshot_external_public_directory_sub_path) +
                        File.separator + createSlugFilename(snapshotDocument));
        downloadRequest.allowScanningByMediaScanner();
    }

    /**
     * States absent from this map, and "mounted_ro" when writing, make verifyMediaState throw,
     * using the message id given here or the generic one.
     */
    private void setupExternalStorageErrorMap() {
        mExternalStorageErrorMap.put("mounted", Integer.valueOf(MEDIA_MOUNTED_OK));
        mExternalStorageErrorMap.put("mounted_ro",
                Integer.valueOf(R.string.snapshot_external_storage_read_only));
        mExternalStorageErrorMap.put("bad_removal",
                Integer.valueOf(R.string.snapshot_external_storage_bad_removal));
        mExternalStorageErrorMap.put("checking",
                Integer.valueOf(R.string.snapshot_external_storage_checking));
        mExternalStorageErrorMap.put("nofs",
                Integer.valueOf(R.string.snapshot_external_storage_nofs));
        mExternalStorageErrorMap.put("removed",
                Integer.valueOf(R.string.snapshot_external_storage_removed));
        mExternalStorageErrorMap.put("shared",
                Integer.valueOf(R.string.snapshot_external_storage_shared));
        mExternalStorageErrorMap.put("unmountable",
                Integer.valueOf(R.string.snapshot_external_storage_unmountable));
        mExternalStorageErrorMap.put("unmounted",
                Integer.valueOf(R.string.snapshot_external_storage_unmounted));
    }

    private void startExecutePendingWorkIntent() {
        startServiceWithWakeLockInternal(createExecutePendingWorkIntent(getApplicationContext()));
    }

    /**
     * Returns the number of rows changed. Exactly one is logged as success, while zero or several
     * are logged as an error but still returned. Among the handlers, only handleReadyPageUrlJob
     * checks the count.
     */
    private int updateDatabase(ContentValues cv, String where, String[] whereArgs) {
        int changedRows = mProviderDelegate.update(
                SnapshotProvider.getSnapshotsUri(getApplicationContext()),
                cv, where, whereArgs);
        if (changedRows == 1) {
            Log.d(TAG, "Set " + generateContentValuesLog(cv, where, whereArgs));
        } else {
            Log.e(TAG, "Error setting " + generateContentValuesLog(cv, where, whereArgs) +
                    ": Changed rows = " + changedRows);
        }
        return changedRows;
    }

    /**
     * CREATED entries are inserted and the new row id is written back into the document. UPDATED
     * entries rewrite the row addressed by the document's id. Rows are never deleted here.
     */
    private void updateDatabaseWithChanges(Map changes) {
        for (Map.Entry<SnapshotDocument, SnapshotState> entry : (Set<Map.Entry>) changes.entrySet()) {
            SnapshotDocument document = entry.getKey();
            SnapshotState state = entry.getValue();
            Uri uri = ContentUris.withAppendedId(
                    SnapshotProvider.getSnapshotsIdBaseUri(getApplicationContext()),
                    document.getId());
            ContentValues contentValues = SnapshotProvider.createContentValues(document);
            switch (state) {
                case CREATED:
                    Log.v(TAG, "Got created document: " + document);
                    Uri insertedUri = mProviderDelegate.insert(
                            SnapshotProvider.getSnapshotsUri(getApplicationContext()),
                            contentValues);
                    // The new id is parsed from the URI the insert returned.
                    document.setId(SnapshotProvider.getDatabaseId(insertedUri));
                    break;
                case UPDATED:
                    Log.v(TAG, "Got updated document: " + document);
                    mProviderDelegate.update(uri, contentValues, null, null);
                    break;
                default:
                    break;
            }
        }
    }

    private int updateDatabaseWithNewPageUrlJobState(SnapshotDocument document,
            PageUrlJobState state, ContentValues contentValues) {
        return updateDatabaseWithNewPageUrlJobState(document.getPageUrlJobId(), state,
                contentValues);
    }

    /**
     * Extra values are added after pageUrlState, so a "pageUrlState" key in uriData replaces the
     * state argument.
     */
    private int updateDatabaseWithNewPageUrlJobState(
            String pageUrlJobId, PageUrlJobState state, ContentValues uriData) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("pageUrlState", state.toValue());
        if (uriData != null) {
            contentValues.putAll(uriData);
        }
        return updateDatabase(contentValues, "pageUrlJobId=?", new String[] {pageUrlJobId});
    }

    /**
     * Matches rows by download id, the only key DownloadManager callbacks can provide.
     */
    private int updateDatabaseWithNewSnapshotJobState(
            long downloadId, SnapshotJobState state, ContentValues contentValues) {
        return updateDatabase(createSnapshotJobStateContentValues(state, contentValues),
                "downloadId=?", new String[] {String.valueOf(downloadId)});
    }

    /**
     * Matches by the document's jobId, not its row id, so every row sharing that job id changes
     * together.
     */
    private int updateDatabaseWithNewSnapshotJobState(
            SnapshotDocument document, SnapshotJobState state, ContentValues contentValues) {
        return updateDatabaseWithNewSnapshotJobState(document.getJobId(), state, contentValues);
    }

    private int updateDatabaseWithNewSnapshotJobState(
            String jobId, SnapshotJobState state, ContentValues contentValues) {
        return updateDatabase(createSnapshotJobStateContentValues(state, contentValues),
                "jobId=?", new String[] {jobId});
    }

    /**
     * A null document leaves the request as it is. A missing title falls back to the default
     * string, and the description is the print one only for PDFs.
     */
    private void updateDownloadRequestFromDocument(DownloadManagerRequestData downloadRequest,
            SnapshotDocument snapshotDocument) {
        if (snapshotDocument != null) {
            String title = snapshotDocument.getTitle();
            if (title == null) {
                downloadRequest.setTitle(getString(R.string.snapshot_download_default_title));
            } else {
                downloadRequest.setTitle(title);
            }
            if (MIME_TYPE_PDF.equals(snapshotDocument.getMimeType())) {
                downloadRequest
                        .setDescription(getString(R.string.snapshot_download_description_print));
            } else {
                downloadRequest
                        .setDescription(getString(R.string.snapshot_download_description_default));
            }
        }
    }

    /**
     * Compares all current rows with the given jobs and applies the result. An empty change map is
     * applied too, which does nothing.
     */
    private void updateLocalDatabaseBasedOnPrintJobs(Collection printJobs) {
        Map changes = mDatabaseChangeCalculator.calculateChanges(
                getCurrentLocalDocuments(
                        getApplicationContext(), mProviderDelegate), printJobs);
        if (!changes.isEmpty()) {
            logChanges(changes);
        }
        updateDatabaseWithChanges(changes);
    }

    private void updateProtocolVersionFieldIfNeeded() {
        // Also written by handleSetEnabled, so both places must agree on the protocol version.
        if (SnapshotSettings.getVersion(getApplicationContext()) != 3L) {
            SnapshotSettings.setVersion(getApplicationContext(), 3L);
        }
    }

    /**
     * An unknown state string raises the generic storage error. A known but unusable state raises
     * its own message id. For example, "removed" gives the removed-storage message.
     */
    private void verifyMediaState(boolean writable) throws ExternalStorageUnavailableException {
        String mediaState = Environment.getExternalStorageState();
        if (!mExternalStorageErrorMap.containsKey(mediaState)) {
            throw new ExternalStorageUnavailableException(mediaState,
                    R.string.snapshot_external_storage_generic_error);
        }
        int errorResourceId = ((Integer) mExternalStorageErrorMap.get(mediaState)).intValue();
        if (!isValidMediaState(writable, mediaState, errorResourceId)) {
            throw new ExternalStorageUnavailableException(mediaState, errorResourceId);
        }
    }

    void createAuthTokenHelper(Context context) {
        mAuthTokenHelper = new AuthTokenHelper(context);
    }

    SnapshotProviderDelegate createProviderDelegate() {
        return new DefaultSnapshotProviderDelegate(getApplicationContext());
    }

    protected SnapshotDownloadDelegate getDownloadService() {
        return new DefaultSnapshotDownloadDelegate(getApplicationContext());
    }

    /**
     * Any difference in the version name string counts as outdated, a downgrade included. A
     * missing stored version compares unequal, so it gives false.
     */
    public boolean isStoredApplicationVersionUpToDate() {
        return BuildInfo.getPackageVersionName(getApplicationContext()).equals(
                SnapshotSettings.getApplicationVersion(getApplicationContext()));
    }

    /**
     * Parses the stored RFC 3339 time and takes the absolute difference, so a timestamp up to a
     * week in the future also counts as recent. For example, three days ago gives true and eight
     * days ago gives false. A missing timestamp gives false. An unparsable one is cleared and
     * gives false.
     */
    public boolean isUpdatedLastWeek() {
        boolean updatedInLastWeek = false;
        Time now = new Time("UTC");
        now.setToNow();
        long nowMillis = now.toMillis(false);
        String lastUpdatedTimestamp =
                SnapshotSettings.getLastUpdatedTimestamp(getApplicationContext());
        if (lastUpdatedTimestamp != null) {
            Time syncTime = new Time("UTC");
            try {
                syncTime.parse3339(lastUpdatedTimestamp);
                updatedInLastWeek = Math.abs(nowMillis - syncTime.toMillis(false)) < WEEK_MILLIS;
            } catch (TimeFormatException e) {
                Log.e(TAG, "Failed to read snapshot settings mtime, defaulting to null");
                SnapshotSettings.setLastUpdatedTimestamp(getApplicationContext(), null);
            }
        }
        return updatedInLastWeek;
    }

    /**
     * The delegates must exist before the first intent is handled, and onCreate runs before
     * onHandleIntent.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        mDownloadDelegate = getDownloadService();
        mProviderDelegate = createProviderDelegate();
        createAuthTokenHelper(getApplicationContext());
    }

    /**
     * Every recognised action, including ACTION_EXECUTE_PENDING_WORK on its own, ends with the
     * pending-work pass and a listener alert. Unknown actions return early and skip both.
     */
    @Override
    protected void onHandleIntentWithWakeLock(Intent intent) {
        if (ACTION_INITIALIZE.equals(intent.getAction())) {
            handleInitialization(intent);
        } else if (ACTION_SET_ENABLED.equals(intent.getAction())) {
            handleSetEnabled(intent);
        } else if (ACTION_FETCH.equals(intent.getAction())) {
            handleFetchPrintJobs();
        } else if (ACTION_FETCH_RESULT.equals(intent.getAction())) {
            handlePrintJobFetchResult(intent);
        } else if (ACTION_C2DM_NOTIFICATION.equals(intent.getAction())) {
            handlePrintJobFromC2DMNotification(intent);
        } else if (ACTION_JOB_STATUS_CHANGED.equals(intent.getAction())) {
            handlePrintJobStatusChanged(intent);
        } else if (ACTION_JOB_DELETED.equals(intent.getAction())) {
            handleJobDeleted(intent);
        } else if (ACTION_DOWNLOAD_FINISHED.equals(intent.getAction())) {
            handleDownloadFinished(intent);
        } else if (ACTION_QUERY_STATE.equals(intent.getAction())) {
            handleQueryState(intent);
        } else if (!ACTION_EXECUTE_PENDING_WORK.equals(intent.getAction())) {
            Log.w(TAG, "Dropping unknown action from intent: " + intent.getAction());
            return;
        } else {
            Log.v(TAG, "Executing pending work stored in database");
        }
        executePendingWorkStoredInDatabase();
        SnapshotListenerManager.alertListeners();
    }

    /**
     * The flag only changes the log wording; the sync intent sent to CloudPrintService carries no
     * enabled value. With no stored auth token, nothing is sent.
     */
    void refreshCloudPrintRegistrationState(boolean isEnabled) {
        if (SnapshotSettings.getAuthToken(getApplicationContext()) == null) {
            Log.w(TAG, "Unable to change Cloud Print registration state for Chrome to Mobile " +
                    "since no auth token was found. Not " +
                    (isEnabled ? "registering" : "unregistering") +
                    " with Cloud Print servers.");
            return;
        }
        startServiceWithWakeLockInternal(
                CloudPrintService.createSyncStateWithServerIntent(getApplicationContext()));
    }

    /**
     * All follow-up service starts go through this method, so a subclass can intercept them in one
     * place.
     */
    protected void startServiceWithWakeLockInternal(Intent intent) {
        startServiceWithWakeLock(getApplicationContext(), intent);
    }

    /**
     * Storage can't take or give a document; the resource id names the string that tells why.
     */
    public static class ExternalStorageException extends Exception {
        /**
         * A string resource id, shown to the user after the "cannot be downloaded" or "cannot be
         * opened" lead-in.
         */
        private final int mResourceId;

        public ExternalStorageException(String message, int resourceId) {
            super(message);
            mResourceId = resourceId;
        }

        public int getResourceId() {
            return mResourceId;
        }
    }

    /**
     * The external storage is in a state, of those Environment names, that doesn't allow the use.
     */
    public static class ExternalStorageUnavailableException extends ExternalStorageException {
        /**
         * The message records the raw Environment state, for example "External storage state:
         * shared".
         */
        public ExternalStorageUnavailableException(String mediaState, int resourceId) {
            super("External storage state: " + mediaState, resourceId);
        }
    }

}
