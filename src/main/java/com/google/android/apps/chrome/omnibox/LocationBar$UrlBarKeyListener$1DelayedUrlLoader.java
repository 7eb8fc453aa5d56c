package com.google.android.apps.chrome.omnibox;

/**
 * Loads what was typed once the native side is ready, for an Enter pressed before then.
 */
class LocationBar$UrlBarKeyListener$1DelayedUrlLoader implements Runnable {
    final LocationBar$UrlBarKeyListener mListener;
    final String mUrl;

    LocationBar$UrlBarKeyListener$1DelayedUrlLoader(LocationBar$UrlBarKeyListener listener,
            String url) {
        mListener = listener;
        mUrl = url;
    }

    @Override
    public void run() {
        mListener.findMatchAndLoadUrl(mUrl);
    }
}
