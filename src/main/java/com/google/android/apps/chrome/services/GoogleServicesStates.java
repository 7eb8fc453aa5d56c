package com.google.android.apps.chrome.services;

/**
 * A value holding class on the tri-state (enabled, disabled, not set) of a set of online
 * service settings: sync, wanted sync state, master sync state, Chrome to mobile and autologin.
 */
public class GoogleServicesStates {


    /**
     * A null field means the setting is not set. The builder leaves every field it was not given
     * as null.
     */
    private final Boolean mSync;
    private final Boolean mWantedSyncState;
    private final Boolean mMasterSyncState;
    private final Boolean mChromeToMobile;
    private final Boolean mAutoLogin;

    // Only True, False, or null.
    GoogleServicesStates(Boolean sync, Boolean wantedSyncState, Boolean masterSyncState,
            Boolean chromeToMobile, Boolean autoLogin) {
        mSync = sync;
        mWantedSyncState = wantedSyncState;
        mMasterSyncState = masterSyncState;
        mChromeToMobile = chromeToMobile;
        mAutoLogin = autoLogin;
    }

    /**
     * Returns a builder whose settings all start as not set.
     */
    public static GoogleServicesStates$GoogleServicesStatesBuilder create() {
        return new GoogleServicesStates$GoogleServicesStatesBuilder();
    }

    public boolean hasAutoLoginSet() {
        return mAutoLogin != null;
    }

    public boolean hasChromeToMobile() {
        return mChromeToMobile != null;
    }

    public boolean hasMasterSyncState() {
        return mMasterSyncState != null;
    }

    public boolean hasSync() {
        return mSync != null;
    }

    public boolean hasWantedSyncState() {
        return mWantedSyncState != null;
    }

    /**
     * Unboxing a null field throws NullPointerException. Call the matching has* method first; this
     * applies to every is* getter.
     */
    public boolean isAutoLoginEnabled() {
        return mAutoLogin;
    }

    public boolean isChromeToMobileEnabled() {
        return mChromeToMobile;
    }

    public boolean isMasterSyncStateEnabled() {
        return mMasterSyncState;
    }

    public boolean isSyncEnabled() {
        return mSync;
    }

    public boolean isWantedSyncStateEnabled() {
        return mWantedSyncState;
    }

}
