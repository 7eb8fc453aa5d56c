// Stand-in for the browser engine's search-engine list (org.chromium, not rebuilt here): the
// engines the browser ships with, and the index of the default one.
package org.chromium.chrome.browser.search_engines;

import java.util.ArrayList;
import java.util.List;

public class TemplateUrlService {
    private static TemplateUrlService sInstance;

    private final List<TemplateUrlService$TemplateUrl> mEngines =
            new ArrayList<TemplateUrlService$TemplateUrl>();
    private int mSearchEngine;

    private TemplateUrlService() {
        mEngines.add(new TemplateUrlService$TemplateUrl(0, "Google", "google.com"));
        mEngines.add(new TemplateUrlService$TemplateUrl(1, "Bing", "bing.com"));
        mEngines.add(new TemplateUrlService$TemplateUrl(2, "Yahoo!", "yahoo.com"));
    }

    public static TemplateUrlService getInstance() {
        if (sInstance == null) sInstance = new TemplateUrlService();
        return sInstance;
    }

    public List<TemplateUrlService$TemplateUrl> getLocalizedSearchEngines() {
        return mEngines;
    }

    public int getSearchEngine() {
        return mSearchEngine;
    }

    public void setSearchEngine(int index) {
        mSearchEngine = index;
    }
}
