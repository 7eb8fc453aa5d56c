package com.google.android.apps.chrome.omnibox;

/**
 * A row of the omnibox's suggestion list: the suggestion and the text it was suggested for.
 */
public class OmniboxPopupAdapter$OmniboxPopupItem {
    private final OmniboxSuggestion mSuggestion;
    private final String mMatchedQuery;

    public OmniboxPopupAdapter$OmniboxPopupItem(OmniboxSuggestion suggestion,
            String matchedQuery) {
        mSuggestion = suggestion;
        mMatchedQuery = matchedQuery;
    }

    public OmniboxSuggestion getSuggestion() {
        return mSuggestion;
    }

    public String getMatchedQuery() {
        return mMatchedQuery;
    }
}
