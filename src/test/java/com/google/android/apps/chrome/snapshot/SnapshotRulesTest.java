/*
 * Checks the rules behind snapshot syncing. DatabaseChangeCalculator merges stored documents with
 * fresh print jobs into a map from each document to CREATED or UPDATED. PrinterDataFormatter and
 * PrintJobParser turn server JSON into printers and jobs. HttpRequestExecutor is run against a
 * local PrintJobServer to show which answers yield JSON, which yield null and which throw. Each
 * test builds its own inputs. Only the last test touches shared state: a default preference that
 * points the HTTP client factory at the local server.
 */
package com.google.android.apps.chrome.snapshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.content.Context;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.google.android.apps.chrome.snapshot.cloudprint.PrintJob;
import com.google.android.apps.chrome.snapshot.cloudprint.PrintJobParser;
import com.google.android.apps.chrome.snapshot.cloudprint.PrinterData;
import com.google.android.apps.chrome.snapshot.cloudprint.PrinterDataFormatter;
import com.google.android.apps.chrome.snapshot.json.HttpRequestExecutor;
import com.google.android.apps.chrome.utilities.HttpClientFactoryImpl;

import org.apache.http.auth.AuthenticationException;
import org.apache.http.client.methods.HttpGet;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import printjobserver.PrintJobServer;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/**
 * The rules that the print-job jobs rest on: how jobs change the stored documents, how the
 * server's printers and jobs are read, and how its answers are told apart.
 */
@RunWith(RobolectricTestRunner.class)
public class SnapshotRulesTest {
    /**
     * Asserts that the calculator reported exactly one change and returns it. The parameter is a
     * raw Map, so the entry is cast unchecked to the document and state types.
     */
    private static Map.Entry<SnapshotDocument, SnapshotState> onlyChange(Map changes) {
        assertEquals(1, changes.size());
        return (Map.Entry<SnapshotDocument, SnapshotState>) changes.entrySet().iterator().next();
    }

    @Test
    public void aPageAndItsDelayedSnapshotBecomeOneNewDocument() {
        // The page job carries snapshot id "s1" and the page URL, and its type says its snapshot
        // comes later.
        PrintJob page = new PrintJob("p1", 200, "News", Uri.parse("http://server/p1"),
                "text/plain", new PrintJob.JobData("s1", Uri.parse("http://example.com/"),
                        "url_with_delayed_snapshot"));
        // The snapshot job's data id is "S1" while the page's is "s1". The test still expects the
        // two jobs to pair into a single document.
        PrintJob snapshot = new PrintJob("j1", 100, "News", Uri.parse("http://server/j1"),
                "multipart/related", new PrintJob.JobData("S1", null, "snapshot"));

        // No documents are stored yet, so the two new jobs must give one CREATED document, not
        // two.
        Map.Entry<SnapshotDocument, SnapshotState> change = onlyChange(
                new DatabaseChangeCalculator().calculateChanges(Collections.emptySet(),
                        Arrays.asList(page, snapshot)));
        assertEquals(SnapshotState.CREATED, change.getValue());
        SnapshotDocument document = change.getKey();
        assertEquals("p1", document.getPageUrlJobId());
        assertEquals(PageUrlJobState.READY, document.getPageUrlState());
        assertEquals("j1", document.getJobId());
        assertEquals(SnapshotJobState.DOWNLOAD_PENDING, document.getState());
        assertEquals(Uri.parse("http://example.com/"), document.getPageUri());
        // The create time is taken from the snapshot job (100), not from the page job (200).
        assertEquals(100, document.getCreateTime());
    }

    @Test
    public void aStoredDocumentKeepsItsStateAndJobsOfUnknownTypeChangeNothing() {
        // A stored document with id 5, create time 100, job id j1 and state DOWNLOADED.
        SnapshotDocument stored = new SnapshotDocument(5, 100, null, null, "j1", null, "Old",
                null, null, null, "application/pdf", null, Uri.parse("content://d/7"), 7, 0,
                SnapshotJobState.DOWNLOADED, null);
        // The same job id j1 arrives again with a new title and a later create time of 300.
        PrintJob job = new PrintJob("j1", 300, "New", Uri.parse("http://server/j1"),
                "application/pdf", null);
        // A job whose data type is fax, which the test expects to cause no change at all.
        PrintJob fax = new PrintJob("j2", 300, "Fax", Uri.parse("http://server/j2"),
                "application/pdf", new PrintJob.JobData(null, null, "fax"));

        Map.Entry<SnapshotDocument, SnapshotState> change = onlyChange(
                new DatabaseChangeCalculator().calculateChanges(
                        Collections.singleton(stored), Arrays.asList(job, fax)));
        assertEquals(SnapshotState.UPDATED, change.getValue());
        assertEquals(5, change.getKey().getId());
        assertEquals("New", change.getKey().getTitle());
        assertEquals(SnapshotJobState.DOWNLOADED, change.getKey().getState());
        // An update takes the job's new title but keeps the stored id, state and create time (100,
        // not 300).
        assertEquals(100, change.getKey().getCreateTime());
    }

    @Test
    public void printerTagsAreReadWhenTheyHoldOneValue() throws Exception {
        // Two later tags share the registration id key: one whose value holds another '=' and one
        // with an empty value. The id must still read as reg-1.
        PrinterData printer = PrinterDataFormatter.parse(new JSONObject("{\"id\":\"p\","
                + "\"tags\":[\"__version__application=1.0\",\"__version__protocol=3\","
                + "\"__c2dm__reg_id=reg-1\",\"__c2dm__reg_id=a=b\",\"__c2dm__reg_id=\"]}"));
        assertEquals("p", printer.getId());
        assertEquals("1.0", printer.getApplicationVersionTag());
        assertEquals("3", printer.getProtocolVersionTag());
        assertEquals("reg-1", printer.getC2dmRegistrationIdTag());
        // No proxy tag is given, so the proxy reads as an empty string rather than null.
        assertEquals("", printer.getProxy());
    }

    @Test
    public void aJobLackingAFieldIsSkippedAndItsDataTagIsRead() throws Exception {
        // This job has no fileUrl, so the parser gives null instead of a job.
        assertNull(PrintJobParser.parsePrintJob(new JSONObject(
                "{\"id\":\"j\",\"createTime\":1,\"title\":\"t\",\"contentType\":\"c\","
                        + "\"tags\":[]}")));
        // The tags hold a plain "x" and a job-data tag whose value is a JSON object in an escaped
        // string.
        PrintJob job = PrintJobParser.parsePrintJob(new JSONObject(
                "{\"id\":\"j\",\"createTime\":1,\"title\":\"t\",\"fileUrl\":\"http://f\","
                        + "\"contentType\":\"c\",\"tags\":[\"x\",\"__c2dm__job_data="
                        + "{\\\"type\\\":\\\"url\\\",\\\"url\\\":\\\"http://p\\\"}\"]}"));
        assertEquals("url", job.getJobData().getType());
        assertEquals(Uri.parse("http://p"), job.getJobData().getUri());
        // The job data names no snapshot id, so the id reads as null.
        assertNull(job.getJobData().getSnapshotId());
    }

    @Test
    public void onlyRefusedCredentialsThrowOtherErrorsGiveNothing() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PrintJobServer server = new PrintJobServer(0);
        // The server accepts the token "token". The last request, sent with a different token, is
        // expected to be refused.
        server.authorize("token");
        // The shared preference points clients made by the factory at the local server. commit
        // writes it synchronously before the factory is built.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(HttpClientFactoryImpl.SERVER_URL_KEY, server.getUrl()).commit();
        HttpClientFactoryImpl clients = new HttpClientFactoryImpl(context);
        String url = "https://www.google.com/cloudprint/list?proxy=x";
        try {
            HttpGet request = new HttpGet(url);
            request.addHeader("Authorization", "GoogleLogin auth=token");
            request.addHeader("X-CloudPrint-Proxy", "ChromeMobile");
            // With the accepted token and the proxy header, the answer parses to JSON holding an
            // empty printers array.
            assertEquals(0, HttpRequestExecutor.execute(request, null, clients.newInstance())
                    .getJSONArray("printers").length());

            request = new HttpGet(url);
            request.addHeader("Authorization", "GoogleLogin auth=token");
            // Without the proxy header the executor gives null rather than throwing.
            assertNull(HttpRequestExecutor.execute(request, null, clients.newInstance()));

            request = new HttpGet(url);
            request.addHeader("Authorization", "GoogleLogin auth=other");
            request.addHeader("X-CloudPrint-Proxy", "ChromeMobile");
            // A token the server does not accept must surface as AuthenticationException. It is
            // the one case here that throws.
            try {
                HttpRequestExecutor.execute(request, null, clients.newInstance());
                fail();
            } catch (AuthenticationException expected) {
            }
        } finally {
            // Stopping in finally keeps a failed assertion from leaving the server running.
            server.stop();
        }
    }
}
