/*
 * Runnable that sets up cloud printing for the captured activity and account, passing the stored
 * callback on, but does nothing once the outer activity is marked destroyed.
 */
package com.google.android.apps.chrome;

import android.accounts.Account;
import android.app.Activity;

import com.google.android.apps.chrome.firstrun.FirstRunUtil;

class Main$5 implements Runnable {
    final Main outer;
    final Activity activity;
    final Account account;
    final Runnable printCallback;

    Main$5(Main x0, Activity x1, Account x2, Runnable x3) {
        outer = x0;
        activity = x1;
        account = x2;
        printCallback = x3;
    }

    @Override
    public void run() {
        if (!outer.mDestroyed) {
            FirstRunUtil.setupCloudPrint(activity, account, printCallback);
        }
    }
}
