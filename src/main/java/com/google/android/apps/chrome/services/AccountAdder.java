package com.google.android.apps.chrome.services;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import org.chromium.sync.signin.AccountManagerHelper;

/**
 * Opens the system's screen for adding a Google account; the result comes back to the activity
 * under the request code.
 */
public class AccountAdder {
    public void addAccount(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_ADD_ACCOUNT);
        intent.putExtra(Settings.EXTRA_ACCOUNT_TYPES,
                new String[] {AccountManagerHelper.GOOGLE_ACCOUNT_TYPE});
        activity.startActivityForResult(intent, requestCode);
    }
}
