package com.google.android.apps.chrome.firstrun;

/**
 * Keys of the bundle that the first run screens hand on to each other.
 */
class FirstRunFlowSequencer {
    /** The chosen account's name; the key that the activity's result reads. */
    static final String SIGNIN_ACCOUNT_NAME = FirstRunFragment.ACCOUNT_NAME;
}
