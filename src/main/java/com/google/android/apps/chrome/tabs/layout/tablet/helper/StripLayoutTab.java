package com.google.android.apps.chrome.tabs.layout.tablet.helper;

/**
 * A tab of the tab strip that the compositor draws: where it is along the strip and how wide, in
 * dp, and whether its page is loading.
 */
public class StripLayoutTab {
    private final int mId;
    private float mDrawX;
    private float mWidth;
    private boolean mIsLoading;

    public StripLayoutTab(int id) {
        mId = id;
    }

    public int getId() {
        return mId;
    }

    public float getDrawX() {
        return mDrawX;
    }

    public float getWidth() {
        return mWidth;
    }

    public void setPlace(float drawX, float width) {
        mDrawX = drawX;
        mWidth = width;
    }

    public boolean isLoading() {
        return mIsLoading;
    }

    public void setLoading(boolean loading) {
        mIsLoading = loading;
    }
}
