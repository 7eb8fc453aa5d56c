package com.google.android.apps.chrome.services;

import android.accounts.Account;
import android.app.Activity;

import org.chromium.sync.signin.AccountManagerHelper;

/**
 * Auto-login: when it is on, asks the account manager, with the activity in front so that it can
 * ask the user, for the account's web sign-in token. The account manager keeps the token, and the
 * browser signs the user in to Google's pages with it.
 */
public class GoogleAutoLogin {
    private static final String WEB_LOGIN_TOKEN_TYPE = "weblogin:service=gaia";

    private final Activity mActivity;
    private final Account mAccount;

    public GoogleAutoLogin(Activity activity, Account account) {
        mActivity = activity;
        mAccount = account;
    }

    public void start() {
        if (mAccount == null || !GoogleServicesManager.isAutoLoginEnabled(mActivity)) return;
        AccountManagerHelper.get(mActivity).getAuthTokenFromForeground(mActivity, mAccount,
                WEB_LOGIN_TOKEN_TYPE, new AccountManagerHelper.GetAuthTokenCallback() {
                    @Override
                    public void tokenAvailable(String token) {
                    }
                });
    }
}
