package com.google.android.apps.chrome.utilities;

import java.util.regex.Pattern;

/**
 * Helpers for the URLs that the user types.
 */
public class URLUtilities {
    private static final Pattern HAS_SCHEME = Pattern.compile(
            "(?i)([a-z][a-z0-9+.-]*://|(about|chrome|data|javascript|mailto|tel):).*");

    /**
     * The text as a URL: trimmed, with http:// in front when it names no scheme (as in
     * "example.com/a" or "localhost:8080"). Text with a scheme ("about:blank", "https://a") is
     * kept.
     */
    public static String fixUrl(String url) {
        url = url.trim();
        return HAS_SCHEME.matcher(url).matches() ? url : "http://" + url;
    }
}
