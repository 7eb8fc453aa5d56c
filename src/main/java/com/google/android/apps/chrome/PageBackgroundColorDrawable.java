/*
 * Fills the canvas with the current page's background colour, asking the tab model selector again
 * on every draw, so a page or tab change shows once the drawable is redrawn. With no current page
 * info it draws white.
 */
package com.google.android.apps.chrome;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import org.chromium.content.browser.PageInfo;

/**
 * The window's background: the current page's background colour, white while there is no page.
 */
public class PageBackgroundColorDrawable extends Drawable {
    private final TabModelSelector mTabModelSelector;

    public PageBackgroundColorDrawable(TabModelSelector tabModelSelector) {
        mTabModelSelector = tabModelSelector;
    }

    /**
     * A null page info, as when no page is current, gives Color.WHITE.
     */
    int getColor() {
        PageInfo info = mTabModelSelector.getCurrentPageInfo();
        return info == null ? Color.WHITE : info.getBackgroundColor();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawColor(getColor());
    }

    /**
     * Alpha and colour filters are ignored, so the colour always comes straight from getColor.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
