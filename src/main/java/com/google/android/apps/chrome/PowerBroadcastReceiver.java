package com.google.android.apps.chrome;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

/**
 * Runs what the browser does on coming to the front (telling of an available update) only once
 * the screen is on: a resume behind the lock screen waits for the screen to turn on.
 */
public class PowerBroadcastReceiver extends BroadcastReceiver {
    private Main mMain;
    private boolean mActionsPending;

    public void registerReceiver(Main main) {
        mMain = main;
        main.registerReceiver(this, new IntentFilter(Intent.ACTION_SCREEN_ON));
    }

    public void unregisterReceiver(Main main) {
        main.unregisterReceiver(this);
    }

    /** @param isResuming Whether the browser is coming to the front, rather than the screen on. */
    public void runActions(Main main, boolean isResuming) {
        if (isResuming) mActionsPending = true;
        if (!mActionsPending
                || !((PowerManager) main.getSystemService(Context.POWER_SERVICE)).isInteractive()) {
            return;
        }
        mActionsPending = false;
        main.showUpdateInfobarIfNecessary();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mMain != null) runActions(mMain, false);
    }
}
