/*
 * Holds the EPG provider authority, which is the same host as in the EPG table's content URI.
 */
package com.google.android.tv.provider;

public class EpgProviderContract {
    public static final String AUTHORITY = "com.google.tv.mediadevicesapp.EpgProvider";

    private EpgProviderContract() {
    }
}
