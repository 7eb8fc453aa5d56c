package com.google.android.apps.chrome.snapshot.json;

import android.content.SyncResult;
import android.util.Log;

import com.google.android.apps.chrome.utilities.HttpClientWrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.auth.AuthenticationException;
import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper class for executing HTTP requests and handling JSON responses.
 * <p>
 * The purpose of this class is to reduce the code duplication amongst tasks that interact with a
 * JSON HTTP API. These tasks all perform the following steps:
 * <ul>
 * <li> Executes a HTTP request.
 * <li> Handles non-OK HTTP response codes.
 * <li> Parses JSON object from the response from the server.
 * </ul>
 */
public final class HttpRequestExecutor {
    private static final String TAG = "HttpRequestExecutor";

    private HttpRequestExecutor() {}

    /**
     * Copies is into os in 1024-byte chunks until read() reports end of stream. Neither stream is
     * closed here.
     */
    private static int copyStream(InputStream is, OutputStream os) throws IOException {
        byte[] buffer = new byte[1024];
        int count = 0;
        while ((count = is.read(buffer)) != -1) {
            os.write(buffer, 0, count);
        }
        return count;
    }

    /**
     * Executes the Http Request and fetches the JSON Object from the response message.
     * @param method The Http request object. Eg: GET/POST etc.
     * @param syncResult {@link SyncResult} object to record errors in, may be null.
     * @param client The HTTP client wrapper used to execute the request; closed afterwards.
     * @return JSON object from the response message.
     * @throws AuthenticationException if the server refuses to authorize the request.
     */
    public static JSONObject execute(
            HttpRequestBase method, SyncResult syncResult, HttpClientWrapper client)
            throws AuthenticationException {
        // Null means an I/O failure, a non-auth error status or an unreadable body. Each of these
        // is already logged and counted.
        String dataInStringFormat = executeAndFetchAsString(method, syncResult, client);
        if (dataInStringFormat != null) {
            try {
                JSONObject json = new JSONObject(dataInStringFormat);
                return json;
            } catch (JSONException e) {
                // syncResult may be null, so every counter update is guarded.
                if (syncResult != null) {
                    syncResult.stats.numParseExceptions++;
                }
                Log.w(TAG, "Unable to parse JSON object");
            }
        }

        // Return null if we can not successfully parse the response as JSON object.
        return null;
    }

    /**
     * Only a 200 OK returns the body. Any other status goes to handleError, which either throws or
     * returns null.
     */
    private static String executeAndFetchAsString(
            HttpRequestBase method, SyncResult syncResult, HttpClientWrapper client)
            throws AuthenticationException {
        try {
            HttpResponse response = client.execute(method);
            return response.getStatusLine().getStatusCode() != HttpStatus.SC_OK
                    ? handleError(method, response, syncResult)
                    : parseDataFromResponse(method.getURI().toString(), response);
        } catch (IOException e) {
            // The IOException is logged and counted, and the caller gets null instead of an
            // exception.
            Log.e(TAG, "Request failed for '" + method.getURI() + "'.", e);
            if (syncResult != null) {
                syncResult.stats.numIoExceptions++;
            }
        } finally {
            // The client is closed on every path, including a thrown AuthenticationException, so
            // each wrapper serves a single request.
            client.close();
        }

        return null;
    }

    private static String handleError(
            HttpRequestBase method, HttpResponse response, SyncResult syncResult)
            throws AuthenticationException {
        String errorMsg = null;
        // Only 403, 401 and 426 are counted as auth failures and thrown. Every other non-200 code
        // is just logged.
        switch(response.getStatusLine().getStatusCode()) {
            case HttpStatus.SC_FORBIDDEN:
            case HttpStatus.SC_UNAUTHORIZED:
            case 426: // Upgrade Required
                if (syncResult != null) {
                    syncResult.stats.numAuthExceptions++;
                }
                errorMsg = "Unable to authorize HTTP request ("
                        + response.getStatusLine().getStatusCode() + ")";
                // AuthenticationException is not an IOException, so it escapes the catch in
                // executeAndFetchAsString and reaches the caller of execute.
                throw new AuthenticationException(
                        errorMsg + ": " + response.getStatusLine().getReasonPhrase());
            default:
                errorMsg = "Request failed for '" + method.getURI() + "'"
                        + ", Server returned status code " + response.getStatusLine().getStatusCode()
                        + " and reason: " + response.getStatusLine().getReasonPhrase();
                Log.e(TAG, errorMsg);
                return null;
        }
    }

    private static String parseDataFromResponse(String requestURI, HttpResponse response) {
        String responseAsString = null;
        InputStream content = null;
        try {
            content = response.getEntity().getContent();
            ByteArrayOutputStream writer = new ByteArrayOutputStream();
            copyStream(content, writer);
            // The bytes are decoded with the platform default charset.
            responseAsString = writer.toString();
        } catch (IOException e) {
            Log.e(TAG, "Request failed for '" + requestURI + "', failed to read response.");
        } finally {
            // The stream is closed even after a failed read. A failure to close is only logged.
            if (content != null) {
                try {
                    content.close();
                } catch (IOException e) {
                    Log.e(TAG, "Unable to close stream when fetching response from " + response, e);
                }
            }
        }

        return responseAsString;
    }
}
