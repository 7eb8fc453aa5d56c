// Stand-in for the browser engine's search-engine list (org.chromium, not rebuilt here): the
// engines the browser ships with, the index of the default one, and its search URL for a query.
// The list is built in, so it is loaded from the start.
package org.chromium.chrome.browser.search_engines;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class TemplateUrlService {
    public interface LoadListener {
        void onTemplateUrlServiceLoaded();
    }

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

    /** The list is loaded already, so the listener hears so at once. */
    public void registerLoadListener(LoadListener listener) {
        listener.onTemplateUrlServiceLoaded();
    }

    /** The default engine's search page for the query, e.g. https://google.com/search?q=a+b. */
    public String getUrlForSearchQuery(String query) {
        return "https://" + mEngines.get(mSearchEngine).getKeyword() + "/search?q="
                + Uri.encode(query).replace("%20", "+");
    }
}
