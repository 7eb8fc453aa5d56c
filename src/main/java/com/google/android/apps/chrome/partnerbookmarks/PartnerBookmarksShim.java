package com.google.android.apps.chrome.partnerbookmarks;

/**
 * Hands the bookmarks that the device's maker ships to the engine's bookmark model. The engine
 * stand-in keeps no bookmark model, so there is nothing to hand on.
 */
public class PartnerBookmarksShim {
    public PartnerBookmarksShim() {
    }
}
