package com.google.tv.dial.launcher;

import android.text.TextUtils;

import com.google.tv.httpserver.HttpServerRequest;

/**
 * A parsed DIAL application request.
 */
public final class DialRequest {

    private RequestType requestType = RequestType.DIAL_REQUEST_UNKNOWN;
    private String appName;
    private String runId;
    private String host;

    public DialRequest(HttpServerRequest request) {
        // Splits at the first slash after "/apps/". For example, "/apps/Demo/5" gives appName
        // "Demo" and runId "5"; "/apps/Demo" gives a null runId; "/apps/Demo/" gives an empty
        // runId; "/apps/a/b/c" gives runId "b/c".
        String path = request.getPath().substring("/apps/".length());
        if (!TextUtils.isEmpty(path)) {
            int idx = path.indexOf('/');

            if (idx != -1) {
                appName = path.substring(0, idx);
                runId = path.substring(idx + 1);
            } else {
                appName = path;
            }
        }

        String httpMethod = request.getMethod();
        if ("GET".equalsIgnoreCase(httpMethod)) {
            requestType = RequestType.DIAL_REQUEST_GET;
        } else if ("POST".equalsIgnoreCase(httpMethod) && TextUtils.isEmpty(runId)) {
            requestType = RequestType.DIAL_REQUEST_START;
        } else if ("DELETE".equalsIgnoreCase(httpMethod)) {
            requestType = RequestType.DIAL_REQUEST_STOP;
        } else {
            requestType = RequestType.DIAL_REQUEST_UNKNOWN;
        }

        // The Host header is kept so the URLs this request returns point back at the address the
        // client used.
        host = request.getHeader("Host");
    }

    /**
     * Return the type of request that's being processed.
     * 
     * @return the type of request
     */
    final RequestType getRequestType() {
        return requestType;
    }

    /**
     * Return the URL for the current running app with name id.
     * 
     * @param id ID of the app that's currently running
     * @return the URL for the currently running app.
     */
    final String getRunUrl(String id) {
        return String.format("http://%s%s%s/%s", host, "/apps/",
                appName, id);
    }

    /**
     * Return the name of the current app.
     * 
     * @return the name of the app that is being affected.
     */
    final String getAppName() {
        return appName;
    }

    /**
     * Return the URL for the DIAL Apps.
     * 
     * @param name the app name.
     * @return the URL for the DIAL App with the given name.
     */
    final String getAppsUrl(String name) {
        return String.format("http://%s%s%s", host, "/apps/", name);
    }

    /**
     * Return the ID of the app being started or loaded.
     * 
     * @return the run ID for the app that's being started or loaded.
     */
    final String getRunId() {
        return runId;
    }
}
