// Stand-in for one of the browser engine's search engines (org.chromium, not rebuilt here). A
// top-level class under this name, since the app names it so.
package org.chromium.chrome.browser.search_engines;

public class TemplateUrlService$TemplateUrl {
    private final int mIndex;
    private final String mShortName;
    private final String mKeyword;

    TemplateUrlService$TemplateUrl(int index, String shortName, String keyword) {
        mIndex = index;
        mShortName = shortName;
        mKeyword = keyword;
    }

    public int getIndex() {
        return mIndex;
    }

    public String getShortName() {
        return mShortName;
    }

    /** The engine's domain. */
    public String getKeyword() {
        return mKeyword;
    }
}
