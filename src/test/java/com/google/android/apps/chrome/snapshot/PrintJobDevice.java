/*
 * Builds, for each test, the device that the print-job services run in. The constructor resets the
 * test process, clears two static hooks, and creates a local print-job server that accepts one
 * token. It also stores the server's URL and the signed-in account in the default preferences and
 * gives that account the same token from the account manager. push hands a push-message broadcast
 * to the app. run then loops: it runs each service the app queued and, when none is queued,
 * completes pending downloads, stopping once neither has work. The test owns the server and must
 * stop it.
 */
package com.google.android.apps.chrome.snapshot;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.app.DownloadManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Pair;

import com.google.android.apps.chrome.TestProcess;
import com.google.android.apps.chrome.snapshot.cloudprint.AuthTokenHelper;
import com.google.android.apps.chrome.snapshot.cloudprint.CloudPrintService;
import com.google.android.apps.chrome.utilities.HttpClientFactoryImpl;

import org.chromium.sync.signin.ChromeSigninController;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import printjobserver.PrintJobServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The device around the print-job services in a test: the local print-job server, a signed-in
 * account whose token it accepts, mounted storage, and the device's own parts: the push-message
 * service, the download manager, and the start of each service that the app starts.
 */
final class PrintJobDevice {
    /**
     * The account name stored as signed in and sent with pushed jobs.
     */
    static final String ACCOUNT = "user@example.com";
    /**
     * The one token the server is authorized for at the start, and the one the account manager
     * hands out.
     */
    static final String TOKEN = "token-1";

    final Application app = RuntimeEnvironment.getApplication();
    final Account account = new Account(ACCOUNT, "com.google");
    final PrintJobServer server;

    PrintJobDevice() throws Exception {
        // A new process: nothing kept from an earlier test's application.
        TestProcess.reset();
        // Cleared so no HTTP client factory or provider delegate set during an earlier test stays
        // in place for this one.
        ReflectionHelpers.setStaticField(CloudPrintService.class, "sHttpClientFactory", null);
        ReflectionHelpers.setStaticField(SnapshotArchiveManager.class, "sProviderDelegate", null);
        server = new PrintJobServer(0);
        // The server accepts TOKEN, and setToken below gives the account the same token, so the
        // app's first requests are authorized.
        server.authorize(TOKEN);
        // commit writes synchronously, so the server URL and account are stored before any service
        // reads them.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(HttpClientFactoryImpl.SERVER_URL_KEY, server.getUrl())
                .putString(ChromeSigninController.SIGNED_IN_ACCOUNT_KEY, ACCOUNT).commit();
        shadowOf(AccountManager.get(app)).addAccount(account);
        setToken(TOKEN);
        // Mounted storage gives downloads a destination; a test may set it removed afterwards.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    void setToken(String token) {
        // Replaces the token the account manager returns for the print auth-token type, as when
        // the account renews its token.
        AccountManager.get(app).setAuthToken(account, AuthTokenHelper.AUTH_TOKEN_TYPE, token);
    }

    /** The push-message service: hands its broadcast to the app. */
    void push(Intent intent) {
        // The category is the app's package name; idling the main looper afterwards runs the
        // matching receivers at once, so the caller sees their effects.
        app.sendBroadcast(intent.addCategory(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    void pushRegistration(String registrationId) {
        // A registration broadcast carrying the push-message registration id.
        push(new Intent("com.google.android.c2dm.intent.REGISTRATION")
                .putExtra("registration_id", registrationId));
    }

    /**
     * Runs each service that the app started, then each download it asked for, until nothing is
     * left to do.
     */
    void run() throws Exception {
        // Services always run before downloads, since a download is completed only when no service
        // is queued. The bound of 200 steps makes services that keep restarting each other fail
        // the test instead of hanging it.
        for (int step = 0; step < 200; step++) {
            Intent intent = shadowOf(app).getNextStartedService();
            if (intent != null) {
                runService(intent);
            } else if (!completeDownloads()) {
                // No service is queued and no pending download was found, so the device is at
                // rest.
                return;
            }
        }
        throw new AssertionError("The print-job services never came to rest");
    }

    private void runService(Intent intent) throws Exception {
        // The service class comes from the started intent's component; startCommand delivers the
        // intent with flags 0 and start id 1.
        ServiceController<? extends Service> service = Robolectric.buildService(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class),
                intent).create().startCommand(0, 1);
        // The service does its work on the looper it keeps in its mServiceLooper field; idling
        // that looper runs the work before destroy.
        Looper worker = ReflectionHelpers.getField(service.get(), "mServiceLooper");
        shadowOf(worker).idle();
        service.destroy();
        // Idling the main looper after destroy runs anything the service posted to the main
        // thread, such as broadcasts to receivers.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device's download manager: its query also gives each download's media type. */
    @Implements(DownloadManager.class)
    public static class DeviceDownloadManager extends ShadowDownloadManager {
        @Implementation
        @Override
        protected Cursor query(DownloadManager.Query query) {
            // Rebuilds each row with a media-type column, taken from the MIME type that
            // completeDownloads sets on the request.
            MatrixCursor result = new MatrixCursor(new String[] {DownloadManager.COLUMN_ID,
                    DownloadManager.COLUMN_STATUS, DownloadManager.COLUMN_REASON,
                    DownloadManager.COLUMN_MEDIA_TYPE});
            try (Cursor downloads = super.query(query)) {
                while (downloads.moveToNext()) {
                    long id = downloads.getLong(downloads.getColumnIndex(DownloadManager.COLUMN_ID));
                    ShadowRequest request = shadowOf(getRequest(id));
                    // The reason is always 0, and the media type is null until the download has
                    // completed.
                    result.addRow(new Object[] {id, request.getStatus(), 0,
                            request.getMimeType() == null ? null : request.getMimeType().toString()});
                }
            }
            return result;
        }
    }

    /**
     * The download manager: fetches each new download with its headers, stores it at its
     * destination and broadcasts that it finished.
     */
    private boolean completeDownloads() throws Exception {
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        List<Long> ids = new ArrayList<Long>();
        // The ids are collected and the cursor closed before any request is changed below.
        try (Cursor cursor = manager.query(new DownloadManager.Query())) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID)));
            }
        }
        boolean completed = false;
        for (long id : ids) {
            DownloadManager.Request request = shadowOf(manager).getRequest(id);
            ShadowDownloadManager.ShadowRequest state = shadowOf(request);
            // Only status 0 is still waiting; a download already marked successful or failed is
            // skipped, so each one is fetched once.
            if (state.getStatus() != 0) continue;
            HttpURLConnection connection =
                    (HttpURLConnection) new URL(state.getUri().toString()).openConnection();
            // The request's headers go with the fetch, so the server gets what the app asked to
            // send.
            for (Pair<String, String> header : state.getRequestHeaders()) {
                connection.setRequestProperty(header.first, header.second);
            }
            // Only a 200 response stores the file; any other code marks the download failed and
            // writes nothing.
            if (connection.getResponseCode() == 200) {
                File file = new File(state.getDestination().getPath());
                // Creates the parent folders of the destination, such as the Snapshots folder
                // under the public downloads directory.
                file.getParentFile().mkdirs();
                try (InputStream in = connection.getInputStream();
                        FileOutputStream out = new FileOutputStream(file)) {
                    in.transferTo(out);
                }
                // The response's content type becomes the MIME type that the download manager's
                // query then reports.
                request.setMimeType(connection.getContentType());
                state.setStatus(DownloadManager.STATUS_SUCCESSFUL);
            } else {
                state.setStatus(DownloadManager.STATUS_FAILED);
            }
            // Success and failure alike are broadcast as complete, with the download's id.
            app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                    .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
            completed = true;
        }
        // Runs the receivers of those broadcasts; returning true makes run look again for services
        // they started.
        shadowOf(Looper.getMainLooper()).idle();
        return completed;
    }
}
