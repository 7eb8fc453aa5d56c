package com.google.android.apps.chrome.utilities;

import android.content.Context;
import android.os.UserManager;

/**
 * Which features this user may have.
 */
public class FeatureUtilities {
    /** Sync needs an account on the device, so a user who may not change accounts has none. */
    public static boolean canAllowSync(Context context) {
        UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        return !userManager.hasUserRestriction(UserManager.DISALLOW_MODIFY_ACCOUNTS);
    }
}
