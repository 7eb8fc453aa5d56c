/*
 * Mutable holder for values taken from intents. setUrlViewIntentParameters fills all six URL-view
 * fields in one call, while setWebSearchIntentParameters sets only the query and leaves the others
 * as they were.
 */
package com.google.android.apps.chrome;

class Main$IntentHandlerParameters {
    String mHeaders;
    String mExternalAppId;
    String mQuery;
    String mUrl;
    int mTabIdToBringToFront;
    String mSnapShotId;
    IntentHandler$TabOpenType mTabOpenType;

    void setUrlViewIntentParameters(String url, String headers, IntentHandler$TabOpenType tabOpenType, String snapshotId, String externalApp, int tabId) {
        mUrl = url;
        mHeaders = headers;
        mTabOpenType = tabOpenType;
        mSnapShotId = snapshotId;
        mExternalAppId = externalApp;
        mTabIdToBringToFront = tabId;
    }

    void setWebSearchIntentParameters(String query) {
        mQuery = query;
    }
}
