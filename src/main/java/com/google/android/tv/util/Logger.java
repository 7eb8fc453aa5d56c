/*
 * Wraps android.util.Log with a fixed tag, an optional prefix and a debug switch fixed at
 * construction. Debug output is dropped unless the switch is on, while warnings and errors always
 * log.
 */
package com.google.android.tv.util;

import android.text.TextUtils;
import android.util.Log;

/**
 * A convenience wrapper for debug logging that can be enabled or disabled at runtime.
 */
public class Logger {

    private String mPrefix;
    private String mTag;
    private boolean mEnableDebug;

    public Logger(String tag, boolean enableDebug) {
        mTag = tag;
        mEnableDebug = enableDebug;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so the message passes unchanged until a
     * non-empty prefix is set; e.g. prefix "[a] " with "start" gives "[a] start".
     */
    private String buildMessage(String message) {
        if (!TextUtils.isEmpty(mPrefix)) {
            return mPrefix + message;
        }
        else {
            return message;
        }
    }

    public void d(String message) {
        if (mEnableDebug) {
            Log.d(mTag, buildMessage(message));
        }
    }

    public void d(String message, Throwable tr) {
        if (mEnableDebug) {
            Log.d(mTag, buildMessage(message), tr);
        }
    }

    public void e(String message) {
        Log.e(mTag, buildMessage(message));
    }

    public void e(String message, Throwable tr) {
        Log.e(mTag, buildMessage(message), tr);
    }

    public void i(String message) {
        Log.i(mTag, message); // Do not add "prefix" messages to info messages
    }

    /**
     * Takes effect for every later d, w and e call; null or "" turns prefixing off again.
     */
    public void setPrefix(String prefix) {
        mPrefix = prefix;
    }

    public void w(String message) {
        Log.w(mTag, buildMessage(message));
    }

    public void w(String message, Throwable tr) {
        Log.w(mTag, buildMessage(message), tr);
    }

}
