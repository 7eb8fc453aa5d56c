// Stand-in for the browser engine's web-contents factory (org.chromium, not rebuilt here).
package org.chromium.chrome.browser;

import org.chromium.content.browser.ContentViewCore;

public class ContentViewUtil {
    /** @return The native handle of new web contents, which ContentView.newInstance shows. */
    public static int createNativeWebContents(boolean incognito) {
        return ContentViewCore.createNativeWebContents();
    }
}
