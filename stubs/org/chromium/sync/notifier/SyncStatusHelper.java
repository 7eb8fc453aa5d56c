// Stand-in for the sync engine's view of Android's sync settings (org.chromium, not rebuilt here),
// over ContentResolver: sync is on for an account when Android syncs the browser's authority for
// it automatically and master sync is on.
package org.chromium.sync.notifier;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.Context;

import org.chromium.sync.signin.ChromeSigninController;

public class SyncStatusHelper {
    private final Context mContext;
    private final String mAuthority;

    private SyncStatusHelper(Context context) {
        mContext = context.getApplicationContext();
        mAuthority = InvalidationController.get(context).getContractAuthority();
    }

    public static SyncStatusHelper get(Context context) {
        return new SyncStatusHelper(context);
    }

    /** For the signed-in account. */
    public boolean isSyncEnabled() {
        return isSyncEnabled(ChromeSigninController.get(mContext).getSignedInUser());
    }

    public boolean isSyncEnabled(Account account) {
        return account != null && isMasterSyncAutomaticallyEnabled()
                && ContentResolver.getSyncAutomatically(account, mAuthority);
    }

    public boolean isMasterSyncAutomaticallyEnabled() {
        return ContentResolver.getMasterSyncAutomatically();
    }

    public void enableAndroidSync(Account account) {
        ContentResolver.setIsSyncable(account, mAuthority, 1);
        ContentResolver.setSyncAutomatically(account, mAuthority, true);
    }

    public void disableAndroidSync(Account account) {
        ContentResolver.setSyncAutomatically(account, mAuthority, false);
    }
}
