package com.google.android.apps.chrome.snapshot.cloudprint;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.android.a.a.a;
import com.google.android.apps.chrome.snapshot.DownloadManagerRequestData;
import com.google.android.apps.chrome.snapshot.HeaderField;
import com.google.android.apps.chrome.snapshot.SnapshotSettings;
import com.google.android.apps.chrome.snapshot.json.HttpRequestExecutor;
import com.google.android.apps.chrome.utilities.HttpClientWrapper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.http.HttpMessage;
import org.apache.http.auth.AuthenticationException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collection of functionalities for sending requests to cloud print service and
 * taking appropriate action based on the response.
 */
public class CloudPrintClient {
    /**
     * Log and exception message prefixes. Log calls append the specific detail after them.
     */
    static final String FETCH_JOBS_FAILED = "Fetch print jobs failed: ";
    static final String PRINTER_REGISTRATION_FAILED = "Printer registration failed: ";
    static final String PRINTER_UPDATE_FAILED = "Printer update failed: ";
    static final String PRINTER_REGISTRATION_CHECK_FAILED = "Printer registration check failed: ";
    static final String PRINTER_CHECK_FAILED = "Printer data fetching failed: ";
    static final String FAILED_TO_UPDATE_PRINT_JOB_STATUS = "Failed to update print job status: ";
    static final String PRINTER_DELETE_FAILED = "Printer delete failed: ";
    static final String DELETEJOB_FAILED = "Job delete failed: ";
    private static final String TAG = "CloudPrintClient";

    /**
     * Sends a register printer request and returns a result.
     * @param context the current context
     * @param client HttpClientWrapper instance to use to execute requests.
     * @param printer PrinterData reference for printer to register.
     * @return Registered PrinterData reference. Null if unable to register.
     * @throws CloudPrintAuthenticationException when fetching an auth token fails.
     */
    static PrinterData register(Context context, HttpClientWrapper client,
            PrinterData printer) throws CloudPrintAuthenticationException {

        PrinterData printerData = null;
        String url = getRegisterInterfaceUrl();
        HttpPost request = new HttpPost(url);
        // This throws CloudPrintAuthenticationException before any network request when no auth
        // token is stored. Every request method in this class has the same behavior.
        setRequestHeaders(request, context);
        // Register passes false and update passes true for the second argument. The result is null
        // when the entity cannot be built, and then no request is sent.
        a params = PrinterDataFormatter.toMultipartEntity(context, false, printer);
        if (params == null) {
            Log.e(TAG, "Failed to create registration parameters");
        } else {
            request.setEntity(params);

            JSONObject json = null;
            try {
                // A null result means the request failed without an authentication error.
                // Authentication errors are rethrown as CloudPrintAuthenticationException so
                // callers can refresh the token.
                json = HttpRequestExecutor.execute(request, null, client);
            } catch (AuthenticationException e) {
                throw new CloudPrintAuthenticationException(PRINTER_REGISTRATION_FAILED, e);
            }

            if (json == null) {
                Log.e(TAG, PRINTER_REGISTRATION_FAILED + "request failed.");
            } else {
                printerData = parseRegisterResponse(json, printer);
            }
        }
        return printerData;
    }

    /**
     * Check if a printer is registered.
     * Setting printerid in the request limits number of returned printers to one, which is the
     * printer in question.
     * @param context the current context
     * @param client HttpClientWrapper instance to use to execute requests.
     * @param printerId Printer id to search for.
     * @return PrinterData reference for printer with printerId. Null if unable to find.
     * @throws CloudPrintAuthenticationException when fetching an auth token fails.
     */
    static PrinterData find(Context context, HttpClientWrapper client,
            String printerId) throws CloudPrintAuthenticationException {

        PrinterData printerData = null;
        // The id is appended to the query without URL encoding.
        HttpGet request = new HttpGet(getPrinterInterfaceUrl(printerId));
        setRequestHeaders(request, context);

        JSONObject json = null;
        try {
            json = HttpRequestExecutor.execute(request, null, client);
        } catch (AuthenticationException e) {
            throw new CloudPrintAuthenticationException(PRINTER_CHECK_FAILED, e);
        }

        if (json == null) {
            Log.e(TAG, PRINTER_CHECK_FAILED + "Unable to find printer with id = " + printerId);
        } else {
            // A null result here can mean a server error, no matching printer, a printer without
            // an id, or a parse failure.
            printerData = parsePrinterResponse(json, printerId);
        }

        return printerData;
    }

    /**
     * Lists printers known to the cloud print backend.
     * @param context the current context
     * @param client HttpClientWrapper instance to use to execute requests.
     * @param proxy Proxy id to list printers for.
     * @return List of PrinterData for printers associated with given proxy id.
     * @throws CloudPrintAuthenticationException when fetching an auth token fails.
     */
    static List list(Context context, HttpClientWrapper client, String proxy)
            throws CloudPrintAuthenticationException {

        // Stays null on request or parse failure. An empty list means the request succeeded but no
        // printers have ids.
        List printers = null;
        HttpGet request = new HttpGet(getListInterfaceUrl(proxy));
        setRequestHeaders(request, context);

        JSONObject json = null;
        try {
            json = HttpRequestExecutor.execute(request, null, client);
        } catch (AuthenticationException e) {
            throw new CloudPrintAuthenticationException(PRINTER_REGISTRATION_CHECK_FAILED, e);
        }

        if (json == null) {
            Log.e(TAG, PRINTER_REGISTRATION_CHECK_FAILED + "Unable to list printers");
        } else {
            printers = parseListResponse(json, proxy);
        }

        return printers;
    }

    /**
     * Updates an existing cloud printer registration.
     * @param context the current context
     * @param client HttpClientWrapper instance to use to execute requests.
     * @param printer PrinterData reference for printer to update.
     * @return Whether printer was updated or not.
     * @throws CloudPrintAuthenticationException when fetching an auth token fails.
     */
    static boolean update(Context context, HttpClientWrapper client, PrinterData printer)
            throws CloudPrintAuthenticationException {

        boolean result = false;
        // Update needs a known printer id, and no request is sent without one.
        if (!printer.hasId()) {
            Log.e(TAG, PRINTER_UPDATE_FAILED + "printer id not found");
        } else {
            String url = getUpdateInterfaceUrl();
            HttpPost request = new HttpPost(url);

            setRequestHeaders(request, context);
            a params = PrinterDataFormatter.toMultipartEntity(context, true, printer);
            if (params == null) {
                Log.e(TAG, "Failed to create update parameters");
            } else {
                request.setEntity(params);

                JSONObject json = null;
                try {
                    json = HttpRequestExecutor.execute(request, null, client);
                } catch (AuthenticationException e) {
                    throw new CloudPrintAuthenticationException(PRINTER_UPDATE_FAILED, e);
                }

                if (json == null) {
                    Log.e(TAG, PRINTER_UPDATE_FAILED + "request failed.");
                } else {
                    // Returns true only when the server reports success. A server error or a
                    // malformed response gives false.
                    result = parseResponseSimple(json, "Device successfully updated",
                            "Failed to update printer: ",
                            PRINTER_UPDATE_FAILED + "failed to parse Cloud Print response.");
                }
            }

        }

        return result;
    }

    /**
     * Deletes an existing cloud printer registration.
     * @param context the current context
     * @param client HttpClientWrapper instance to use to execute requests.
     * @param printerId id for printer to delete.
     * @return Whether printer registration was deleted or not.
     * @throws CloudPrintAuthenticationException when fetching an auth token fails.
     */
    static boolean delete(Context context, HttpClientWrapper client, String printerId)
            throws CloudPrintAuthenticationException {

        boolean result = false;
        // Only a null id is rejected. An empty id is still sent.
        if (printerId == null) {
            Log.e(TAG, PRINTER_DELETE_FAILED + "printer id not found");
        } else {
            String url = getDeleteInterfaceUrl(printerId);
            HttpPost request = new HttpPost(url);

            setRequestHeaders(request, context);

            JSONObject json = null;
            try {
                json = HttpRequestExecutor.execute(request, null, client);
            } catch (AuthenticationException e) {
                throw new CloudPrintAuthenticationException(PRINTER_DELETE_FAILED, e);
            }

            if (json == null) {
                Log.e(TAG, PRINTER_DELETE_FAILED + "printer id " + printerId);
            } else {
                result = parseResponseSimple(json, "", "Failed to delete printer: ",
                        PRINTER_DELETE_FAILED + "failed to parse Cloud Print response.");
            }

        }

        return result;
    }

    /**
     * Fetches print tasks from the cloud.
     *
     * @param context the current context
     * @param client HttpClientWrapper instance to use to execute requests.
     * @return Set of PrintJob, or null if the request or parsing failed.
     * @throws CloudPrintAuthenticationException when fetching an auth token fails.
     */
    static Set fetchJobs(Context context, HttpClientWrapper client)
            throws CloudPrintAuthenticationException {
        Set jobs = null;

        // The target printer comes from stored settings, not from a parameter.
        String printerId = SnapshotSettings.getPrinterId(context);

        HttpGet request = new HttpGet(getFetchInterfaceUrl(printerId));
        setRequestHeaders(request, context);

        JSONObject json = null;
        try {
            json = HttpRequestExecutor.execute(request, null, client);
        } catch (AuthenticationException e) {
            throw new CloudPrintAuthenticationException(FETCH_JOBS_FAILED, e);
        }
        if (json == null) {
            Log.e(TAG, FETCH_JOBS_FAILED + "request failed.");
        } else {
            jobs = parseFetchResponse(json);
        }
        return jobs;
    }

    /**
     * Marks the job as IN_PROGRESS, DONE, ERROR or DELETED.
     *
     * @param context the current context
     * @param client HttpClientWrapper instance to use to execute requests.
     * @param id String The job ID.
     * @param status Status to set on job.
     * @return false if the request failed or the response could not be parsed.
     * @throws CloudPrintAuthenticationException when fetching auth token fails.
     */
    static boolean controlJob(Context context, HttpClientWrapper client, String id,
            PrintJobStatus status) throws CloudPrintAuthenticationException {
        boolean result = false;
        HttpGet request = new HttpGet(getControlJobInterfaceUrl(id, status));
        setRequestHeaders(request, context);

        JSONObject json = null;
        try {
            json = HttpRequestExecutor.execute(request, null, client);
        } catch (AuthenticationException e) {
            throw new CloudPrintAuthenticationException(FAILED_TO_UPDATE_PRINT_JOB_STATUS, e);
        }

        if (json == null) {
            Log.e(TAG, FAILED_TO_UPDATE_PRINT_JOB_STATUS + "request failed.");
        } else {
            // True even when the server reports an error. See parseControlResponse.
            result = parseControlResponse(json, status);
        }
        return result;
    }

    /**
     * Delete print job registration from Cloud Print backend.
     * @param context the current context
     * @param client HttpClientWrapper instance to use to execute requests.
     * @param jobId ID of the print job to delete
     * @return True if we know the job is deleted
     * @throws CloudPrintAuthenticationException when fetching an auth token fails.
     */
    static boolean deleteJob(Context context, HttpClientWrapper client, String jobId)
            throws CloudPrintAuthenticationException {

        String url = getDeleteJobInterfaceUrl(jobId);
        HttpPost request = new HttpPost(url);
        setRequestHeaders(request, context);

        JSONObject json = null;
        try {
            json = HttpRequestExecutor.execute(request, null, client);
        } catch (AuthenticationException e) {
            throw new CloudPrintAuthenticationException(DELETEJOB_FAILED, e);
        }

        boolean result = false;
        if (json == null) {
            Log.e(TAG, DELETEJOB_FAILED + "jobid = " + jobId);
        } else {
            result = parseResponseSimple(json, "", "Failed to delete jobid: ",
                    DELETEJOB_FAILED + "failed to parse Cloud Print response.");
        }

        return result;
    }

    /**
     * Creates an object for a print file download from the cloud print service.
     * @param context the current context
     * @param url The snapshot path to query
     * @param acceptTypes The Accept header contents.
     * @return The download info, or null if it cannot be created.
     */
    static DownloadManagerRequestData createDownloadRequest(
            Context context, Uri url, String acceptTypes) {
        DownloadManagerRequestData downloadInfo = null;
        List<HeaderField> headers;
        try {
            headers = getHeaders(context);
        } catch (CloudPrintAuthenticationException e) {
            Log.e(TAG, "Unable to create download request: " + e.getMessage());
            headers = null;
        }
        if (headers != null) {
            // getHeaders returns a new list on each call, so adding Accept here does not affect
            // other requests.
            headers.add(HeaderField.create("Accept", acceptTypes));
            downloadInfo = new DownloadManagerRequestData(url);
            downloadInfo.setHeaders(headers);
        }
        return downloadInfo;
    }

    /**
     * Creates uri for control job cloud print interface.
     * @param id Job id.
     * @param status The new job status to set.
     * @return String Cloud print interface uri.
     */
    private static String getControlJobInterfaceUrl(String id, PrintJobStatus status) {
        // The status is sent as the string from PrintJobStatus.getStatus().
        return "https://www.google.com/cloudprint/" + "control" +
                "?jobid=" + id +
                "&status=" + status.getStatus() +
                "&" + "client=chrome-to-mobile-android";
    }

    /**
     * Creates uri to delete a printer for cloud print interface.
     * @param printerId Printer id.
     * @return String Cloud print interface uri.
     */
    private static String getDeleteInterfaceUrl(String printerId) {
        return "https://www.google.com/cloudprint/" + "delete" +
                "?printerid=" + printerId +
                "&" + "client=chrome-to-mobile-android";
    }

    /**
     * Creates uri to delete a printjob for cloud print interface.
     * @param jobId Job id.
     * @return String Cloud print interface uri.
     */
    private static String getDeleteJobInterfaceUrl(String jobId) {
        return "https://www.google.com/cloudprint/" + "deletejob" +
                "?jobid=" + jobId +
                "&" + "client=chrome-to-mobile-android";
    }

    /**
     * Creates uri for fetch cloud print interface.
     * @param printerId Printer id.
     * @return String Cloud print interface uri.
     */
    private static String getFetchInterfaceUrl(String printerId) {
        return "https://www.google.com/cloudprint/" + "fetch" +
                "?printerid=" + printerId +
                "&" + "client=chrome-to-mobile-android";
    }

    /**
     *  @return List<HeaderField> Header fields required to be sent with cloud print requests.
     *  @throws CloudPrintAuthenticationException when no auth token is stored.
     */
    private static List<HeaderField> getHeaders(Context context)
            throws CloudPrintAuthenticationException {
        // This builds a new list on each call, so callers are free to add entries.
        List<HeaderField> headers = new ArrayList<HeaderField>();
        String token = SnapshotSettings.getAuthToken(context);
        if (token == null) {
            // Checked before any header is built, so a missing token gives no headers at all.
            throw new CloudPrintAuthenticationException("Unable to find Cloud Print auth token.");
        }
        // The header value is "GoogleLogin auth=" followed by the stored token as-is.
        headers.add(HeaderField.create("Authorization", "GoogleLogin auth=" + token));
        headers.add(HeaderField.create("X-CloudPrint-Proxy", "ChromeMobile"));
        return headers;
    }

    /**
     * Creates uri for printer list cloud print interface.
     * @param proxy Proxy id.
     * @return String Cloud print interface uri.
     */
    private static String getListInterfaceUrl(String proxy) {
        return "https://www.google.com/cloudprint/" + "list" +
                "?proxy=" + proxy +
                "&" + "client=chrome-to-mobile-android";
    }

    /**
     * Creates uri for single printer cloud print interface.
     * @param printerId Printer id.
     * @return String Cloud print interface uri.
     */
    private static String getPrinterInterfaceUrl(String printerId) {
        return "https://www.google.com/cloudprint/" + "printer" +
                "?printerid=" + printerId +
                "&" + "client=chrome-to-mobile-android";
    }

    /**
     * Creates uri for register cloud print interface.
     * @return String Cloud print interface uri.
     */
    private static String getRegisterInterfaceUrl() {
        return "https://www.google.com/cloudprint/" + "register" + '?' +
                "client=chrome-to-mobile-android";
    }

    /**
     * A utility function for extracting "message" from server response, if the "success" parameter
     * is set to false.
     * @param json JSONObject Server response in json for for failed or succeeded request.
     * @return String null if response has success.
     * @throws JSONException
     */
    private static String getResponseErrorMessage(JSONObject json) throws JSONException {
        String errorMessage = null;

        if (json == null) {
            // A null response counts as an error, so callers get a message instead of a
            // NullPointerException.
            errorMessage = "No reponse returned.";
        } else {
            // org.json's getBoolean throws JSONException when "success" is missing or is not a
            // boolean. Callers treat that as a parse failure.
            Boolean responseSuccess = json.getBoolean("success");
            if (responseSuccess == null) {
                errorMessage = "Invalid response, no success value.";
            } else if (!responseSuccess) {
                // getString throws JSONException when "message" is missing, so a failure without a
                // message is reported as a parse failure.
                errorMessage = json.getString("message");
                if (errorMessage == null) {
                    errorMessage = "No message found.";
                }
            }
        }

        // Null means the server reported success. Any non-null value is the reason for the
        // failure.
        return errorMessage;
    }

    /**
     * Creates uri for update cloud print interface.
     * @return String Cloud print interface uri.
     */
    private static String getUpdateInterfaceUrl() {
        return "https://www.google.com/cloudprint/" + "update" + '?' +
                "client=chrome-to-mobile-android";
    }

    /**
     * Parses fetch jobs response.
     * @param json JSONObject Server response in json for fetch jobs request.
     * @return Set of parsed jobs, empty if the server reported an error, null if parsing failed.
     */
    private static Set parseFetchResponse(JSONObject json) {
        try {
            String errorMessage = getResponseErrorMessage(json);
            if (errorMessage != null) {
                Log.e(TAG, FETCH_JOBS_FAILED + "request failed: " + errorMessage);
                // A server-reported error gives an empty set, but a malformed response gives null.
                // Callers can use this to tell "no jobs" apart from "could not read the response".
                return new HashSet();
            }
            JSONArray jobs = json.getJSONArray("jobs");
            Set returnValue = new HashSet();
            // Jobs that PrintJobParser cannot parse are skipped, and the other jobs are still
            // returned.
            for (int i = 0; i < jobs.length(); i++) {
                PrintJob printJob = PrintJobParser.parsePrintJob(jobs.getJSONObject(i));
                if (printJob == null) {
                    Log.w(TAG, "Unable to parse job at index " + i);
                } else {
                    returnValue.add(printJob);
                }
            }
            return returnValue;
        } catch (JSONException e) {
            Log.e(TAG, FETCH_JOBS_FAILED + "failed to parse Cloud Print response.", e);
            // Any JSON error drops the whole batch, including jobs that were already parsed.
            return null;
        }
    }

    /**
     * Parses printer list response.
     * Note: printers without ids are excluded from the result.
     * Note: if result list is empty, no error is reported.
     * @param json JSONObject Server response in json for printer list request.
     * @param proxy Chrome to Mobile proxy id to compare with the id's fetched from server.
     * @return List of PrinterData objects for registered printers, null if the server reported
     *    an error or the response could not be parsed.
     */
    private static List parseListResponse(JSONObject json, String proxy) {

        // An empty list means success with no printers. Null is returned on a server error or a
        // parse failure.
        List printers = new ArrayList();
        try {
            // Check if response is not error.
            String errorMessage = getResponseErrorMessage(json);
            if (errorMessage != null) {
                Log.e(TAG, PRINTER_REGISTRATION_CHECK_FAILED + " request failed: " + errorMessage);
                return null;
            }

            // Extract printers.
            JSONArray printersJson = json.getJSONArray("printers");
            if (printersJson.length() == 0) {
                // No error to report, the printer is not registered.
                return printers;
            }

            for (int i = 0; i < printersJson.length(); i++) {
                PrinterData printer = null;
                JSONObject printerJson = printersJson.getJSONObject(i);
                printer = PrinterDataFormatter.parse(printerJson);

                // A proxy mismatch or a missing local proxy is only logged. The printer is still
                // kept if it has an id.
                if (proxy == null) {
                    Log.w(TAG, PRINTER_REGISTRATION_CHECK_FAILED +
                            "Unable to verify proxy id. Local proxy id not set");
                } else if (!proxy.equals(printer.getProxy())) {
                    Log.w(TAG, PRINTER_REGISTRATION_CHECK_FAILED +
                            "request and response proxies don't match for printer with index " + i +
                            ": " + proxy + " != " + printer.getProxy());
                }

                // Printers without an id are dropped, because later update and delete calls need
                // one.
                if (printer.getId() == null) {
                    Log.w(TAG, "Printer id null for printer at index " + i);
                } else {
                    printers.add(printer);
                }
            }
        } catch (JSONException e) {
            Log.e(TAG, PRINTER_REGISTRATION_CHECK_FAILED +
                    "failed to parse Cloud Print response.", e);
            printers = null;
        }
        return printers;
    }

    /**
     * Parses printer response.
     * @param json JSONObject Server response in json for printer request.
     * @param printerId Printer id that was requested.
     * @return PrinterData object with printer data, null if unable to find printer.
     */
    private static PrinterData parsePrinterResponse(JSONObject json, String printerId) {

        PrinterData printer = null;
        try {
            // Check if response is not error.
            String errorMessage = getResponseErrorMessage(json);
            if (errorMessage != null) {
                Log.e(TAG, PRINTER_CHECK_FAILED + " request failed: " + errorMessage);
                return printer;
            }

            // Extract printers.
            JSONArray printersJson = json.getJSONArray("printers");
            if (printersJson.length() == 0) {
                // No error to report, the printer is not registered.
                return printer;
            }

            // When several printers come back, only the first is used.
            if (printersJson.length() > 1) {
                // Should not happen, but don't break logic if there is such response.
                Log.w(TAG, PRINTER_CHECK_FAILED + " too many printers returned: " +
                        printersJson.length());
            }

            printer = PrinterDataFormatter.parse(printersJson.getJSONObject(0));

            // A printer parsed without an id is treated as not found.
            if (printer.getId() == null) {
                Log.w(TAG, "Printer id null for printer at index 0");
                printer = null;
            }
        } catch (JSONException e) {
            Log.e(TAG, PRINTER_CHECK_FAILED + "failed to parse Cloud Print response.", e);
        }

        return printer;
    }

    /**
     * Parses printer registration request response.
     * @param json Server response in json.
     * @param  printerData Reference to printer expected to be registered.
     * @return PrinterData of the registered printer, null if registration failed.
     */
    private static PrinterData parseRegisterResponse(JSONObject json, PrinterData printerData) {

        PrinterData registeredPrinter = null;
        try {
            // Check if response is not error.
            String errorMessage = getResponseErrorMessage(json);
            if (errorMessage != null) {
                Log.e(TAG, "Failed to register printer: " + errorMessage);
                return registeredPrinter;
            }

            // Extract printer id
            JSONArray printers = json.getJSONArray("printers");
            // Exactly one printer is expected, and any other count is a failed registration.
            if (printers == null || printers.length() != 1) {
                Log.e(TAG, PRINTER_REGISTRATION_FAILED + "Unexpected length for printers section.");
                return registeredPrinter;
            }

            JSONObject printer = printers.getJSONObject(0);

            registeredPrinter = PrinterDataFormatter.parse(printer);

            // Registration only counts as successful when the server assigned an id. The returned
            // object is the parsed response, not the printerData that was passed in.
            if (!registeredPrinter.hasId()) {
                Log.e(TAG, "Unable to find printer id in registration response");
                registeredPrinter = null;
            } else {
                Log.i(TAG, "Device successfully registered with proxy id=\'" +
                        printerData.getProxy() + "\' and printerId=" +
                        registeredPrinter.getId() + ".");
            }
        } catch (JSONException e) {
            Log.e(TAG, PRINTER_REGISTRATION_FAILED + "failed to parse Cloud Print response.", e);
        }
        return registeredPrinter;
    }

    /**
     * Parses control job response. An error reported by the server is only logged.
     * @param json JSONObject for server response.
     * @param status Expected job status to be set
     * @return false only when the response could not be parsed.
     */
    private static boolean parseControlResponse(JSONObject json, PrintJobStatus status) {
        boolean responseSuccess = false;
        try {
            // Check if response is not error.
            String errorMessage = getResponseErrorMessage(json);
            if (errorMessage != null) {
                Log.e(TAG, "Failed to mark job " + status + ": " + errorMessage);
            }
            // Reached whether or not the server reported an error. Only a JSON parse failure gives
            // false.
            responseSuccess = true;
        } catch (JSONException e) {
            Log.e(TAG, "Failed to mark job " + status + ".", e);
        }
        return responseSuccess;
    }

    /**
     * A common code to parse server response and log a message in case of an error.
     * @param json Server response in json.
     * @param successMessage Message to log in case of success.
     * @param errorMessage Message to log in case of server returned error.
     * @param parseErrorMessage Message to log in case of parsing of the json response fails.
     */
    private static boolean parseResponseSimple(JSONObject json, String successMessage,
            String errorMessage, String parseErrorMessage) {
        // True only when the response parses and "success" is true. Server errors and parse errors
        // both give false but are logged with different messages.
        boolean result = false;
        try {
            String responseError = getResponseErrorMessage(json);
            if (responseError != null) {
                Log.e(TAG, errorMessage + responseError);
            } else {
                result = true;
                Log.i(TAG, successMessage);
            }
        } catch (JSONException e) {
            Log.e(TAG, parseErrorMessage, e);
        }
        return result;
    }

    /**
     * Applies a list of headers to a Cloud Print request.
     * @param request The request object to set the headers on.
     * @param context the current context
     */
    private static void setRequestHeaders(HttpMessage request, Context context)
            throws CloudPrintAuthenticationException {
        // Throws before adding any header when the token is missing, so the request is left
        // unchanged.
        List<HeaderField> headers = getHeaders(context);
        for (HeaderField header : headers) {
            request.addHeader(header.getName(), header.getValue());
        }
    }
}
