package com.google.android.apps.chrome;

import android.app.Activity;
import android.content.Context;

import com.google.android.apps.chrome.sync.ChromeBrowserSyncAdapter;

/**
 * The base Activity for {@link ChromeActivity}.  It tracks whether Chrome is in the foreground.
 */
public class ChromeBaseActivity extends Activity {

    private static final String TAG = ChromeBaseActivity.class.getName();

    /**
     * Whether the browser is in the foreground (i.e. not in some other app).
     *
     * @param context Any context.
     * @return true if the Chrome application is in the foreground
     */
    public static boolean isChromeInForeground(Context context) {
        Context appContext = context.getApplicationContext();
        // Other application types yield false here instead of a ClassCastException.
        if (!(appContext instanceof ChromeMobileApplication)) return false;
        return ((ChromeMobileApplication) appContext).isChromeInForeground();
    }

    /**
     * The flag is cleared before super.onPause(). This cast is unchecked and throws for any other
     * application type.
     */
    @Override
    public void onPause() {
        ((ChromeMobileApplication) getApplicationContext()).setChromeInForeground(false);
        super.onPause();
    }

    /**
     * The foreground flag is set before super.onResume() runs.
     */
    @Override
    public void onResume() {
        ((ChromeMobileApplication) getApplicationContext()).setChromeInForeground(true);
        // A sync put off while the browser was in the background runs now.
        ChromeBrowserSyncAdapter.resumeDelayedSyncs(this);
        super.onResume();
    }
}
