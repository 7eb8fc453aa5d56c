/*
 * Decides whether a URL's origin is allowed for a named webapp by matching it against a
 * regular-expression filter. The filter is looked up under the key "webapp:" plus the app name,
 * and only when that lookup yields an empty string is WEBAPP_WHITELIST_FILTER_MAP consulted; the
 * class holds no mutable state.
 */
package com.google.android.apps.chrome.webapp;

import android.content.ContentResolver;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.a.b.r;
import com.google.android.c.a;

public class WebappUrlChecker
{

    private static final String CHROME_WEBAPP_AUTHORITY_PREFIX = "webapp:";
    private static final String NOT_FOUND = "";
    private static final String TAG = "Webapp";
    private static final r WEBAPP_WHITELIST_FILTER_MAP = r.a("netflix", "https://.*\\.netflix\\.com", "bbc", "https://www\\.bbc\\.com", "chromecast", "https://www\\.gstatic\\.com", "playmovies", "https://play\\.google\\.com", "youtube", "https://www\\.youtube\\.com");

    private WebappUrlChecker()
    {
    }

    private static String getUrlFilterFromGservice(ContentResolver contentResolver, String appName)
    {
        // The empty-string default lets isValidUrl treat a missing entry with TextUtils.isEmpty.
        return a.a(contentResolver, (new StringBuilder()).append("webapp:").append(appName).toString(), "");
    }

    public static boolean isValidUrl(ContentResolver contentResolver, String appName, String url)
    {
        // A filter from Gservices takes precedence over the built-in one.
        String filter = getUrlFilterFromGservice(contentResolver, appName);
        if (TextUtils.isEmpty(filter))
        {
            filter = (String)WEBAPP_WHITELIST_FILTER_MAP.get(appName);
        }
        // Null or empty from both sources means the app has no filter, so every URL is rejected.
        if (TextUtils.isEmpty(filter))
        {
            Log.w("Webapp", (new StringBuilder()).append("No available webapp:").append(appName).toString());
            return false;
        }
        String pattern = filter;
        if (!filter.startsWith("http"))
        {
            pattern = (new StringBuilder()).append("https://").append(filter).toString();
        }
        Uri uri = Uri.parse(url);
        String origin = (new StringBuilder()).append(uri.getScheme()).append("://").append(uri.getHost()).toString();
        return origin.matches(pattern);
    }
}
