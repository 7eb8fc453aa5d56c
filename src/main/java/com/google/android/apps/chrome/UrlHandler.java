package com.google.android.apps.chrome;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Browser;
import android.util.Log;

import java.net.URISyntaxException;

/**
 * Hands URLs that the browser does not show itself (tel:, mailto:, market:, intent: and other
 * schemes) to the application that handles them.
 */
public class UrlHandler {
    private static final String TAG = "UrlHandler";

    /** Schemes the tab loads itself. */
    private static final String[] BROWSER_SCHEMES =
            {"http", "https", "about", "chrome", "data", "javascript", "file", "content"};

    private final Activity mActivity;

    public UrlHandler(Activity activity) {
        mActivity = activity;
    }

    /**
     * Such a URL leaves the browser however it was reached, in incognito too.
     * @return Whether another application was started for the URL, so the tab does not load it.
     */
    public boolean shouldOverrideUrlLoading(String url, String referrer, boolean incognito,
            int pageTransition, boolean isRedirect) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (scheme == null) return false;
        for (String browserScheme : BROWSER_SCHEMES) {
            if (browserScheme.equalsIgnoreCase(scheme)) return false;
        }

        Intent intent;
        try {
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        } catch (URISyntaxException e) {
            Log.w(TAG, "Bad URI " + url, e);
            return false;
        }
        // A page may only ask for a browsable activity of any application, never for one by name.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, mActivity.getPackageName());
        if (referrer != null) intent.putExtra(Intent.EXTRA_REFERRER, Uri.parse(referrer));
        if (mActivity.getPackageManager().resolveActivity(
                intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
            return false;
        }
        mActivity.startActivity(intent);
        return true;
    }

    /** A page opening a new tab or window for such a URL starts the application instead. */
    public boolean shouldOverrideNewTab(String url, boolean windowOpen) {
        return shouldOverrideUrlLoading(url, null, false, 0, false);
    }
}
