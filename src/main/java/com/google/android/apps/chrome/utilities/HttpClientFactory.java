package com.google.android.apps.chrome.utilities;

/**
 * Gives a new client for each request.
 */
public interface HttpClientFactory {
    HttpClientWrapper newInstance();
}
