package com.google.android.apps.chrome.utilities;

import android.util.Log;

import java.io.IOException;
import java.net.URI;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.CloseableHttpClient;

/**
 * An HTTP client that sends requests to the server a setting names, if one does (see
 * {@link HttpClientFactoryImpl}), in place of the scheme, host and port the request gives.
 */
public class HttpClientWrapper {
    private static final String TAG = "HttpClientWrapper";

    private final CloseableHttpClient mClient;
    private final String mServerUrl;

    /**
     * @param serverUrl Scheme, host and port, such as "http://127.0.0.1:8009", or null to send
     *                  requests where they point.
     */
    public HttpClientWrapper(CloseableHttpClient client, String serverUrl) {
        mClient = client;
        mServerUrl = serverUrl;
    }

    public HttpResponse execute(HttpRequestBase request) throws IOException {
        if (mServerUrl != null) {
            URI uri = request.getURI();
            request.setURI(URI.create(mServerUrl + uri.getRawPath()
                    + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery())));
        }
        return mClient.execute(request);
    }

    public void close() {
        try {
            mClient.close();
        } catch (IOException e) {
            Log.w(TAG, "Failed to close HTTP client", e);
        }
    }
}
