package com.google.android.apps.chrome.utilities;

import android.content.Context;
import android.preference.PreferenceManager;

import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.BasicHttpClientConnectionManager;

/**
 * Gives clients that send requests to the print-job server that the default preference
 * {@link #SERVER_URL_KEY} names ("http://127.0.0.1:8009" points them at this machine), or where
 * the requests point when it is unset.
 */
public class HttpClientFactoryImpl implements HttpClientFactory {
    public static final String SERVER_URL_KEY = "cloud_print_server_url";

    private final Context mContext;

    public HttpClientFactoryImpl(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * The clients speak plain HTTP: the platform's own org.apache.http classes hide those that
     * the library's TLS socket factory needs.
     */
    @Override
    public HttpClientWrapper newInstance() {
        return new HttpClientWrapper(HttpClients.custom()
                .setConnectionManager(new BasicHttpClientConnectionManager(
                        RegistryBuilder.<ConnectionSocketFactory>create()
                                .register("http", PlainConnectionSocketFactory.getSocketFactory())
                                .build()))
                .build(),
                PreferenceManager.getDefaultSharedPreferences(mContext)
                        .getString(SERVER_URL_KEY, null));
    }
}
