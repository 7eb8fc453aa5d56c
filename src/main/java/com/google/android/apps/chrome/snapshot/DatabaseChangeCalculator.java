/*
 * Works out which snapshot documents must be created or updated for a batch of cloud print jobs.
 * calculateChanges indexes the stored documents three ways, then routes each job: jobs with job
 * data are looked up by type in handleEventFromChromeDesktop, and the rest by job id in
 * handleNormalPrintJob. Both paths end in updateChanges or updatePageUrlChanges. These build a
 * document from a stored document's builder or a new one, and record it in a shared map from
 * document to CREATED or UPDATED. A later job whose snapshot id matches a recorded change is
 * merged into that change.
 */
package com.google.android.apps.chrome.snapshot;

import android.util.Log;

import com.google.android.apps.chrome.snapshot.cloudprint.PrintJob;
import com.google.android.apps.chrome.snapshot.cloudprint.PrintJob.JobData;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Calculates which entries in the provider need to be updated by finding which
 * local DownloadManager entries already exist.
 */
public class DatabaseChangeCalculator {

    private static final String TAG = "DatabaseChangeCalculator";

    /**
     * Allowed types passed in through {@link PrintJob.JobData}
     */
    public static final String TYPE_URL = "url";
    /**
     * Looked up by snapshot id like TYPE_SNAPSHOT, but copied into the page url fields like
     * TYPE_URL.
     */
    public static final String TYPE_SNAPSHOT = "snapshot";
    public static final String TYPE_SNAPSHOT_DELAYED = "url_with_delayed_snapshot";

    /**
     * Each maker is created on first use and keeps its own map, so the three maps built in one
     * calculateChanges call stay separate.
     */
    private DatabaseChangeCalculator$SnapshotMapMaker mSnapshotIdMapMaker;
    private DatabaseChangeCalculator$SnapshotMapMaker mJobIdMapMaker;
    private DatabaseChangeCalculator$SnapshotMapMaker mPageUrlJobIdMapMaker;

    /**
     * Fills the builder's job fields from the print job. It passes DOWNLOAD_PENDING to
     * withStateIfNotSet when the job has a mime type and null otherwise, then lets handleData add
     * the job data fields and build.
     */
    private static SnapshotDocument copyJobData(
            PrintJob printJob, SnapshotDocument.Builder builder, SnapshotState state) {
        builder = builder.withJobId(printJob.getJobId())
                .withCreateTimeIfNewer(printJob.getCreateTime())
                .withTitle(printJob.getTitle())
                .withDownloadUri(printJob.getDownloadUri())
                .withMimeType(printJob.getMimeType());

        SnapshotJobState jobState = null;
        if (printJob.getMimeType() != null) {
            jobState = SnapshotJobState.DOWNLOAD_PENDING;
        }

        builder = builder.withStateIfNotSet(jobState);
        return handleData(builder, printJob.getJobData());
    }

    /**
     * Like copyJobData, but writes the job id, download uri and mime type into the page url
     * fields, and always passes READY as the page url state.
     */
    private static SnapshotDocument copyPageUrlData(
            PrintJob printJob, SnapshotDocument.Builder builder, SnapshotState state) {
        builder = builder.withPageUrlJobId(printJob.getJobId())
                .withCreateTimeIfNewer(printJob.getCreateTime())
                .withTitle(printJob.getTitle())
                .withPageUrlDownloadUri(printJob.getDownloadUri())
                .withPageUrlMimeType(printJob.getMimeType());

        PageUrlJobState jobState = PageUrlJobState.READY;
        builder = builder.withPageUrlStateIfNotSet(jobState);
        return handleData(builder, printJob.getJobData());
    }


    /**
     * Documents whose getJobId() is null are left out, so they can never be matched by
     * handleNormalPrintJob.
     */
    private Map createJobIdMap(Collection documents) {
        if (mJobIdMapMaker == null) {
            mJobIdMapMaker = new DatabaseChangeCalculator$SnapshotMapMaker() {
                @Override
                protected String getValidId(SnapshotDocument document) {
                    return document.getJobId();
                }
            };
        }
        return mJobIdMapMaker.createMap(documents);
    }

    private Map createPageUrlJobIdMap(Collection documents) {
        if (mPageUrlJobIdMapMaker == null) {
            mPageUrlJobIdMapMaker = new DatabaseChangeCalculator$SnapshotMapMaker() {
                @Override
                protected String getValidId(SnapshotDocument document) {
                    return document.getPageUrlJobId();
                }
            };
        }
        return mPageUrlJobIdMapMaker.createMap(documents);
    }

    private Map createSnapshotIdMap(Collection documents) {
        if (mSnapshotIdMapMaker == null) {
            mSnapshotIdMapMaker = new DatabaseChangeCalculator$SnapshotMapMaker() {
                @Override
                protected String getValidId(SnapshotDocument document) {
                    return document.getSnapshotId();
                }
            };
        }
        return mSnapshotIdMapMaker.createMap(documents);
    }

    /**
     * Scans the keys of changes, which are documents, for one whose snapshot id equals the given
     * one ignoring case. The cost grows with the number of recorded changes, and a null id or no
     * match gives null.
     */
    private static SnapshotDocument findDocumentFromSnapshotId(
            Map changes, String snapshotId) {
        if (snapshotId != null) {
            for (Iterator changeItr = changes.keySet().iterator(); changeItr.hasNext(); ) {
                SnapshotDocument document = (SnapshotDocument)changeItr.next();
                if (snapshotId.equalsIgnoreCase(document.getSnapshotId())) {
                    return document;
                }
            }
        }
        return null;
    }

    /**
     * With no job data, only the fields already on the builder are kept.
     */
    private static SnapshotDocument handleData(
            SnapshotDocument.Builder builder, PrintJob.JobData jobData) {
        if (jobData == null) return builder.build();
        return builder
                .withUri(jobData.getUri())
                .withSnapshotId(jobData.getSnapshotId())
                .build();
    }

    /**
     * Picks UPDATED with the stored document's builder when the lookup finds one, and CREATED with
     * a new builder otherwise. calculateChanges calls this only for jobs whose hasJobData() is
     * true.
     */
    private static void handleEventFromChromeDesktop(Map changes, Map snapshotIdMap,
            Map pageUrlJobIdMap, PrintJob printJob) {
        // Desktop jobs carry one of three types: url, url_with_delayed_snapshot or snapshot.
        PrintJob.JobData jobData = printJob.getJobData();
        String jobType = jobData.getType();

        if (TYPE_URL.equalsIgnoreCase(jobType)) {
            // Check if a document already exists for this page url job id.
            if (pageUrlJobIdMap.containsKey(printJob.getJobId())) {
                updatePageUrlChanges(changes, printJob, SnapshotState.UPDATED,
                        ((SnapshotDocument) pageUrlJobIdMap.get(printJob.getJobId())).builder());
            } else {
                updatePageUrlChanges(changes, printJob, SnapshotState.CREATED,
                        SnapshotDocument.createBuilder());
            }
        } else if (TYPE_SNAPSHOT_DELAYED.equalsIgnoreCase(jobType)) {
            if (snapshotIdMap.containsKey(jobData.getSnapshotId())) {
                updatePageUrlChanges(changes, printJob, SnapshotState.UPDATED,
                        ((SnapshotDocument) snapshotIdMap.get(jobData.getSnapshotId())).builder());
            } else {
                updatePageUrlChanges(changes, printJob, SnapshotState.CREATED,
                        SnapshotDocument.createBuilder());
            }
        } else if (TYPE_SNAPSHOT.equalsIgnoreCase(jobType)) {
            // Check if a document already exists for this snapshot id.
            if (snapshotIdMap.containsKey(jobData.getSnapshotId())) {
                updateChanges(changes, printJob, SnapshotState.UPDATED,
                        ((SnapshotDocument) snapshotIdMap.get(jobData.getSnapshotId())).builder());
            } else {
                updateChanges(changes, printJob, SnapshotState.CREATED,
                        SnapshotDocument.createBuilder());
            }
        } else {
            // A job of any other type is logged and adds no change.
            Log.e(TAG, "Unable to parse type");
        }
    }

    /**
     * A job id found on no stored document yields CREATED.
     */
    private static void handleNormalPrintJob(Map changes, Map documentMap, PrintJob printJob) {
        if (documentMap.containsKey(printJob.getJobId())) {
            updateChanges(changes, printJob, SnapshotState.UPDATED,
                    ((SnapshotDocument) documentMap.get(printJob.getJobId())).builder());
        } else {
            updateChanges(changes, printJob, SnapshotState.CREATED,
                    SnapshotDocument.createBuilder());
        }
    }

    /**
     * When no change is recorded for the job's snapshot id, the given builder and state are used.
     * Otherwise the recorded entry is removed and rebuilt from its own builder with this job's
     * fields. The rebuilt entry keeps its recorded state, not the state passed in. Removing first
     * leaves one entry per snapshot id, since the rebuilt document is a new key.
     */
    private static void updateChanges(Map changes,
            PrintJob printJob, SnapshotState snapshotState, SnapshotDocument.Builder builder) {
        // Check if a change was already recorded for this snapshot id.
        SnapshotDocument snapshotDocument = null;
        if (printJob.getJobData() != null) {
            snapshotDocument = findDocumentFromSnapshotId(changes,
                    printJob.getJobData().getSnapshotId());
        }

        // Record the change, keeping the earlier state if one was recorded
        if (snapshotDocument == null) {
            changes.put(copyJobData(printJob, builder, snapshotState), snapshotState);
        } else {
            // Example: a url_with_delayed_snapshot job and then a snapshot job share snapshot id
            // S, and no stored document has S. The first records a CREATED document with page url
            // fields. The second finds it here and replaces it with one that also holds the job
            // fields, still CREATED.
            snapshotState = (SnapshotState) changes.remove(snapshotDocument);
            changes.put(copyJobData(printJob, snapshotDocument.builder(), snapshotState),
                    snapshotState);
        }
    }

    /**
     * Same merge as updateChanges, but copies through copyPageUrlData, so the job's fields land in
     * the page url fields.
     */
    private static void updatePageUrlChanges(Map changes,
            PrintJob printJob, SnapshotState snapshotState, SnapshotDocument.Builder builder) {
        // Check if a change was already recorded for this snapshot id.
        SnapshotDocument snapshotDocument = null;
        if (printJob.getJobData() != null) {
            snapshotDocument = findDocumentFromSnapshotId(changes,
                    printJob.getJobData().getSnapshotId());
        }

        // Record the change, keeping the earlier state if one was recorded
        if (snapshotDocument == null) {
            changes.put(copyPageUrlData(printJob, builder, snapshotState), snapshotState);
        } else {
            snapshotState = (SnapshotState) changes.remove(snapshotDocument);
            changes.put(copyPageUrlData(printJob, snapshotDocument.builder(), snapshotState),
                    snapshotState);
        }
    }

    /**
     * Calculate the difference between a set of created or updated print jobs.
     *
     * @param documents the documents in the DownloadManager
     * @param updatedPrintJobs the updated set of print jobs from the cloud
     * @return the difference between the two sets
     */
    public Map calculateChanges(Collection documents,
            Collection updatedPrintJobs) {
        // Keys are the resulting documents and values their SnapshotState; a new map is made on
        // each call.
        Map changes = new HashMap();

        // All three indexes are built from the stored documents before any job is handled. Matches
        // among the jobs themselves are found only through findDocumentFromSnapshotId on changes.
        Map snapshotIdMap = createSnapshotIdMap(documents);
        Map jobIdMap = createJobIdMap(documents);
        Map pageUrlJobIdMap = createPageUrlJobIdMap(documents);

        for (Iterator itr = updatedPrintJobs.iterator(); itr.hasNext(); ) {
            PrintJob printJob = (PrintJob)itr.next();
            // Job order matters when jobs share a snapshot id, because the first recorded state is
            // the one kept.
            if (printJob.hasJobData()) {
                handleEventFromChromeDesktop(changes, snapshotIdMap, pageUrlJobIdMap, printJob);
            } else {
                handleNormalPrintJob(changes, jobIdMap, printJob);
            }
        }

        return changes;
    }
}
