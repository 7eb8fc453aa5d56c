// Stand-in for the browser engine's observer of a page's loads (org.chromium, not rebuilt here): it
// watches the ContentViewCore it is made with.
package org.chromium.content.browser;

public abstract class WebContentsObserverAndroid {
    public WebContentsObserverAndroid(ContentViewCore contentViewCore) {
        contentViewCore.mObservers.add(this);
    }

    public void didFailLoad(boolean isProvisionalLoad, boolean isMainFrame, int errorCode,
            String description, String failingUrl) {
    }

    public void didFinishLoad(long frameId, String validatedUrl, boolean isMainFrame) {
    }
}
