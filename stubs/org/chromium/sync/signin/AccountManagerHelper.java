// Stand-in for the sync engine's account helper (org.chromium, not rebuilt here): the device's
// Google accounts and their auth tokens, from Android's AccountManager.
package org.chromium.sync.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AccountManagerHelper {
    public static final String GOOGLE_ACCOUNT_TYPE = "com.google";
    private static final String TAG = "AccountManagerHelper";

    private final AccountManager mAccountManager;

    /** Receives the token, or null when none could be had. */
    public interface GetAuthTokenCallback {
        void tokenAvailable(String token);
    }

    private AccountManagerHelper(Context context) {
        mAccountManager = AccountManager.get(context);
    }

    public static AccountManagerHelper get(Context context) {
        return new AccountManagerHelper(context);
    }

    public static Account createAccountFromName(String name) {
        return new Account(name, GOOGLE_ACCOUNT_TYPE);
    }

    /** The device's Google account of that name, or null. */
    public Account getAccountFromName(String name) {
        for (Account account : mAccountManager.getAccountsByType(GOOGLE_ACCOUNT_TYPE)) {
            if (account.name.equals(name)) return account;
        }
        return null;
    }

    public List<String> getGoogleAccountNames() {
        List<String> names = new ArrayList<String>();
        for (Account account : mAccountManager.getAccountsByType(GOOGLE_ACCOUNT_TYPE)) {
            names.add(account.name);
        }
        return names;
    }

    /**
     * Asks for the token with the activity in front, so that the account manager can ask the user;
     * the callback runs on the main thread.
     */
    public void getAuthTokenFromForeground(Activity activity, Account account,
            String authTokenType, final GetAuthTokenCallback callback) {
        mAccountManager.getAuthToken(account, authTokenType, null, activity,
                new AccountManagerCallback<Bundle>() {
                    @Override
                    public void run(AccountManagerFuture<Bundle> future) {
                        String token = null;
                        try {
                            token = future.getResult().getString(AccountManager.KEY_AUTHTOKEN);
                        } catch (Exception e) {
                            Log.w(TAG, "No auth token", e);
                        }
                        callback.tokenAvailable(token);
                    }
                }, null);
    }

    /** Blocks, so it must run off the main thread; null when there is no token. */
    public String getAuthTokenFromBackground(Account account, String authTokenType) {
        try {
            return mAccountManager.blockingGetAuthToken(account, authTokenType, true);
        } catch (Exception e) {
            Log.w(TAG, "No auth token", e);
            return null;
        }
    }

    /** Drops the old token from the account manager's cache, then asks for a new one. */
    public String getNewAuthToken(Account account, String authToken, String authTokenType) {
        if (authToken != null) mAccountManager.invalidateAuthToken(GOOGLE_ACCOUNT_TYPE, authToken);
        return getAuthTokenFromBackground(account, authTokenType);
    }
}
