/*
 * Reads, once at construction, the sizes used to draw tab borders and tab-strip controls: bitmap
 * sizes from drawable resources, and margins, paddings and thicknesses from dimension resources.
 * Most values are divided by the display density, so they are in dp. The two frame rectangles and
 * the tab handle aperture stay in pixels. Static helpers return colors and header widths without
 * an instance. The getters return the stored RectF and Rect objects themselves, so a caller that
 * changes one changes it for every later caller.
 */
package com.google.android.apps.chrome.tabs;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.android.apps.chrome.R;

public class TabDecoration {
    /**
     * Share of a width given to the header; for a 400 dp tab, getHeaderWidth returns 200 dp.
     */
    private static final float HEADER_PERCENTAGE_WIDTH = 0.5f;

    /**
     * Public resource ids for the normal and incognito variants; of all of them, the constructor
     * itself reads only RES_BORDER, RES_CLOSE, RES_INCOGNITO_GUY and RES_MODEL_SELECTOR_BUTTON.
     */
    public static final int RES_FRAME = R.drawable.border_frame;
    public static final int RES_TAB = R.drawable.border_tab;
    public static final int RES_FADE = R.drawable.border_fade;
    public static final int RES_HANDLE_FG = R.drawable.bg_tabstrip_tab;
    public static final int RES_HANDLE_BG = R.drawable.bg_tabstrip_background_tab;
    public static final int RES_INCOGNITO_FRAME = R.drawable.border_frame_incognito;
    public static final int RES_INCOGNITO_TAB = R.drawable.border_tab_incognito;
    public static final int RES_INCOGNITO_FADE = R.drawable.border_fade_incognito;
    public static final int RES_BORDER = R.drawable.border_standard;
    public static final int RES_INCOGNITO_BORDER = R.drawable.border_incognito;

    public static final int RES_CLOSE = R.drawable.close_tab;
    public static final int RES_CLOSE_PRESSED = R.drawable.btn_tabstrip_tab_close_pressed;
    public static final int RES_INCOGNITO_CLOSE = R.drawable.close_tab_incognito;

    public static final int RES_BACK = R.color.tab_back;
    public static final int RES_INCOGNITO_BACK = R.color.tab_back_incognito;
    public static final int RES_BACK_LOGO = R.drawable.logo_card_back;

    public static final int RES_TAB_STRIP_BACKGROUND = R.drawable.bg_tabstrip;
    public static final int RES_INCOGNITO_TAB_STRIP_BACKGROUND =
            R.drawable.bg_tabstrip_incognito;
    public static final int RES_INCOGNITO_GUY =
            R.drawable.ic_tabstrip_incognito_guy;
    public static final int RES_NEW_BUTTON =
            R.drawable.btn_tabstrip_new_tab_normal;
    public static final int RES_NEW_BUTTON_PRESSED =
            R.drawable.btn_tabstrip_new_tab_pressed;
    public static final int RES_MODEL_SELECTOR_BUTTON =
            R.drawable.btn_tabstrip_switch_normal;
    public static final int RES_INCOGNITO_MODEL_SELECTOR_BUTTON =
            R.drawable.btn_tabstrip_switch_incognito;

    private static final String TAG = TabDecoration.class.getSimpleName();

    /**
     * Width (x) and height (y) of the close bitmap in dp, filled in by the constructor and read by
     * getCloseRectangle.
     */
    private final PointF mCloseBitmapSize = new PointF();
    private final float mIncognitoGuyWidth;
    private final float mModelSelectorButtonWidth;

    /**
     * Unlike the inset-style RectF fields below, its right and bottom are edge positions measured
     * from the border bitmap's left and top, not distances from its far edges.
     */
    private final RectF mContentPadding;
    private final RectF mHeaderBitmapPlacement;
    private final RectF mBorderThickness;
    /**
     * These two rects and mTabHandleAperture hold raw pixels, because they come from
     * getDimensionPixelOffset and are never scaled by reverseDensity.
     */
    private final Rect mFrameA;
    private final Rect mFrameB;
    private final Rect mTabHandleAperture;
    private final RectF mFrameMargin;
    private final RectF mCloseButtonMargin;
    private final float mCloseButtonSlop;
    private final RectF mModelSelectorButtonMargin;
    private final float mMinContentSizeToBeVisible;

    /**
     * One result object reused by every getCloseRectangle call, so each call overwrites what the
     * previous call returned.
     */
    private final RectF mClosePlacement = new RectF();

    public TabDecoration(Context context) {
        Resources res = context.getResources();
        float density = res.getDisplayMetrics().density;
        // Multiplying a pixel value by this gives dp; at density 2.0, a 48 px bitmap becomes 24
        // dp.
        float reverseDensity = 1.0f / density;

        Options options = new Options();
        // With this flag, decodeResource only fills outWidth and outHeight and allocates no
        // pixels. The same Options object is reused for each later decode, so each size must be
        // read before the next decode overwrites it.
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeResource(context.getResources(), RES_BORDER, options);

        // Convert to dp.
        float widthBitmap = options.outWidth * reverseDensity;
        float heightBitmap = options.outHeight * reverseDensity;

        BitmapFactory.decodeResource(context.getResources(), RES_CLOSE, options);

        // Convert to dp.
        mCloseBitmapSize.x = options.outWidth * reverseDensity;
        mCloseBitmapSize.y = options.outHeight * reverseDensity;

        BitmapFactory.decodeResource(context.getResources(), RES_INCOGNITO_GUY, options);

        // Convert to dp.
        mIncognitoGuyWidth = options.outWidth * reverseDensity;
        
        // Only the width of this bitmap is kept; its height is never read.
        BitmapFactory.decodeResource(context.getResources(), RES_MODEL_SELECTOR_BUTTON, options);
        
        // Convert to dp.
        mModelSelectorButtonWidth = options.outWidth * reverseDensity;

        float left = res.getDimension(R.dimen.border_texture_content_left) * reverseDensity;
        float top = res.getDimension(R.dimen.border_texture_content_top) * reverseDensity;
        float right = res.getDimension(R.dimen.border_texture_content_right) * reverseDensity;
        float bottom = res.getDimension(R.dimen.border_texture_content_bottom) * reverseDensity;

        // The right and bottom insets are subtracted from the bitmap size, which turns them into
        // edge positions. For example, a 100 dp wide bitmap with a 10 dp right inset gives right =
        // 90.
        mContentPadding = new RectF(left, top, widthBitmap - right, heightBitmap - bottom);

        // These use getDimensionPixelOffset, which truncates to whole pixels before the dp
        // conversion, unlike the getDimension groups. Right and bottom are stored as read, not
        // subtracted from the bitmap size.
        left = res.getDimensionPixelOffset(R.dimen.border_texture_title_left) * reverseDensity;
        top = res.getDimensionPixelOffset(R.dimen.border_texture_title_top) * reverseDensity;
        right = res.getDimensionPixelOffset(R.dimen.border_texture_title_right) * reverseDensity;
        bottom = res.getDimensionPixelOffset(R.dimen.border_texture_title_bottom) * reverseDensity;

        mHeaderBitmapPlacement = new RectF(left, top, right, bottom);

        left = res.getDimension(R.dimen.border_texture_thickness_left) * reverseDensity;
        top = res.getDimension(R.dimen.border_texture_thickness_top) * reverseDensity;
        right = res.getDimension(R.dimen.border_texture_thickness_right) * reverseDensity;
        bottom = res.getDimension(R.dimen.border_texture_thickness_bottom) * reverseDensity;

        mBorderThickness = new RectF(left, top, right, bottom);

        // No reverseDensity here, so mFrameA stays in pixels.
        int aLeft = res.getDimensionPixelOffset(R.dimen.border_frame_a_left);
        int aTop = res.getDimensionPixelOffset(R.dimen.border_frame_a_top);
        int aRight = res.getDimensionPixelOffset(R.dimen.border_frame_a_right);
        int aBottom = res.getDimensionPixelOffset(R.dimen.border_frame_a_bottom);

        mFrameA = new Rect(aLeft, aTop, aRight, aBottom);

        int bLeft = res.getDimensionPixelOffset(R.dimen.border_frame_b_left);
        int bTop = res.getDimensionPixelOffset(R.dimen.border_frame_b_top);
        int bRight = res.getDimensionPixelOffset(R.dimen.border_frame_b_right);
        int bBottom = res.getDimensionPixelOffset(R.dimen.border_frame_b_bottom);

        mFrameB = new Rect(bLeft, bTop, bRight, bBottom);

        // Kept in pixels like the frame rects.
        int taLeft = res.getDimensionPixelOffset(R.dimen.tab_handle_aperture_left);
        int taTop = res.getDimensionPixelOffset(R.dimen.tab_handle_aperture_top);
        int taRight = res.getDimensionPixelOffset(R.dimen.tab_handle_aperture_right);
        int taBottom = res.getDimensionPixelOffset(R.dimen.tab_handle_aperture_bottom);

        mTabHandleAperture = new Rect(taLeft, taTop, taRight, taBottom);

        left = res.getDimension(R.dimen.border_frame_margin_left) * reverseDensity;
        top = res.getDimension(R.dimen.border_frame_margin_top) * reverseDensity;
        right = res.getDimension(R.dimen.border_frame_margin_right) * reverseDensity;
        bottom = res.getDimension(R.dimen.border_frame_margin_bottom) * reverseDensity;

        mFrameMargin = new RectF(left, top, right, bottom);

        left = res.getDimension(R.dimen.border_close_button_margin_left) * reverseDensity;
        top = res.getDimension(R.dimen.border_close_button_margin_top) * reverseDensity;
        right = res.getDimension(R.dimen.border_close_button_margin_right) * reverseDensity;
        bottom = res.getDimension(R.dimen.border_close_button_margin_bottom) * reverseDensity;

        mCloseButtonMargin = new RectF(left, top, right, bottom);

        mCloseButtonSlop = res.getDimension(R.dimen.close_button_slop) * reverseDensity;
        
        left = res.getDimension(R.dimen.model_selector_button_margin_left) * reverseDensity;
        top = res.getDimension(R.dimen.model_selector_button_margin_top) * reverseDensity;
        right = res.getDimension(R.dimen.model_selector_button_margin_right) * reverseDensity;
        bottom = res.getDimension(R.dimen.model_selector_button_margin_bottom) * reverseDensity;

        mModelSelectorButtonMargin = new RectF(left, top, right, bottom);

        // A size threshold in dp; what counts as too small is decided by callers of
        // getMinContentSizeToBeVisible.
        mMinContentSizeToBeVisible =
                res.getDimension(R.dimen.border_min_content_size_to_be_visible) * reverseDensity;
    }

    public static int getBackColor(Context context) {
        return context.getResources().getColor(RES_BACK);
    }

    public static float getHeaderWidth(float tabWidth) {
        return tabWidth * HEADER_PERCENTAGE_WIDTH;
    }

    public static int getIncognitoBackColor(Context context) {
        return context.getResources().getColor(RES_INCOGNITO_BACK);
    }

    /**
     * Uses the longer screen side, so the result is the same in either orientation. On a 1280 x
     * 800 screen it returns 640. The result is in pixels, not dp, and the cast truncates any
     * fraction.
     */
    public static int getMaxTitleWidth(Resources res) {
        return (int) (Math.max(res.getDisplayMetrics().widthPixels,
                res.getDisplayMetrics().heightPixels) * HEADER_PERCENTAGE_WIDTH);
    }

    public RectF getBorderThickness() {
        return mBorderThickness;
    }

    public RectF getCloseButtonMargin() {
        return mCloseButtonMargin;
    }

    public float getCloseButtonSlop() {
        return mCloseButtonSlop;
    }

    /**
     * Places the close bitmap below the top margin, against the right edge of a width-wide area
     * when isRightAligned, otherwise against the left edge. For example, width 300, right margin 8
     * and a 24 dp bitmap give left 268 and right 292. Callers that keep the result must copy it
     * before calling again.
     */
    public RectF getCloseRectangle(boolean isRightAligned, float width) {
        if (isRightAligned) {
            mClosePlacement.left = width - mCloseButtonMargin.right - mCloseBitmapSize.x;
            mClosePlacement.right = width - mCloseButtonMargin.right;

            mClosePlacement.top = mCloseButtonMargin.top;
            // The vertical placement is the same on both branches; only the horizontal edge
            // changes.
            mClosePlacement.bottom = mCloseButtonMargin.top + mCloseBitmapSize.y;
        } else {
            mClosePlacement.left = mCloseButtonMargin.left;
            mClosePlacement.right = mCloseButtonMargin.left + mCloseBitmapSize.x;

            mClosePlacement.top = mCloseButtonMargin.top;
            mClosePlacement.bottom = mCloseButtonMargin.top + mCloseBitmapSize.y;
        }

        return mClosePlacement;
    }

    /**
     * The returned Rect is in pixels, not dp.
     */
    public Rect getFrameBitmapA() {
        return mFrameA;
    }

    public Rect getFrameBitmapB() {
        return mFrameB;
    }

    public RectF getFrameBitmapMargin() {
        return mFrameMargin;
    }

    public RectF getHeaderBitmapPlacement() {
        return mHeaderBitmapPlacement;
    }
    
    /**
     * Gets the width of the incognito guy icon in DP.
     * @return the width in DP.
     */
    public float getIncognitoGuyWidth() {
        return mIncognitoGuyWidth;
    }

    public float getMinContentSizeToBeVisible() {
        return mMinContentSizeToBeVisible;
    }
    
    public RectF getModelSelectorButtonMargin() {
        return mModelSelectorButtonMargin;
    }
    
    public float getModelSelectorButtonWidth() {
        return mModelSelectorButtonWidth;
    }

    public RectF getPadding() {
        return mContentPadding;
    }

    /**
     * In pixels, like the frame rects.
     */
    public Rect getTabHandleAperture() {
        return mTabHandleAperture;
    }
}
