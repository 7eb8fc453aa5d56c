/*
 * Holds the overscan provider authority, from which the stored values URI is formatted.
 */
package com.google.android.tv.provider;

public final class OverscanSettingsContract {
    public static final String AUTHORITY = "com.google.tv.overscan.OverscanStoredValuesProvider";

    private OverscanSettingsContract() {
    }
}
