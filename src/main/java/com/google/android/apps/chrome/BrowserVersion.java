package com.google.android.apps.chrome;

/**
 * Exposes build and terms of service information provided by native code.
 */
public class BrowserVersion {

    /**
     * Every getter here calls into native code, so the native library must be loaded first.
     * Otherwise the call throws UnsatisfiedLinkError.
     */
    public static boolean isOfficialBuild() {
        return nativeIsOfficialBuild();
    }

    public static String getTermsOfServiceHtml() {
        return nativeGetTermsOfServiceHtml();
    }

    public static String getTermsOfServiceString() {
        return nativeGetTermsOfServiceString();
    }

    // Native methods
    private static native boolean nativeIsOfficialBuild();
    private static native String nativeGetTermsOfServiceHtml();
    private static native String nativeGetTermsOfServiceString();
}
