// Stand-in for the sync engine's sign-in record (org.chromium, not rebuilt here): the name of the
// account the browser is signed in to, kept in the app's default SharedPreferences.
package org.chromium.sync.signin;

import android.accounts.Account;
import android.content.Context;
import android.preference.PreferenceManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChromeSigninController {
    public static final String SIGNED_IN_ACCOUNT_KEY = "google.services.username";
    private static final List<Listener> sListeners = new CopyOnWriteArrayList<Listener>();

    private final Context mApplicationContext;

    /** Told when the signed-in account is cleared. */
    public interface Listener {
        void onClearSignedInUser();
    }

    private ChromeSigninController(Context context) {
        mApplicationContext = context.getApplicationContext();
    }

    public static ChromeSigninController get(Context context) {
        return new ChromeSigninController(context);
    }

    /** Null while signed out. */
    public Account getSignedInUser() {
        String name = PreferenceManager.getDefaultSharedPreferences(mApplicationContext)
                .getString(SIGNED_IN_ACCOUNT_KEY, null);
        return name == null ? null : AccountManagerHelper.createAccountFromName(name);
    }

    public boolean isSignedIn() {
        return getSignedInUser() != null;
    }

    public void setSignedInAccountName(String accountName) {
        PreferenceManager.getDefaultSharedPreferences(mApplicationContext).edit()
                .putString(SIGNED_IN_ACCOUNT_KEY, accountName).apply();
    }

    public void clearSignedInUser() {
        setSignedInAccountName(null);
        for (Listener listener : sListeners) listener.onClearSignedInUser();
    }

    public void addListener(Listener listener) {
        sListeners.add(listener);
    }
}
