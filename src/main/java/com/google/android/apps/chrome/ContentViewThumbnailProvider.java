/*
 * Supplies thumbnail data for a tab straight from a live ContentView. Size, URL, readiness and a
 * full-scale bitmap come from the view. Progress is fixed at 100, and the closing and
 * saved-and-destroyed states are always false.
 */
package com.google.android.apps.chrome;

import com.google.android.apps.chrome.glui.thumbnail.ThumbnailBitmap;

import org.chromium.content.browser.ContentView;
import org.chromium.content.browser.PageInfo;

/**
 * Class that provides thumbnail bitmap based on ContentView info.
 */
public class ContentViewThumbnailProvider implements TabThumbnailProvider {
    private final ContentView mContentView;
    private final int mId;

    public ContentViewThumbnailProvider(ContentView cv, int id) {
        mContentView = cv;
        mId = id;
    }

    @Override
    public ThumbnailBitmap getBitmap() {
        // A view with zero width or height yields null instead of a bitmap, which also skips
        // capturing an empty view. Otherwise the view's bitmap is wrapped at scale 1.
        return (mContentView.getWidth() == 0 || mContentView.getHeight() == 0) ? null :
                new ThumbnailBitmap(mContentView.getBitmap(), 1f);
    }

    @Override
    public ContentView getContentView() {
        return mContentView;
    }

    @Override
    public int getHeight() {
        return mContentView.getHeight();
    }

    @Override
    public int getId() {
        return mId;
    }

    @Override
    public PageInfo getPageInfo() {
        // The ContentView itself is returned as the page info, so page queries go straight to the
        // view.
        return mContentView;
    }

    @Override
    public int getProgress() {
        return 100;
    }

    @Override
    public String getUrl() {
        return mContentView.getUrl();
    }

    @Override
    public int getWidth() {
        return mContentView.getWidth();
    }

    @Override
    public boolean isClosing() {
        return false;
    }

    @Override
    public boolean isReady() {
        return mContentView.isReady();
    }

    @Override
    public boolean isSavedAndViewDestroyed() {
        return false;
    }
}
