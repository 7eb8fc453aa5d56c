package com.google.android.apps.chrome.omnibox;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * The text field of the location bar. It may show a search's corpus chip before the query
 * ("Images cats"); it knows the page URL it shows, as given and as simplified for display, and
 * keeps the suggestions that were last shown and dismissed.
 */
public class UrlBar extends EditText {
    private final List<OmniboxPopupAdapter$OmniboxPopupItem> mDismissedSuggestionItems =
            new ArrayList<OmniboxPopupAdapter$OmniboxPopupItem>();
    private String mCorpusChipText;
    private String mOriginalUrlLocation;
    private String mSimplifiedUrlLocation;

    public UrlBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setCorpusChipText(String corpusChipText) {
        mCorpusChipText = corpusChipText;
    }

    public boolean isCorpusChipTextDisplayed() {
        return mCorpusChipText != null && getText().toString().startsWith(mCorpusChipText + " ");
    }

    /** Where the query starts: after the corpus chip and its space. */
    public int getQueryTextOffset() {
        return isCorpusChipTextDisplayed() ? mCorpusChipText.length() + 1 : 0;
    }

    public String getQueryText() {
        return getText().toString().substring(getQueryTextOffset());
    }

    /** The query up to where the inline completion starts. */
    public String getTextWithoutAutocomplete(int autocompleteStart) {
        return getText().toString().substring(getQueryTextOffset(), autocompleteStart);
    }

    public List<OmniboxPopupAdapter$OmniboxPopupItem> getDismissedSuggestionItems() {
        return mDismissedSuggestionItems;
    }

    void setUrlLocations(String originalUrl, String simplifiedUrl) {
        mOriginalUrlLocation = originalUrl;
        mSimplifiedUrlLocation = simplifiedUrl;
    }

    public String getOriginalUrlLocation() {
        return mOriginalUrlLocation;
    }

    public String getSimplifiedUrlLocation() {
        return mSimplifiedUrlLocation;
    }
}
