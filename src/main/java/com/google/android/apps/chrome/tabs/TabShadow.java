/*
 * Reads a tab's shadow margins for portrait and for landscape, plus a shadow radius, from
 * dimension resources and converts them to dp. The radius is then raised to at least the largest
 * of the eight margins, so it is never smaller than any of them. getMargin returns the stored
 * RectF for the requested orientation. The caller shares that object, so changing it changes every
 * later result.
 */
package com.google.android.apps.chrome.tabs;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;

import com.google.android.apps.chrome.R;

public class TabShadow {

    public static final float OPACITY = 0.4f;

    public static final int RES_SHADOW = R.drawable.border_shadow;

    private static final String TAG = TabShadow.class.getSimpleName();

    private final RectF mMarginPortrait;
    private final RectF mMarginLandscape;
    private final float mRadius;

    public TabShadow(Context context) {
        Resources res = context.getResources();
        // Multiplying a pixel dimension by this gives dp; at density 1.5, 6 px becomes 4 dp.
        float reverseDensity = 1.0f / res.getDisplayMetrics().density;
        float left;
        float top;
        float right;
        float bottom;

        left = res.getDimension(R.dimen.tab_portrait_shadow_margin_left) * reverseDensity;
        top = res.getDimension(R.dimen.tab_portrait_shadow_margin_top) * reverseDensity;
        right = res.getDimension(R.dimen.tab_portrait_shadow_margin_right) * reverseDensity;
        bottom = res.getDimension(R.dimen.tab_portrait_shadow_margin_bottom) * reverseDensity;

        mMarginPortrait = new RectF(left, top, right, bottom);

        left = res.getDimension(R.dimen.tab_landscape_shadow_margin_left) * reverseDensity;
        top = res.getDimension(R.dimen.tab_landscape_shadow_margin_top) * reverseDensity;
        right = res.getDimension(R.dimen.tab_landscape_shadow_margin_right) * reverseDensity;
        bottom = res.getDimension(R.dimen.tab_landscape_shadow_margin_bottom) * reverseDensity;

        mMarginLandscape = new RectF(left, top, right, bottom);

        float r = res.getDimension(R.dimen.tab_shadow_radius) * reverseDensity;

        // Takes the largest of the resource radius and all eight margins. For example, a 4 dp
        // radius with a 6 dp portrait bottom margin gives 6 dp.
        r = Math.max(r, mMarginPortrait.left);
        r = Math.max(r, mMarginPortrait.right);
        r = Math.max(r, mMarginPortrait.top);
        r = Math.max(r, mMarginPortrait.bottom);
        r = Math.max(r, mMarginLandscape.left);
        r = Math.max(r, mMarginLandscape.right);
        r = Math.max(r, mMarginLandscape.top);
        r = Math.max(r, mMarginLandscape.bottom);

        mRadius = r;
    }

    /**
     * Chooses the portrait or landscape margins; no copy is made.
     */
    public RectF getMargin(boolean isPortrait) {
        return isPortrait ? mMarginPortrait : mMarginLandscape;
    }

    public float getRadius() {
        return mRadius;
    }
}
