package com.google.android.apps.chrome;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.google.android.apps.chrome.preferences.ChromePreferenceManager;

/**
 * While the browser is in front, decides again whether pages may be prerendered each time the
 * network changes (prerendering may be allowed on Wi-Fi only).
 */
public class ConnectionChangeReceiver extends BroadcastReceiver {
    public void registerReceiver(Context context) {
        context.registerReceiver(
                this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void unregisterReceiver(Context context) {
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ChromePreferenceManager.getInstance(context).checkAllowPrerender();
    }
}
