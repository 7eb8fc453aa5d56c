package com.google.android.apps.chrome.preferences;

import android.content.Context;

import com.google.android.apps.chrome.R;

import org.chromium.chrome.browser.search_engines.TemplateUrlService$TemplateUrl;

/**
 * Names a search engine for the settings screens.
 */
public class SearchEnginePreference {
    /** Such as "Google (google.com)". */
    public static CharSequence getSearchEngineNameAndDomain(Context context,
            TemplateUrlService$TemplateUrl searchEngine) {
        return context.getString(R.string.search_engine_name_and_domain,
                searchEngine.getShortName(), searchEngine.getKeyword());
    }
}
