/*
 * Builds the top-level settings list from an XML resource and fills in on/off summaries for
 * autofill and saved passwords, plus the chosen search engine's name and domain. On every resume,
 * if a user is signed in, the list is rebuilt with an account entry at the top that opens
 * GoogleServicesFragment. ChromeBasePreferenceFragment.onDestroy also calls updateSummaries when
 * this fragment is current, so the summaries reflect changes made in a child screen.
 */
package com.google.android.apps.chrome.preferences;

import android.accounts.Account;
import android.os.Bundle;
import android.preference.PreferenceScreen;

import com.google.android.apps.chrome.R;
import com.google.android.apps.chrome.services.ui.GoogleServicesFragment;

import java.util.List;

import org.chromium.chrome.browser.search_engines.TemplateUrlService;
import org.chromium.chrome.browser.search_engines.TemplateUrlService$TemplateUrl;
import org.chromium.sync.signin.ChromeSigninController;

/**
 * Fragment that controls the basic settings of the application.
 */
public class BasicsPreferences extends ChromeBasePreferenceFragment {

    public static final String PREF_CATEGORY_SYNC_ACCOUNT = "sync_account";

    private static final String PREF_SEARCH_ENGINE = "search_engine";
    private static final String PREF_AUTOFILL_SETTINGS = "autofill_settings";
    private static final String PREF_MANAGE_SAVED_PASSWORDS = "manage_saved_passwords";

    /**
     * Account entry added by addAccountHeader; kept so it can be removed later if no user is
     * signed in.
     */
    private PreferenceScreen mSyncAccountPreferenceScreen;

    public void addAccountHeader() {
        Account sia = ChromeSigninController.get(getActivity()).getSignedInUser();
        PreferenceScreen ps = getPreferenceScreen();
        if (sia != null) {
            // Clearing first keeps the header at the top and stops the XML entries from being
            // added twice when updatePreferences runs again below.
            ps.removeAll();
            mSyncAccountPreferenceScreen = getPreferenceManager().createPreferenceScreen(
                    getActivity());
            mSyncAccountPreferenceScreen.setKey("sync_account");
            mSyncAccountPreferenceScreen.setTitle(sia.name);
            mSyncAccountPreferenceScreen.setFragment(GoogleServicesFragment.class.getName());
            ps.addPreference(mSyncAccountPreferenceScreen);
            // Re-adds the XML entries below the header and refreshes their summaries.
            updatePreferences();
        } else {
            // Null when no header has been added during this fragment's lifetime, so there is
            // nothing to remove.
            if (mSyncAccountPreferenceScreen != null) {
                ps.removePreference(mSyncAccountPreferenceScreen);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updatePreferences();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a sign-in or sign-out made elsewhere shows when the user
        // returns.
        addAccountHeader();
    }

    public void updatePreferences() {
        addPreferencesFromResource(R.xml.basics_preferences);
        updateSummaries();
    }

    public void updateSummaries() {
        // Autofill
        PreferenceScreen autofill = (PreferenceScreen) findPreference(PREF_AUTOFILL_SETTINGS);
        // The casts assume the XML defines these keys as PreferenceScreen entries; each summary is
        // the localized on or off text.
        if (ChromeNativePreferences.getInstance().isAutofillEnabled()) {
            autofill.setSummary(getActivity().getResources().getText(R.string.text_on));
        } else {
            autofill.setSummary(getActivity().getResources().getText(R.string.text_off));
        }

        // Saved passwords
        PreferenceScreen savedPasswords = (PreferenceScreen)
                findPreference(PREF_MANAGE_SAVED_PASSWORDS);
        if (ChromeNativePreferences.getInstance().isRememberPasswordsEnabled()) {
            savedPasswords.setSummary(getActivity().getResources().getText(R.string.text_on));
        } else {
            savedPasswords.setSummary(getActivity().getResources().getText(R.string.text_off));
        }

        // Default search engine
        PreferenceScreen defaultSearchEngine = (PreferenceScreen) findPreference(
                PREF_SEARCH_ENGINE);

        // Stored index of the chosen engine, compared with getIndex() of each localized engine
        // below.
        int defaultSearchEngineIndex = ChromePreferenceManager.getInstance(getActivity())
                .getPrefSearchEnginePreference();

        TemplateUrlService templateService = TemplateUrlService.getInstance();

        List<TemplateUrlService$TemplateUrl> searchEngines =
                (List<TemplateUrlService$TemplateUrl>) templateService.getLocalizedSearchEngines();

        for (TemplateUrlService$TemplateUrl searchEngine : searchEngines) {
            // For example, a stored index of 2 picks the engine whose getIndex() is 2; if no
            // engine matches, the summary is left unchanged.
            if (defaultSearchEngineIndex == searchEngine.getIndex()) {
                defaultSearchEngine.setSummary(
                        SearchEnginePreference.getSearchEngineNameAndDomain(
                                getActivity(), searchEngine));
                break;
            }
        }
    }

}
