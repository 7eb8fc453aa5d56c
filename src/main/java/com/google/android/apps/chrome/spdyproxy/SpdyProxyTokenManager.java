/*
 * Keeps one shared manager and derives a proxy token from a name. The text after the name's first
 * nine characters is wrapped around the stored proxy value, and the result is MD5-hashed.
 */
package com.google.android.apps.chrome.spdyproxy;

import android.content.Context;

import com.google.android.apps.chrome.preferences.ChromeNativePreferences;

import org.chromium.chrome.browser.util.HashUtil;

/**
 * Provides necessary data to compute the proxy token header.
 */
public class SpdyProxyTokenManager {
    private static SpdyProxyTokenManager sInstance = null;
    private static final Object lock = new Object();

    /** Retrieve the SpdyProxyTokenManager. */
    public static SpdyProxyTokenManager get(Context context) {
        // The lock makes concurrent first calls create and share a single instance.
        synchronized (lock) {
            if (sInstance == null) {
                sInstance = new SpdyProxyTokenManager();
            }
        }
        return sInstance;
    }

    public String getToken(final String name) {
        String tokenKey = ChromeNativePreferences.getInstance().getSpdyProxyProperty();
        String tokenValue = ChromeNativePreferences.getInstance().getSpdyProxyValue();
        String tokenHash = null;
        // Null is returned when no key is stored, name is null, or name has fewer than nine
        // characters. For a 12-character name, its last three characters s give md5(s + value +
        // s).
        if (tokenKey != null && name != null && name.length() >= 9) {
            String nameSubstring = name.substring(9);
            if (nameSubstring.length() != 0) {
                tokenHash = nameSubstring + tokenValue + nameSubstring;
                tokenHash = HashUtil.getMd5Hash(new HashUtil.Params(tokenHash));
            } else {
                // Nothing follows the 9-character prefix: the key itself is returned.
                tokenHash = tokenKey;
            }
        }
        return tokenHash;
    }
}
