// Stand-in for the browser engine's load parameters (org.chromium, not rebuilt here).
package org.chromium.content.browser;

public class LoadUrlParams {
    private final String mUrl;
    private final int mTransitionType;

    /** A load as if from a link (transition 0). */
    public LoadUrlParams(String url) {
        this(url, 0);
    }

    public LoadUrlParams(String url, int transitionType) {
        mUrl = url;
        mTransitionType = transitionType;
    }

    public String getUrl() {
        return mUrl;
    }

    public int getTransitionType() {
        return mTransitionType;
    }
}
