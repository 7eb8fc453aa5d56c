// Stand-in for the sync engine's invalidation client (org.chromium, not rebuilt here). The
// push-message service that would deliver invalidations is not rebuilt: registrations are accepted
// and nothing is delivered, so syncs come from Android's sync manager alone.
package org.chromium.sync.notifier;

import android.accounts.Account;
import android.content.Context;

import java.util.Set;

public class InvalidationController {
    private final Context mContext;

    private InvalidationController(Context context) {
        mContext = context.getApplicationContext();
    }

    public static InvalidationController get(Context context) {
        return new InvalidationController(context);
    }

    public void setRegisteredTypes(Account account, boolean allTypes, Set<String> types) {
    }

    /** The sync authority of the browser's data: its package name (see res/xml/syncadapter). */
    public String getContractAuthority() {
        return mContext.getPackageName();
    }
}
