// Stand-in for the browser engine's web-contents delegate (org.chromium, not rebuilt here): told
// of each page load of a ContentViewCore; the engine's own handling does nothing.
package org.chromium.content.browser;

public class WebContentsDelegateAndroid {
    public void onLoadStarted() {
    }

    public void onUpdateUrl(String url) {
    }

    public void onLoadProgressChanged(int progress) {
    }

    public void onUpdateTitle(String title) {
    }

    public void onLoadStopped() {
    }
}
