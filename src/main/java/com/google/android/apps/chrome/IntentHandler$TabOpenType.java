package com.google.android.apps.chrome;

/**
 * Where the URL of an intent is opened.
 */
public enum IntentHandler$TabOpenType {
    /** In the tab already showing the URL, else in a new tab. */
    REUSE_URL_MATCHING_TAB_ELSE_NEW_TAB,
    /** In the tab the same application opened before, else in a new tab. */
    REUSE_APP_ID_MATCHING_TAB_ELSE_NEW_TAB,
    /** The tab the intent names is shown. */
    BRING_TAB_TO_FRONT,
    /** In the current tab. */
    CLOBBER_CURRENT_TAB,
    OPEN_NEW_TAB
}
