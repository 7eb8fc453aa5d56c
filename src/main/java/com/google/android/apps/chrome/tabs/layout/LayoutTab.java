package com.google.android.apps.chrome.tabs.layout;

import com.google.android.apps.chrome.ChromeAnimation;

/**
 * How a layout draws one tab: where, in dp, snapped to whole pixels when drawn, at what scale and
 * alpha, and whether with its decoration.
 */
public class LayoutTab implements ChromeAnimation.Animatable<LayoutTab.Property> {
    /** What a layout animates on a tab. */
    public enum Property {
        ALPHA,
        SCALE,
        X,
        Y,
    }

    private final int mId;
    private final boolean mIsIncognito;
    private final float mPxPerDp;
    private float mX;
    private float mY;
    private float mRenderX;
    private float mRenderY;
    private float mScale = 1.0f;
    private float mAlpha = 1.0f;
    private boolean mDrawDecoration = true;

    public LayoutTab(int id, boolean incognito, float pxPerDp) {
        mId = id;
        mIsIncognito = incognito;
        mPxPerDp = pxPerDp;
    }

    public int getId() {
        return mId;
    }

    public boolean isIncognito() {
        return mIsIncognito;
    }

    public void setScale(float scale) {
        mScale = scale;
    }

    public float getAlpha() {
        return mAlpha;
    }

    public void setDrawDecoration(boolean drawDecoration) {
        mDrawDecoration = drawDecoration;
    }

    public void setProperty(Property property, float value) {
        switch (property) {
            case ALPHA:
                mAlpha = value;
                break;
            case SCALE:
                mScale = value;
                break;
            case X:
                mX = value;
                break;
            case Y:
                mY = value;
                break;
        }
    }

    /**
     * Snaps where the tab is drawn to the pixel nearest its place.
     * @param dt The time since the last frame, in ms.
     * @return Whether it moved, so another frame is needed.
     */
    public boolean updateSnap(long dt) {
        float x = Math.round(mX * mPxPerDp) / mPxPerDp;
        float y = Math.round(mY * mPxPerDp) / mPxPerDp;
        boolean moved = x != mRenderX || y != mRenderY;
        mRenderX = x;
        mRenderY = y;
        return moved;
    }
}
