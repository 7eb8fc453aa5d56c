// Stand-in for the browser engine's sync service (org.chromium, not rebuilt here). There is no
// sync server: the service keeps the set-up state that the app gives it in the app's default
// SharedPreferences and tells its listeners of each change. What a server would answer lives in
// keys that nothing in the app writes: "sync.auth_error" (a GoogleServiceAuthError.State name) and
// "sync.passphrase"/"sync.passphrase_type" (the passphrase the account's data is encrypted with).
package org.chromium.chrome.browser.sync;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ProfileSyncService {
    private static final String SETUP_COMPLETED = "sync.has_setup_completed";
    private static final String SUPPRESS_START = "sync.suppress_start";
    private static final String AUTH_ERROR = "sync.auth_error";
    private static final String PASSPHRASE = "sync.passphrase";
    private static final String PASSPHRASE_TYPE = "sync.passphrase_type";
    private static final String PASSPHRASE_ACCEPTED = "sync.passphrase_accepted";

    private static final List<SyncStateChangedListener> sListeners =
            new CopyOnWriteArrayList<SyncStateChangedListener>();

    private final SharedPreferences mPrefs;

    public interface SyncStateChangedListener {
        void syncStateChanged();
    }

    public enum SyncDecryptionPassphraseType {
        NONE, IMPLICIT_PASSPHRASE, FROZEN_IMPLICIT_PASSPHRASE, CUSTOM_PASSPHRASE
    }

    private ProfileSyncService(Context context) {
        mPrefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static ProfileSyncService get(Context context) {
        return new ProfileSyncService(context);
    }

    public void addSyncStateChangedListener(SyncStateChangedListener listener) {
        sListeners.add(listener);
    }

    public void removeSyncStateChangedListener(SyncStateChangedListener listener) {
        sListeners.remove(listener);
    }

    private void setAndNotify(String key, boolean value) {
        mPrefs.edit().putBoolean(key, value).apply();
        for (SyncStateChangedListener listener : sListeners) listener.syncStateChanged();
    }

    public GoogleServiceAuthError.State getAuthError() {
        return GoogleServiceAuthError.State.valueOf(mPrefs.getString(AUTH_ERROR, "NONE"));
    }

    /** The kind of passphrase that the user must enter before sync can go on, or NONE. */
    public SyncDecryptionPassphraseType getSyncDecryptionPassphraseTypeIfRequired() {
        if (mPrefs.getString(PASSPHRASE, null) == null
                || mPrefs.getBoolean(PASSPHRASE_ACCEPTED, false)) {
            return SyncDecryptionPassphraseType.NONE;
        }
        return SyncDecryptionPassphraseType.valueOf(mPrefs.getString(PASSPHRASE_TYPE, "NONE"));
    }

    /** @return Whether the passphrase decrypts the account's data. */
    public boolean setDecryptionPassphrase(String passphrase) {
        if (!passphrase.equals(mPrefs.getString(PASSPHRASE, null))) return false;
        setAndNotify(PASSPHRASE_ACCEPTED, true);
        return true;
    }

    public boolean isSyncInitialized() {
        return hasSyncSetupCompleted() && !isStartSuppressed();
    }

    public boolean hasSyncSetupCompleted() {
        return mPrefs.getBoolean(SETUP_COMPLETED, false);
    }

    /** Set-up completes in syncSignIn here, so there is nothing in progress to keep. */
    public void setSetupInProgress(boolean inProgress) {
    }

    /** Signs sync in to the account; with no server to set up against, set-up completes here. */
    public void syncSignIn(String accountName) {
        mPrefs.edit().remove(AUTH_ERROR).putBoolean(SUPPRESS_START, false).apply();
        setAndNotify(SETUP_COMPLETED, true);
    }

    public void syncSignInWithAuthToken(String accountName, String authToken) {
        syncSignIn(accountName);
    }

    public void signOut() {
        mPrefs.edit().putBoolean(PASSPHRASE_ACCEPTED, false).apply();
        setAndNotify(SETUP_COMPLETED, false);
    }

    public boolean isStartSuppressed() {
        return mPrefs.getBoolean(SUPPRESS_START, false);
    }

    public void enableSync() {
        setAndNotify(SUPPRESS_START, false);
    }

    /** Stops sync and keeps it from starting until it is enabled again. */
    public void disableSync() {
        setAndNotify(SUPPRESS_START, true);
    }

    /**
     * A sync cycle for one changed object, or for all types when objectId is empty; without a
     * server it only ends by telling the listeners.
     */
    public void requestSyncFromNativeChrome(String objectId, long version, String payload) {
        for (SyncStateChangedListener listener : sListeners) listener.syncStateChanged();
    }
}
