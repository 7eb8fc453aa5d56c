/*
 * Static bridge that forwards each call, with the int handle of a native WebContents, to a
 * matching native method. The Java side keeps no state of its own and only passes arguments
 * through.
 */
package com.google.android.apps.chrome.webapp;

import org.chromium.chrome.browser.ChromeWebContentsDelegateAndroid;
import org.chromium.components.navigation_interception.InterceptNavigationDelegate;

public class WebappUtil
{

    private WebappUtil()
    {
    }

    public static void destroyWebContents(int nativeWebContents)
    {
        nativeDestroyWebContents(nativeWebContents);
    }

    public static void initWebContents(int nativeWebContents, ChromeWebContentsDelegateAndroid delegate)
    {
        nativeInitWebContents(nativeWebContents, delegate);
    }

    private static native void nativeDestroyWebContents(int nativeWebContents);

    private static native void nativeInitWebContents(int nativeWebContents, ChromeWebContentsDelegateAndroid delegate);

    /**
     * These private native methods are reached only through the public wrappers, which pass their
     * arguments unchanged.
     */
    private static native void nativeSetInterceptNavigationDelegate(int nativeWebContents, InterceptNavigationDelegate delegate);

    private static native void nativeWasHidden(int nativeWebContents);

    private static native void nativeWasShown(int nativeWebContents);

    /**
     * The delegate goes to native code without any null check here.
     */
    public static void setInterceptNavigationDelegate(int nativeWebContents, InterceptNavigationDelegate delegate)
    {
        nativeSetInterceptNavigationDelegate(nativeWebContents, delegate);
    }

    /**
     * Only the handle is passed; no visibility flag is kept in Java.
     */
    public static void wasHidden(int nativeWebContents)
    {
        nativeWasHidden(nativeWebContents);
    }

    public static void wasShown(int nativeWebContents)
    {
        nativeWasShown(nativeWebContents);
    }
}
