/*
 * Fills the search engine list from the localized engines when the screen is created, preselects
 * the stored choice, and saves a new choice as soon as the user makes it.
 */
package com.google.android.apps.chrome.preferences;

import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;

import com.google.android.apps.chrome.R;

import java.util.List;

import org.chromium.chrome.browser.search_engines.TemplateUrlService;
import org.chromium.chrome.browser.search_engines.TemplateUrlService$TemplateUrl;

/**
 * The default search engine: a choice among the engine's search engines.
 */
public class SearchEnginePreferences extends ChromeBasePreferenceFragment
        implements Preference.OnPreferenceChangeListener {
    private static final String PREF_SEARCH_ENGINE = "search_engine";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.search_engine_preferences);
        List<TemplateUrlService$TemplateUrl> engines =
                TemplateUrlService.getInstance().getLocalizedSearchEngines();
        CharSequence[] names = new CharSequence[engines.size()];
        CharSequence[] indexes = new CharSequence[engines.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = SearchEnginePreference.getSearchEngineNameAndDomain(
                    getActivity(), engines.get(i));
            // Each value is the engine's own index as text, not its list position: an engine with
            // index 3 shown first has the value "3".
            indexes[i] = String.valueOf(engines.get(i).getIndex());
        }
        ListPreference choice = (ListPreference) findPreference(PREF_SEARCH_ENGINE);
        choice.setEntries(names);
        choice.setEntryValues(indexes);
        choice.setValue(String.valueOf(ChromePreferenceManager.getInstance(getActivity())
                .getPrefSearchEnginePreference()));
        choice.setOnPreferenceChangeListener(this);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // The value is always one of the strings built in onCreate, so parsing it back to the
        // index succeeds; returning true lets the list keep the new value as well.
        ChromePreferenceManager.getInstance(getActivity())
                .setSearchEngine(Integer.parseInt((String) newValue));
        return true;
    }
}
