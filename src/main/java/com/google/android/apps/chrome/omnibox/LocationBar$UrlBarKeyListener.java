/*
 * Handles key presses in the URL bar. Up and Down go to the suggestion popup when it is showing.
 * Right copies the highlighted suggestion's display text into the bar. Enter resolves the typed
 * text and loads it. When no popup row is selected, findMatchAndLoadUrl looks for a matching
 * suggestion, first among the current items and then among the dismissed ones. Failing that, it
 * uses the text itself when it is a known URL, and otherwise asks native code for a search URL.
 * Matching compares sets of simplified URL variants. An Enter pressed before the native location
 * bar exists is queued in mDeferredNativeRunnables.
 */
package com.google.android.apps.chrome.omnibox;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.apps.chrome.KeyNavigationUtil;
import com.google.android.apps.chrome.preferences.ChromePreferenceManager;
import com.google.android.apps.chrome.utilities.URLUtilities;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.chromium.ui.UiUtils;

/**
 * All state lives in the owning LocationBar, whose fields this listener reads and writes directly.
 */
final class LocationBar$UrlBarKeyListener implements View.OnKeyListener {
    final LocationBar mLocationBar;

    LocationBar$UrlBarKeyListener(LocationBar locationBar) {
        this.mLocationBar = locationBar;
    }

    /**
     * Ends in one loadUrl call. A selected popup row is loaded as is; otherwise the typed text is
     * resolved and the selected position passed on is -1.
     */
    final void findMatchAndLoadUrl(String url) {
        int transition;
        int selectedPosition;
        String queryString = null;
        // A selected item position of -1 means no row is highlighted, so the typed text has to be
        // resolved.
        if (this.mLocationBar.mSuggestionListPopup == null || !this.mLocationBar.mSuggestionListPopup.isShowing() || this.mLocationBar.mSuggestionListPopup.getListView().getSelectedItemPosition() == -1) {
            OmniboxSuggestion suggestionMatch = findMatchingSuggestion(url, this.mLocationBar.mSuggestionItems);
            if (suggestionMatch == null) {
                // Dismissed suggestions only apply while the search engine is unchanged.
                int currentSearchEngine = ChromePreferenceManager.getInstance(this.mLocationBar.getContext()).getPrefSearchEnginePreference();
                // If the engine has changed since the last check, the stored engine is updated and
                // the dismissed list is emptied, so no dismissed match is tried on this pass.
                if (this.mLocationBar.mCurrentSearchEngine == currentSearchEngine) {
                    suggestionMatch = findMatchingSuggestion(url, this.mLocationBar.mUrlBar.getDismissedSuggestionItems());
                } else {
                    this.mLocationBar.mCurrentSearchEngine = currentSearchEngine;
                    this.mLocationBar.mUrlBar.getDismissedSuggestionItems().clear();
                }
            }
            if (suggestionMatch != null) {
                // A refined query takes precedence; a null or empty refinement falls back to the
                // suggestion's own URL.
                queryString = this.mLocationBar.refineQueryIfNeeded(suggestionMatch);
                if (TextUtils.isEmpty(queryString)) {
                    queryString = suggestionMatch.getUrl();
                }
                transition = suggestionMatch.getTransition();
            } else {
                // With no matching suggestion the transition is the fixed value 1.
                transition = 1;
            }
            // Text starting with either of the bar's stored URLs (simplified or original) is
            // loaded as typed rather than turned into a search.
            if (queryString == null && ((this.mLocationBar.mUrlBar.getSimplifiedUrlLocation() != null && url.startsWith(this.mLocationBar.mUrlBar.getSimplifiedUrlLocation())) || (this.mLocationBar.mUrlBar.getOriginalUrlLocation() != null && url.startsWith(this.mLocationBar.mUrlBar.getOriginalUrlLocation())))) {
                queryString = url;
            }
            if (queryString == null && this.mLocationBar.getCurrentTab() != null && TextUtils.equals(url, this.mLocationBar.getCurrentTab().getUrl())) {
                queryString = url;
            }
            // Non-empty text is normalized by URLUtilities.fixUrl, and empty text passes through
            // unchanged. Text no rule claimed is turned into a search URL by native code.
            if (queryString != null) {
                if (queryString.isEmpty()) {
                    selectedPosition = -1;
                } else {
                    queryString = URLUtilities.fixUrl(queryString);
                    selectedPosition = -1;
                }
            } else {
                queryString = LocationBar.nativeGetUrlForSearchQuery(url);
                selectedPosition = -1;
            }
        } else {
            // A suggestion is selected in the popup; load it directly.
            selectedPosition = this.mLocationBar.mSuggestionListPopup.getListView().getSelectedItemPosition();
            OmniboxPopupAdapter$OmniboxPopupItem item = (OmniboxPopupAdapter$OmniboxPopupItem) this.mLocationBar.mSuggestionListAdapter.getItem(selectedPosition);
            queryString = item.getSuggestion().getUrl();
            transition = item.getSuggestion().getTransition();
        }
        this.mLocationBar.loadUrl(queryString, transition, true, selectedPosition);
    }

    /**
     * With autocomplete on and the first item's matched query equal to the text, the first item
     * wins at once. Otherwise the items are scanned in order and the first whose candidates
     * overlap the text's is returned. An empty list or no overlap gives null.
     */
    private OmniboxSuggestion findMatchingSuggestion(String url, List<OmniboxPopupAdapter$OmniboxPopupItem> items) {
        if (items.isEmpty() || !this.mLocationBar.shouldAutocomplete() || !TextUtils.equals(url, ((OmniboxPopupAdapter$OmniboxPopupItem) items.get(0)).getMatchedQuery())) {
            for (OmniboxPopupAdapter$OmniboxPopupItem item : items) {
                OmniboxSuggestion suggestion = item.getSuggestion();
                if (urlTextMatchesSuggestion(url, suggestion)) {
                    return suggestion;
                }
            }
            return null;
        }
        return ((OmniboxPopupAdapter$OmniboxPopupItem) items.get(0)).getSuggestion();
    }

    /**
     * Adds the URL plus its four simplifyUrlForDisplay variants, one for each combination of the
     * two flags. The set drops duplicates, and a null URL adds nothing.
     */
    private void populatePotentialUrlCandidates(Set<String> candidates, String url) {
        if (url != null) {
            candidates.add(url);
            candidates.add(LocationBar.simplifyUrlForDisplay(url, false, false));
            candidates.add(LocationBar.simplifyUrlForDisplay(url, true, false));
            candidates.add(LocationBar.simplifyUrlForDisplay(url, false, true));
            candidates.add(LocationBar.simplifyUrlForDisplay(url, true, true));
        }
    }

    /**
     * A non-URL suggestion matches only when its exact display text is one of the typed text's
     * variants. A URL suggestion matches when any variant of its display text or URL is shared.
     */
    private boolean urlTextMatchesSuggestion(String url, OmniboxSuggestion suggestion) {
        Set<String> urlCandidates = new HashSet();
        populatePotentialUrlCandidates(urlCandidates, url);
        Set<String> suggestionCandidates = new HashSet();
        if (suggestion.isUrlSuggestion()) {
            populatePotentialUrlCandidates(suggestionCandidates, suggestion.getDisplayText());
            populatePotentialUrlCandidates(suggestionCandidates, suggestion.getUrl());
        } else {
            suggestionCandidates.add(suggestion.getDisplayText());
        }
        for (String candidate : urlCandidates) {
            if (suggestionCandidates.contains(candidate)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Down with the popup showing: if no row is selected, the key is forwarded and then row 0
        // is selected, so the first Down lands on the top suggestion.
        if (KeyNavigationUtil.isGoDown(event) && this.mLocationBar.mSuggestionListPopup != null && this.mLocationBar.mSuggestionListPopup.isShowing()) {
            if (this.mLocationBar.mSuggestionListPopup.getListView().getSelectedItemPosition() == -1) {
                boolean foundHandler = this.mLocationBar.mSuggestionListPopup.onKeyDown(keyCode, event);
                this.mLocationBar.mSuggestionListPopup.setSelection(0);
                return foundHandler;
            }
            return this.mLocationBar.mSuggestionListPopup.onKeyDown(keyCode, event);
        } else if (!KeyNavigationUtil.isGoUp(event) || this.mLocationBar.mSuggestionListPopup == null || !this.mLocationBar.mSuggestionListPopup.isShowing()) {
            // Right only acts when a popup row is highlighted; the key is then consumed.
            if (KeyNavigationUtil.isGoRight(event) && this.mLocationBar.mSuggestionListPopup != null && this.mLocationBar.mSuggestionListPopup.isShowing() && this.mLocationBar.mSuggestionListPopup.getListView().getSelectedItemPosition() != -1) {
                OmniboxSuggestion selectedSuggestion = ((OmniboxPopupAdapter$OmniboxPopupItem) this.mLocationBar.mSuggestionListAdapter.getItem(this.mLocationBar.mSuggestionListPopup.getListView().getSelectedItemPosition())).getSuggestion();
                // The bar is cleared first, then given the suggestion's display text. The popup
                // selection is cleared and the cursor moved to the end.
                this.mLocationBar.setUrlBarText("", false);
                this.mLocationBar.mUrlBar.setText(selectedSuggestion.getDisplayText());
                this.mLocationBar.mSuggestionListPopup.clearListSelection();
                this.mLocationBar.mUrlBar.setSelection(this.mLocationBar.mUrlBar.getText().length());
                return true;
            } else if (this.mLocationBar.getVisibility() != 0 || !KeyNavigationUtil.isEnter(event)) {
                return false;
            } else {
                UiUtils.hideKeyboard(this.mLocationBar.mUrlBar);
                // Only the query text is loaded, not the bar's full text.
                String url = this.mLocationBar.mUrlBar.getQueryText().toString();
                if (this.mLocationBar.mNativeLocationBar != 0) {
                    findMatchAndLoadUrl(url);
                } else {
                    // Native side not ready yet; load once it is initialized.
                    this.mLocationBar.mDeferredNativeRunnables.add(new LocationBar$UrlBarKeyListener$1DelayedUrlLoader(this, url));
                }
                return true;
            }
        } else {
            // Up with the popup showing is handed to the popup.
            return this.mLocationBar.mSuggestionListPopup.onKeyDown(keyCode, event);
        }
    }
}
