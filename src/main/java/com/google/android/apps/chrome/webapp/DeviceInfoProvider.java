package com.google.android.apps.chrome.webapp;

import android.content.Context;
import android.content.res.Configuration;

import com.google.android.tv.settings.TvSettings;

import org.chromium.content.browser.JavascriptInterface;

/** Exposes device parameters to javascript. */
public class DeviceInfoProvider {
    private final Context mContext;

    public DeviceInfoProvider(Context context) {
        mContext = context;
    }

    /** Returns the device name set by the user. */
    @JavascriptInterface
    public String getFriendlyName() {
        return TvSettings.System.getUserDeviceName(mContext);
    }

    /** Returns the OEM model name. */
    @JavascriptInterface
    public String getOemModelName() {
        return nativeGetModelName();
    }

    /** Returns true if a qwerty keyboard is attached to the device. */
    @JavascriptInterface
    public boolean isQwertyKeyboardPresent() {
        // Any other keyboard type, including none, yields false.
        return mContext.getResources().getConfiguration().keyboard
                == Configuration.KEYBOARD_QWERTY;
    }

    /**
     * Implemented in native code.
     */
    private static native String nativeGetModelName();
}
