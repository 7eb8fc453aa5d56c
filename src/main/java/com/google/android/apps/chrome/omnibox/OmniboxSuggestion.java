package com.google.android.apps.chrome.omnibox;

/**
 * One suggestion of the omnibox: a page to go to, or a search.
 */
public class OmniboxSuggestion {
    /** Page transition types of the engine: a typed URL, and a generated search. */
    public static final int TRANSITION_TYPED = 1;
    public static final int TRANSITION_GENERATED = 5;

    private final String mDisplayText;
    private final String mUrl;
    private final int mTransition;
    private final boolean mIsUrlSuggestion;

    public OmniboxSuggestion(String displayText, String url, int transition,
            boolean isUrlSuggestion) {
        mDisplayText = displayText;
        mUrl = url;
        mTransition = transition;
        mIsUrlSuggestion = isUrlSuggestion;
    }

    public String getDisplayText() {
        return mDisplayText;
    }

    public String getUrl() {
        return mUrl;
    }

    public int getTransition() {
        return mTransition;
    }

    public boolean isUrlSuggestion() {
        return mIsUrlSuggestion;
    }
}
