package com.google.android.apps.chrome;

import android.os.AsyncTask;

import com.google.android.apps.chrome.preferences.ChromePreferenceManager;

/**
 * Background task that checks a preference flag and, when it is set, clears it before running the
 * update-infobar check. Because the flag is cleared first, each time it is set leads to one check.
 */
class Main$MainWithNative$1 extends AsyncTask<Void, Void, Void> {
    final Main$MainWithNative outer;

    Main$MainWithNative$1(Main$MainWithNative x0) {
        outer = x0;
    }

    @Override
    protected Void doInBackground(Void... params) {
        ChromePreferenceManager prefs = ChromePreferenceManager.getInstance(outer.main.getApplicationContext());
        if (prefs.getPrefOmahaForceUpdated()) {
            prefs.setPrefOmahaForceUpdated(false);
            outer.main.checkIfUpdateInfobarNecessary();
        }
        return null;
    }
}
