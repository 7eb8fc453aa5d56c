package com.google.android.apps.chrome.omnibox;

import com.google.android.apps.chrome.Tab;
import com.google.android.apps.chrome.TabModel;
import com.google.android.apps.chrome.TabModelSelector;
import com.google.android.apps.chrome.utilities.URLUtilities;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Suggests what the typed text may mean: the text as a URL when it looks like one, a search for
 * it, and the pages open in tabs of the same kind (normal or incognito) whose URL holds it. The
 * first open page whose URL, without its scheme, starts with the text is also offered to complete
 * the text inline.
 */
public class AutocompleteController {
    /** Hears the suggestions for each text. */
    public interface OnSuggestionsReceivedListener {
        void onSuggestionsReceived(List<OmniboxSuggestion> suggestions,
                String inlineAutocompleteText);
    }

    private static final Pattern LOOKS_LIKE_URL = Pattern.compile(
            "\\S+\\.\\S+|\\S+:\\S*|localhost(:\\d+)?(/\\S*)?");

    private final OnSuggestionsReceivedListener mListener;
    private TabModelSelector mTabModelSelector;

    public AutocompleteController(OnSuggestionsReceivedListener listener) {
        mListener = listener;
    }

    static boolean looksLikeUrl(String text) {
        return LOOKS_LIKE_URL.matcher(text).matches();
    }

    void setTabModelSelector(TabModelSelector selector) {
        mTabModelSelector = selector;
    }

    /** Suggests for the text typed in the tab, and completes it inline unless told not to. */
    public void start(Tab tab, String text, boolean preventInlineAutocomplete) {
        List<OmniboxSuggestion> suggestions = new ArrayList<OmniboxSuggestion>();
        OmniboxSuggestion search = new OmniboxSuggestion(text,
                LocationBar.nativeGetUrlForSearchQuery(text),
                OmniboxSuggestion.TRANSITION_GENERATED, false);
        if (looksLikeUrl(text)) {
            suggestions.add(new OmniboxSuggestion(text, URLUtilities.fixUrl(text),
                    OmniboxSuggestion.TRANSITION_TYPED, true));
        }
        suggestions.add(search);
        String inline = "";
        if (mTabModelSelector != null) {
            TabModel model = mTabModelSelector.getModel(tab != null && tab.isIncognito());
            for (int i = 0; i < model.getCount(); i++) {
                String url = model.getTab(i).getUrl();
                if (url.isEmpty() || !url.contains(text)) continue;
                suggestions.add(new OmniboxSuggestion(url, url, 0, true));
                String shown = LocationBar.simplifyUrlForDisplay(url, true, false);
                if (shown.startsWith("https://")) shown = shown.substring("https://".length());
                if (inline.isEmpty() && !preventInlineAutocomplete && shown.startsWith(text)) {
                    inline = shown.substring(text.length());
                }
            }
        }
        mListener.onSuggestionsReceived(suggestions, inline);
    }

    /** Nothing runs after start returns, so there is nothing to stop. */
    public void stop(boolean clear) {
    }
}
