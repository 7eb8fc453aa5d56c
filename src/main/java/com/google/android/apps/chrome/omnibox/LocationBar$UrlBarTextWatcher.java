/*
 * Keeps the corpus chip, the buttons and autocomplete requests in step with URL bar edits.
 * beforeTextChanged cancels a pending suggestion request, whether posted or deferred, and flags a
 * one-character deletion inside the chip. onTextChanged records whether the edit only removed
 * text. afterTextChanged then does one of two things. It either strips the chip, or strips the
 * autocompleted tail, notifies, stops autocomplete and schedules a new request.
 * mRequestSuggestions is shared with the posted Runnable, which clears it when it runs.
 */
package com.google.android.apps.chrome.omnibox;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;

final class LocationBar$UrlBarTextWatcher implements TextWatcher {
    private static final boolean sAssertionsDisabled;
    final LocationBar mLocationBar;

    LocationBar$UrlBarTextWatcher(LocationBar locationBar) {
        this.mLocationBar = locationBar;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (this.mLocationBar.mRequestSuggestions != null) {
            // A request still queued for native start-up is taken off that queue; only if it was
            // not there is it removed from the view's posted callbacks.
            if (!this.mLocationBar.mDeferredNativeRunnables.remove(this.mLocationBar.mRequestSuggestions)) {
                this.mLocationBar.removeCallbacks(this.mLocationBar.mRequestSuggestions);
            }
            this.mLocationBar.mRequestSuggestions = null;
        }
        // A single character removed inside the corpus chip deletes the whole chip.
        if (this.mLocationBar.mUrlBar.isCorpusChipTextDisplayed() && start >= 0 && start < this.mLocationBar.mUrlBar.getQueryTextOffset() && count == 1) {
            this.mLocationBar.mDeleteCorpusChipText = true;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // count is the number of new characters, so 0 means the edit only deleted.
        this.mLocationBar.mLastUrlEditWasDelete = count == 0;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (this.mLocationBar.mDeleteCorpusChipText) {
            this.mLocationBar.mDeleteCorpusChipText = false;
            // Removes characters 0 to offset minus 1, the chip text. The flag is cleared before
            // this delete, so the watcher calls it triggers take the normal branch.
            s.delete(0, this.mLocationBar.mUrlBar.getQueryTextOffset() - 1);
            this.mLocationBar.updateCorpusChipText(true);
        } else {
            this.mLocationBar.updateDeleteButtonVisibility();
            this.mLocationBar.updateNavigationButton();
            if (!this.mLocationBar.mIgnoreURLBarModification) {
                if (!this.mLocationBar.isInTouchMode() && this.mLocationBar.mSuggestionListPopup != null) {
                    this.mLocationBar.mSuggestionListPopup.clearListSelection();
                }
                String textWithoutAutocomplete = this.mLocationBar.mUrlBar.getQueryText();
                // By default everything up to the end of the query text counts as typed.
                int removeEnd = textWithoutAutocomplete.length() + this.mLocationBar.mUrlBar.getQueryTextOffset();
                // A selection reaching the end of the text is the autocompleted part.
                if (!(s == null || Selection.getSelectionStart(s) == Selection.getSelectionEnd(s) || Selection.getSelectionEnd(s) != s.length())) {
                    removeEnd = Selection.getSelectionStart(s);
                }
                // removeEnd is used only if it lies between the query offset and the text length.
                if (removeEnd >= this.mLocationBar.mUrlBar.getQueryTextOffset() && removeEnd <= s.length()) {
                    textWithoutAutocomplete = this.mLocationBar.mUrlBar.getTextWithoutAutocomplete(removeEnd);
                }
                this.mLocationBar.notifyTextChanged(textWithoutAutocomplete);
                this.mLocationBar.mAutocompleteIndex = -1;
                if (this.mLocationBar.mNativeLocationBar != 0) {
                    this.mLocationBar.mAutocomplete.stop(false);
                }
                if (!TextUtils.isEmpty(textWithoutAutocomplete)) {
                    // The assertion status is read from LocationBar; with assertions off, a second
                    // pending request is not rejected.
                    if (sAssertionsDisabled || this.mLocationBar.mRequestSuggestions == null) {
                        this.mLocationBar.mRequestSuggestions = new LocationBar$UrlBarTextWatcher$1(this, s, textWithoutAutocomplete);
                        if (this.mLocationBar.mNativeLocationBar != 0) {
                            // Debounced by 30 ms so rapid typing yields one request; without
                            // native the request waits in the deferred queue.
                            this.mLocationBar.postDelayed(this.mLocationBar.mRequestSuggestions, 30);
                        } else {
                            this.mLocationBar.mDeferredNativeRunnables.add(this.mLocationBar.mRequestSuggestions);
                        }
                    } else {
                        throw new AssertionError("Multiple omnibox requests in flight.");
                    }
                } else {
                    // Empty text makes no request and hides the popup.
                    this.mLocationBar.hideSuggestions();
                }
                // After a deletion the selection is collapsed to its start.
                if (this.mLocationBar.mLastUrlEditWasDelete) {
                    this.mLocationBar.mUrlBar.setSelection(this.mLocationBar.mUrlBar.getSelectionStart());
                }
            }
        }
    }

    static {
        // True when assertions are disabled for LocationBar.
        boolean z;
        if (LocationBar.class.desiredAssertionStatus()) {
            z = false;
        } else {
            z = true;
        }
        sAssertionsDisabled = z;
    }
}
