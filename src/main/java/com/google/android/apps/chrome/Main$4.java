/*
 * Runnable that, only if the outer activity is not yet marked destroyed when it runs, starts
 * automatic Google login for the captured account and shows the sync sign-in notification.
 */
package com.google.android.apps.chrome;

import android.accounts.Account;
import android.app.Activity;

import com.google.android.apps.chrome.firstrun.FirstRunUtil;
import com.google.android.apps.chrome.services.GoogleAutoLogin;

class Main$4 implements Runnable {
    final Main outer;
    final Activity activity;
    final Account account;

    Main$4(Main x0, Activity x1, Account x2) {
        outer = x0;
        activity = x1;
        account = x2;
    }

    @Override
    public void run() {
        // Once mDestroyed is set, the task does nothing.
        if (!outer.mDestroyed) {
            new GoogleAutoLogin(activity, account).start();
            FirstRunUtil.showSyncSignInNotification(activity);
        }
    }
}
