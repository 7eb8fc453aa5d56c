/*
 * Defines pointer icon style ids, one of which falls in a custom range whose icons are loaded from
 * a separate resource package. The first getGtvPointerIcon call fills a static array by parsing
 * each custom style's <pointer-icon> XML for a bitmap and hot spot; later calls only index that
 * cached array. Only ids accepted by isGtvPointerIconStyle are valid inputs to getGtvPointerIcon.
 */
package com.google.android.tv.util;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.PointerIcon;

import com.android.internal.util.XmlUtils;
import com.google.android.tv.resources.GtvResources;
import com.google.android.tv.resources.R;

/**
 * Provides extra functionality for Window that uses private methods not in GRTE.
 *
 */
public final class WindowUtils {

    private static final int GTV_FEATURE_BASE = 25;

    public static final int GTV_FEATURE_POINTER_ICON = getFeatureIdForPointerIcon();
    private static int getFeatureIdForPointerIcon() {
        return GTV_FEATURE_BASE + 0;
    }

    private static final int GTV_FEATURE_MAX = GTV_FEATURE_POINTER_ICON;

    /**
     * The custom style range runs from base to max inclusive.
     */
    private static final int GTV_POINTER_ICON_STYLE_BASE = 100000;
    private static final int GTV_POINTER_ICON_STYLE_MAX = GTV_POINTER_ICON_STYLE_BASE;

    /**
     * With base and max both 100000 this is 100000 - 100000 + 1 = 1, so the cache holds one icon.
     */
    private static final int GTV_POINTER_ICON_SIZE = GTV_POINTER_ICON_STYLE_MAX
            - GTV_POINTER_ICON_STYLE_BASE + 1;

    public static final int POINTER_ICON_STYLE_NULL = getPointerIconStyleNull();
    private static int getPointerIconStyleNull() {
        return 0;
    }

    public static final int POINTER_ICON_STYLE_ARROW = getPointerIconStyleArrow();
    private static int getPointerIconStyleArrow() {
        return 1000;
    }

    public static final int POINTER_ICON_STYLE_NOT_ALLOWED = getPointerIconStyleNotAllowed();
    private static int getPointerIconStyleNotAllowed() {
        // Equal to the range base, so this is the one custom style and maps to cache index 0.
        return GTV_POINTER_ICON_STYLE_BASE;
    }

    public static final int POINTER_ICON_STYLE_SPOT_HOVER = getPointerIconStyleSpotHover();
    private static int getPointerIconStyleSpotHover() {
        return 2000;
    }

    public static final int POINTER_ICON_STYLE_SPOT_TOUCH = getPointerIconStyleSpotTouch();
    private static int getPointerIconStyleSpotTouch() {
        return 2001;
    }

    public static final int POINTER_ICON_STYLE_SPOT_ANCHOR = getPointerIconStyleSpotAnchor();
    private static int getPointerIconStyleSpotAnchor() {
        return 2002;
    }

    private static final String LOG_TAG = WindowUtils.class.getName();

    private static final boolean DEBUG = false;

    /**
     * Stays null until the first lookup, then is shared by all later callers.
     */
    private static PointerIcon[] sGtvPointerIcons = null;

    private WindowUtils() {
    }

    public static PointerIcon getGtvPointerIcon(Context context, int pointerIconStyle) {
        if (sGtvPointerIcons == null) {
            loadGtvPointerIcons(context);
        }
        // The style is shifted by the base to give an index, e.g. 100000 gives 0; any style
        // outside the custom range falls outside the one-slot array and throws
        // ArrayIndexOutOfBoundsException.
        return sGtvPointerIcons[pointerIconStyle - GTV_POINTER_ICON_STYLE_BASE];
    }

    /**
     * Every style in the custom range needs a case here, because 0 is returned otherwise and the
     * assert below rejects it when assertions are enabled.
     */
    private static int getResourceId(int pointerIconStyle) {
        if (pointerIconStyle == POINTER_ICON_STYLE_NOT_ALLOWED) {
            return R.drawable.pointer_not_allowed_icon;
        }
        return 0;
    }

    public static boolean isGtvPointerIconStyle(int pointerIconStyle) {
        return pointerIconStyle >= GTV_POINTER_ICON_STYLE_BASE
                && pointerIconStyle <= GTV_POINTER_ICON_STYLE_MAX;
    }

    private static void loadGtvPointerIcons(Context context) {
        sGtvPointerIcons = new PointerIcon[GTV_POINTER_ICON_SIZE];

        // Icons come from the resource package wrapped by GtvResources, not from the caller's own
        // resources.
        final Resources resources = new GtvResources(context).getResources();
        for (int i = 0; i < GTV_POINTER_ICON_SIZE; i++) {
            final int pointerIconStyle = GTV_POINTER_ICON_STYLE_BASE + i;

            final int resourceId = getResourceId(pointerIconStyle);
            assert resourceId > 0;

            final XmlResourceParser custom = resources.getXml(resourceId);
            final int bitmapRes;
            final float hotSpotX;
            final float hotSpotY;
            try {
                // Fails unless the root element is named pointer-icon.
                XmlUtils.beginDocument(custom, "pointer-icon");

                // A missing bitmap, hotSpotX or hotSpotY attribute reads as 0.
                final TypedArray a = resources.obtainAttributes(custom, R.styleable.PointerIcon);
                bitmapRes = a.getResourceId(R.styleable.PointerIcon_bitmap, 0);
                hotSpotX = a.getFloat(R.styleable.PointerIcon_hotSpotX, 0);
                hotSpotY = a.getFloat(R.styleable.PointerIcon_hotSpotY, 0);
                a.recycle();
            } catch (Exception ex) {
                // Any parse failure is rethrown as IllegalArgumentException, and the finally block
                // closes the parser on both paths.
                throw new IllegalArgumentException("Exception parsing pointer icon resource.", ex);
            } finally {
                custom.close();
            }

            final Drawable drawable = resources.getDrawable(bitmapRes);
            // Only a BitmapDrawable is accepted, because PointerIcon.create takes a Bitmap plus
            // the hot spot read above.
            if (drawable instanceof BitmapDrawable) {
                sGtvPointerIcons[i] = PointerIcon.create(((BitmapDrawable) drawable).getBitmap(),
                        hotSpotX, hotSpotY);
            } else {
                throw new IllegalArgumentException(
                        "<pointer-icon> bitmap attribute must refer to a bitmap drawable.");
            }
        }
    }
}
