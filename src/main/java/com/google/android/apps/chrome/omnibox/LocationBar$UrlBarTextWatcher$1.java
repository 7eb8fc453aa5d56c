/*
 * Delayed task that starts autocomplete for the typed text without its autocompleted tail, then
 * clears the bar's pending-request field. Its last argument is true when the last edit was a
 * deletion or the cursor is not at the end of the text.
 */
package com.google.android.apps.chrome.omnibox;

import android.text.Editable;
import android.text.Selection;

class LocationBar$UrlBarTextWatcher$1 implements Runnable {
    final Editable editableText;
    final String textWithoutAutocomplete;
    final LocationBar$UrlBarTextWatcher mWatcher;

    LocationBar$UrlBarTextWatcher$1(LocationBar$UrlBarTextWatcher watcher, Editable editable, String str) {
        this.mWatcher = watcher;
        this.editableText = editable;
        this.textWithoutAutocomplete = str;
    }

    @Override
    public void run() {
        this.mWatcher.mLocationBar.mAutocomplete.start(this.mWatcher.mLocationBar.getCurrentTab(), this.textWithoutAutocomplete, this.mWatcher.mLocationBar.mLastUrlEditWasDelete | (this.editableText == null ? false : Selection.getSelectionEnd(this.editableText) != this.editableText.length()));
        this.mWatcher.mLocationBar.mRequestSuggestions = null;
    }
}
