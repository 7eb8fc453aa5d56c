package com.google.android.apps.chrome.tabs;

/**
 * A button that the compositor draws, such as the tab strip's new-tab button: where it is, in dp,
 * and which bitmap shows it, the normal or the incognito one.
 */
public class CompositorButton {
    private final int mResource;
    private final int mIncognitoResource;
    private final float mWidth;
    private final float mHeight;
    private float mX;
    private float mY;
    private boolean mIsIncognito;

    public CompositorButton(int resource, int incognitoResource, float width, float height) {
        mResource = resource;
        mIncognitoResource = incognitoResource;
        mWidth = width;
        mHeight = height;
    }

    /** @return The bitmap that shows the button for the current tab model. */
    public int getResourceId() {
        return mIsIncognito ? mIncognitoResource : mResource;
    }

    public void setIncognito(boolean incognito) {
        mIsIncognito = incognito;
    }

    public void setPosition(float x, float y) {
        mX = x;
        mY = y;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }
}
