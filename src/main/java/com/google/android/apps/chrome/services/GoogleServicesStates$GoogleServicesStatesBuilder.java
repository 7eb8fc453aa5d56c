/*
 * Collects optional on/off values for five service settings through chained setters and hands them
 * to GoogleServicesStates in build. Any setting whose setter is never called reaches the states
 * object as null, which its matching has method reports as not set.
 */
package com.google.android.apps.chrome.services;

public class GoogleServicesStates$GoogleServicesStatesBuilder {
    /**
     * Boxed so that null can mean not set; each field stays null until its setter runs, and a
     * later call to the same setter overwrites it.
     */
    private Boolean mTempSync;
    private Boolean mTempWantedSyncState;
    private Boolean mTempMasterSyncState;
    private Boolean mTempChromeToMobile;
    private Boolean mTempAutoLogin;

    public GoogleServicesStates$GoogleServicesStatesBuilder autoLogin(boolean autoLogin) {
        mTempAutoLogin = autoLogin;
        return this;
    }

    /**
     * Calling this again makes a new states object from the current field values.
     */
    public GoogleServicesStates build() {
        return new GoogleServicesStates(mTempSync, mTempWantedSyncState, mTempMasterSyncState,
                mTempChromeToMobile, mTempAutoLogin);
    }

    public GoogleServicesStates$GoogleServicesStatesBuilder chromeToMobile(boolean chromeToMobile) {
        mTempChromeToMobile = chromeToMobile;
        return this;
    }

    public GoogleServicesStates$GoogleServicesStatesBuilder masterSyncState(boolean androidMasterSyncState) {
        mTempMasterSyncState = androidMasterSyncState;
        return this;
    }

    public GoogleServicesStates$GoogleServicesStatesBuilder sync(boolean sync) {
        mTempSync = sync;
        return this;
    }

    public GoogleServicesStates$GoogleServicesStatesBuilder wantedSyncState(boolean wantedSyncState) {
        mTempWantedSyncState = wantedSyncState;
        return this;
    }
}
