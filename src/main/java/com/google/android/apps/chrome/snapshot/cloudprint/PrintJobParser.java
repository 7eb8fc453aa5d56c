/*
 * Turns a print job JSON object into a PrintJob, including optional job data carried inside one of
 * its tags. parsePrintJob reads the fixed job fields and hands the tags array to parseJobData.
 * parseJobData finds the first tag with the job-data prefix and passes the JSON text after that
 * prefix to parsePrintJobJobData. Parse failures are logged and become a null result rather than
 * being thrown to callers.
 */
package com.google.android.apps.chrome.snapshot.cloudprint;

import android.net.Uri;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A helper class that contains the static methods needed to parse a {@link PrintJob} from a {@link
 * JSONObject}.
 */
public class PrintJobParser {
    private static final String TAG = "PrintJobParser";
    private static final String C2DM_JOB_DATA_TAG = "__c2dm__job_data=";
    private static final String JOB_CREATE_TIME = "createTime";
    private static final String JOB_JOB_ID = "id";
    private static final String JOB_TITLE = "title";
    private static final String JOB_FILE_URL = "fileUrl";
    private static final String JOB_CONTENT_TYPE = "contentType";
    private static final String JOB_TAGS = "tags";
    private static final String JOB_DATA_SNAP_ID = "snapID";
    private static final String JOB_DATA_URL = "url";
    private static final String JOB_DATA_TYPE = "type";

    /**
     * Returns null when tags is null or no entry starts with the prefix, and uses only the first
     * matching tag. Malformed JSON after the prefix throws JSONException up to parsePrintJob,
     * which fails the whole job. Valid JSON that lacks a type only yields null job data.
     */
    private static PrintJob.JobData parseJobData(JSONArray tags) throws JSONException {
        PrintJob.JobData jobData = null;
        if (tags != null) {
            for (int i = 0; i < tags.length(); ++i) {
                // Entries are stringified, so a non-string tag is matched by its text form.
                String tag = tags.get(i).toString();
                if (tag.startsWith(C2DM_JOB_DATA_TAG)) {
                    jobData = parsePrintJobJobData(
                            new JSONObject(tag.substring(C2DM_JOB_DATA_TAG.length())));
                    break;
                }
            }
        }
        return jobData;
    }

    /**
     * Every listed key, tags included, is required: a missing or mistyped one makes its getter
     * throw, the error is logged, and null is returned. A successful job may still carry null job
     * data.
     */
    public static PrintJob parsePrintJob(JSONObject job) {
        PrintJob printJob = null;
        try {
            long createdTime = job.getLong(JOB_CREATE_TIME);
            String jobId = job.getString(JOB_JOB_ID);
            String title = job.getString(JOB_TITLE);
            Uri fileUri = Uri.parse(job.getString(JOB_FILE_URL));
            String contentType = job.getString(JOB_CONTENT_TYPE);
            PrintJob.JobData jobData = parseJobData(job.getJSONArray(JOB_TAGS));
            printJob = new PrintJob(jobId, createdTime, title, fileUri, contentType, jobData);
        } catch (JSONException e) {
            Log.e(TAG, "Failed to parse print job", e);
        }
        return printJob;
    }

    /**
     * snapID and url are optional and become null when absent. type is required, so its absence is
     * logged and null is returned. A null argument returns null at once.
     */
    public static PrintJob.JobData parsePrintJobJobData(JSONObject jobData) {
        PrintJob.JobData printJobJobData = null;
        if (jobData == null) {
            return printJobJobData;
        }
        try {
            String snapId = jobData.has(JOB_DATA_SNAP_ID)
                    ? jobData.getString(JOB_DATA_SNAP_ID) : null;
            String urlString = jobData.has(JOB_DATA_URL) ? jobData.getString(JOB_DATA_URL) : null;
            String type = jobData.getString(JOB_DATA_TYPE);
            Uri url = urlString == null ? null : Uri.parse(urlString);
            printJobJobData = new PrintJob.JobData(snapId, url, type);
        } catch (JSONException e) {
            Log.e(TAG, "Failed to parse print job", e);
        }
        return printJobJobData;
    }
}
