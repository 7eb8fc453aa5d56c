// Stand-in for the browser engine's web-contents delegate (org.chromium, not rebuilt here): the
// app overrides what it handles; the engine's own handling does nothing.
package org.chromium.chrome.browser;

import org.chromium.content.browser.WebContentsDelegateAndroid;

public class ChromeWebContentsDelegateAndroid extends WebContentsDelegateAndroid {
    /** The page asked to close its window. */
    public void closeContents() {
    }
}
