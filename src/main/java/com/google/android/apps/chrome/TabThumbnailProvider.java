/*
 * Read-only view of a tab used for thumbnail capture, giving its bitmap, content view, page info,
 * size, id, URL, load progress and lifecycle flags.
 */
package com.google.android.apps.chrome;

import com.google.android.apps.chrome.glui.thumbnail.ThumbnailBitmap;

import org.chromium.content.browser.ContentView;
import org.chromium.content.browser.PageInfo;

/**
 * Interface used when capturing an in-memory version of the tab.
 */
public interface TabThumbnailProvider {
    ThumbnailBitmap getBitmap();
    ContentView getContentView();
    PageInfo getPageInfo();
    int getHeight();
    int getWidth();
    int getId();
    String getUrl();
    boolean isReady();
    boolean isClosing();
    boolean isSavedAndViewDestroyed();
    int getProgress();
}
