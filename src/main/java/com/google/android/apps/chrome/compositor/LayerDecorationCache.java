/*
 * Loads tab decoration bitmaps and decoration measurements on the Java side and hands them to a
 * native cache through a handle created in the constructor and released by shutDown. The public
 * update call drives everything: it refreshes the density factors, pushes the fixed bitmaps once,
 * recomputes orientation-dependent measurements when the layout's orientation changes, and
 * recomputes background placement when the host size changes. Orientation and host size from each
 * call are cached so the next call can compare against them. Tab strip assets and measurements are
 * pushed only when the strip flag is set and the device counts as a tablet.
 */
package com.google.android.apps.chrome.compositor;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.android.apps.chrome.R;
import com.google.android.apps.chrome.tabs.BitmapResources;
import com.google.android.apps.chrome.tabs.TabDecoration;
import com.google.android.apps.chrome.tabs.TabShadow;
import com.google.android.apps.chrome.tabs.layout.Layout;
import com.google.android.apps.chrome.tabs.layout.LayoutProvider;

import org.chromium.content.browser.DeviceUtils;

/**
 * Pushes the tab decoration assets and measurements to the native layer decoration cache.
 */
public class LayerDecorationCache {

    private static final String TAG = LayerDecorationCache.class.getSimpleName();
    /**
     * Set after the first update whose host rect is non-empty; until then every update re-pushes
     * all fixed assets.
     */
    private boolean mAssetsPushedToNative;

    // Cached DPR.
    private float mDpToPx;
    /**
     * Reciprocal of mDpToPx, set together with it at the start of update; every private helper
     * reads both, so they are only valid once update has run.
     */
    private float mPxToDp;

    /**
     * When false, or on a non-tablet device, the tab strip, tab, new tab button and model selector
     * button are never pushed.
     */
    private boolean mEnableCompositorTabStrip;

    // Host size
    private int mHostWidth = 0;
    private int mHostHeight = 0;

    // Orientation from last update.
    private int mOrientation = Configuration.ORIENTATION_UNDEFINED;

    /**
     * Handle returned by nativeInit and passed as the first argument of every native call;
     * shutDown sets it to 0.
     */
    private int mNativeLayerDecorationCache;

    /**
     * Creates the native cache right away, so the native side exists for the lifetime of this
     * object until shutDown destroys it.
     */
    public LayerDecorationCache(boolean enableTabStrip) {
        mEnableCompositorTabStrip = enableTabStrip;
        mNativeLayerDecorationCache = nativeInit();
    }

    private void updateTabStripAssets(Resources res) {
        Bitmap tabStripBitmap =
                BitmapResources.load(res, TabDecoration.RES_TAB_STRIP_BACKGROUND);
        Bitmap incognitoTabStripBitmap =
                BitmapResources.load(res, TabDecoration.RES_INCOGNITO_TAB_STRIP_BACKGROUND);
        Bitmap incognitoGuyBitmap =
                BitmapResources.load(res, TabDecoration.RES_INCOGNITO_GUY);

        // The width and height are the bitmap's pixel size converted to dp and back; at density 2
        // a 40px-wide bitmap gives 40 * 0.5 * 2 = 40. The other asset pushers size their bitmaps
        // the same way.
        nativeUpdateTabStripLayerAssets(mNativeLayerDecorationCache, tabStripBitmap,
                incognitoTabStripBitmap, incognitoGuyBitmap,
                incognitoGuyBitmap.getWidth() * mPxToDp * mDpToPx,
                incognitoGuyBitmap.getHeight() * mPxToDp * mDpToPx);
    }

    private void updateTabAssets(Resources res) {
        Bitmap tabBitmap =
                BitmapResources.load(res, TabDecoration.RES_HANDLE_FG);
        Bitmap tabBgBitmap =
                BitmapResources.load(res, TabDecoration.RES_HANDLE_BG);

        // The size comes from the foreground handle bitmap alone; the background bitmap's own size
        // is not sent.
        nativeUpdateTabLayerAssets(mNativeLayerDecorationCache, tabBitmap, tabBgBitmap,
                tabBitmap.getWidth() * mPxToDp * mDpToPx,
                tabBitmap.getHeight() * mPxToDp * mDpToPx);
    }

    private void updateTabMeasurements(Context ctx, LayoutProvider provider, Layout layout) {
        TabDecoration tabDecoration = provider.getTabDecoration();

        // A missing decoration skips the push; because update still records the new orientation,
        // this measurement is not retried until the orientation changes again.
        if (tabDecoration == null) return;

        Rect aper = tabDecoration.getTabHandleAperture();

        // The aperture rect goes to native as left, top, width, height without density scaling,
        // unlike the RectF margins elsewhere that are multiplied by mDpToPx.
        nativeUpdateTabLayerMeasurements(mNativeLayerDecorationCache, aper.left, aper.top,
                aper.width(), aper.height());
    }

    private void updateNewTabButtonAssets(Resources res) {
        Bitmap newButtonBitmap = BitmapResources.load(res, TabDecoration.RES_NEW_BUTTON);
        Bitmap newButtonPressedBitmap =
                BitmapResources.load(res, TabDecoration.RES_NEW_BUTTON_PRESSED);

        nativeUpdateNewTabButtonLayerAssets(mNativeLayerDecorationCache, newButtonBitmap,
                newButtonPressedBitmap,
                newButtonBitmap.getWidth() * mPxToDp * mDpToPx,
                newButtonBitmap.getHeight() * mPxToDp * mDpToPx);
    }

    private void updateNewTabButtonMeasurements(Context ctx, LayoutProvider provider,
            Layout layout) {
        TabDecoration tabDecoration = provider.getTabDecoration();

        // Same skip rule as the tab measurements: no decoration means nothing is sent for this
        // orientation.
        if (tabDecoration == null) return;

        RectF newTabButtonMargin = tabDecoration.getCloseButtonMargin();

        // Margins are converted from dp to px here; a 4dp left margin at density 3 is sent as 12.
        nativeUpdateNewTabButtonLayerMeasurements(mNativeLayerDecorationCache,
                newTabButtonMargin.left * mDpToPx, newTabButtonMargin.top * mDpToPx,
                newTabButtonMargin.right * mDpToPx, newTabButtonMargin.bottom * mDpToPx);
    }

    private void updateTabModelSelectorButtonAssets(Resources res) {
        Bitmap modelSelectorButtonBitmap =
                BitmapResources.load(res, TabDecoration.RES_MODEL_SELECTOR_BUTTON);
        Bitmap modelSelectorButtonIncognitoBitmap =
                BitmapResources.load(res, TabDecoration.RES_INCOGNITO_MODEL_SELECTOR_BUTTON);

        // Both the normal and incognito bitmaps are described by the normal bitmap's size.
        nativeUpdateTabModelSelectorButtonAssets(mNativeLayerDecorationCache,
                modelSelectorButtonBitmap, modelSelectorButtonIncognitoBitmap,
                modelSelectorButtonBitmap.getWidth() * mPxToDp * mDpToPx,
                modelSelectorButtonBitmap.getHeight() * mPxToDp * mDpToPx);
    }

    private void updateTabModelSelectorButtonMeasurements(Context ctx, LayoutProvider provider,
            Layout layout) {
        TabDecoration tabDecoration = provider.getTabDecoration();

        if (tabDecoration == null) return;

        RectF modelSelectorButtonMargin = tabDecoration.getModelSelectorButtonMargin();

        nativeUpdateTabModelSelectorButtonMeasurements(mNativeLayerDecorationCache,
                modelSelectorButtonMargin.left * mDpToPx,
                modelSelectorButtonMargin.top * mDpToPx,
                modelSelectorButtonMargin.right * mDpToPx,
                modelSelectorButtonMargin.bottom * mDpToPx);
    }

    /**
     * The host rect is used only to decide whether the background bitmap goes along with the fixed
     * assets.
     */
    private void updateImmutableAssets(Context ctx, Rect host) {
        Resources res = ctx.getResources();

        updateShadowAssets(res);
        updateBorderAssets(res);
        updateCounterAssets(res);
        updateCloseButtonAssets(res);
        updateBackLogoAssets(res);

        // This tablet check runs only while mAssetsPushedToNative is false, so later calls never
        // revisit it.
        if (mEnableCompositorTabStrip && DeviceUtils.isTablet(ctx)) {
            updateTabStripAssets(res);
            updateTabAssets(res);
            updateNewTabButtonAssets(res);
            updateTabModelSelectorButtonAssets(res);
        }

        // Only push the background bitmap if the host size differs from the cached one.
        if (mHostWidth != host.width() || mHostHeight != host.height()) {
            // On the first call the cached size is 0x0, so any host with a non-zero width or
            // height pushes the background here.
            updateBackgroundAssets(res);
        }
    }

    /**
     * Runs on the first update, because mOrientation starts undefined, and afterwards on each
     * orientation change.
     */
    private void updateOrientationSpecificMeasurements(Context ctx, LayoutProvider provider,
                Layout layout) {
        updateShadowMeasurements(ctx, provider, layout);
        updateBorderMeasurements(ctx, provider, layout);
        updateCloseButtonMeasurements(ctx, provider, layout);
        updateBackLogoMeasurements(ctx, provider, layout);

        if (mEnableCompositorTabStrip && DeviceUtils.isTablet(ctx)) {
            updateTabMeasurements(ctx, provider, layout);
            updateNewTabButtonMeasurements(ctx, provider, layout);
            updateTabModelSelectorButtonMeasurements(ctx, provider, layout);
        }
    }

    private void updateShadowAssets(Resources res) {
        Bitmap shadowBitmap =
                BitmapResources.load(res, TabShadow.RES_SHADOW);

        nativeUpdateShadowLayerAssets(mNativeLayerDecorationCache, shadowBitmap,
                shadowBitmap.getWidth() * mPxToDp * mDpToPx,
                shadowBitmap.getHeight() * mPxToDp * mDpToPx);
    }

    private void updateShadowMeasurements(Context ctx, LayoutProvider provider, Layout layout) {
        TabShadow shadow = provider.getTabShadow();

        if (shadow == null) return;

        // The margin depends on whether the layout is portrait, which is why this sits with the
        // orientation-triggered updates; the radius and all four margins are scaled from dp to px.
        RectF mg = shadow.getMargin(layout.getOrientation() == Configuration.ORIENTATION_PORTRAIT);

        nativeUpdateShadowLayerMeasurements(mNativeLayerDecorationCache,
                shadow.getRadius() * mDpToPx,
                mg.left * mDpToPx, mg.top * mDpToPx, mg.right * mDpToPx, mg.bottom * mDpToPx);
    }

    private void updateCounterAssets(Resources res) {
        Bitmap counterDigitBitmap =
                BitmapResources.load(res, R.drawable.counter_digits);

        // Digits come from one bitmap resource, sized like the other assets.
        nativeUpdateCounterLayerAssets(mNativeLayerDecorationCache,
                counterDigitBitmap,
                counterDigitBitmap.getWidth() * mPxToDp * mDpToPx,
                counterDigitBitmap.getHeight() * mPxToDp * mDpToPx);
    }

    private void updateBorderAssets(Resources res) {
        Bitmap borderBitmap = BitmapResources.load(res, TabDecoration.RES_BORDER);
        Bitmap borderIncBitmap =
                BitmapResources.load(res, TabDecoration.RES_INCOGNITO_BORDER);

        nativeUpdateBorderLayerAssets(mNativeLayerDecorationCache, borderBitmap, borderIncBitmap,
                borderBitmap.getWidth() * mPxToDp * mDpToPx,
                borderBitmap.getHeight() * mPxToDp * mDpToPx);
    }

    private void updateBorderMeasurements(Context ctx, LayoutProvider provider, Layout layout) {
        TabDecoration deco = provider.getTabDecoration();

        // Without a decoration none of the border values are sent for this orientation.
        if (deco == null) return;

        Rect frameA = deco.getFrameBitmapA();
        Rect frameB = deco.getFrameBitmapB();
        RectF frameMgn = deco.getFrameBitmapMargin();
        RectF headerPlc = deco.getHeaderBitmapPlacement();

        // The minimum content size and the integer frame rects go to native unscaled, while the
        // header width is derived from the layout width in px and the frame margin and header
        // placement are scaled from dp to px. The argument order must match the native signature:
        // frame A, frame B, frame margin, header placement.
        nativeUpdateBorderLayerMeasurements(mNativeLayerDecorationCache,
                deco.getMinContentSizeToBeVisible(),
                TabDecoration.getHeaderWidth(layout.getWidth() * mDpToPx),
                frameA.left, frameA.top, frameA.width(), frameA.height(),
                frameB.left, frameB.top, frameB.width(), frameB.height(),
                frameMgn.left * mDpToPx, frameMgn.top * mDpToPx, frameMgn.right * mDpToPx,
                frameMgn.bottom * mDpToPx,
                headerPlc.left * mDpToPx, headerPlc.top * mDpToPx, headerPlc.right * mDpToPx,
                headerPlc.bottom * mDpToPx);
    }

    private void updateCloseButtonAssets(Resources res) {
        Bitmap closeButtonBitmap =
                BitmapResources.load(res, TabDecoration.RES_CLOSE);
        Bitmap closeButtonIncBitmap =
                BitmapResources.load(res, TabDecoration.RES_INCOGNITO_CLOSE);
        Bitmap closeButtonPressedBitmap =
                BitmapResources.load(res, TabDecoration.RES_CLOSE_PRESSED);

        // All three close button bitmaps are described by the normal bitmap's size.
        nativeUpdateCloseButtonLayerAssets(mNativeLayerDecorationCache,
                closeButtonBitmap, closeButtonIncBitmap, closeButtonPressedBitmap,
                closeButtonBitmap.getWidth() * mPxToDp * mDpToPx,
                closeButtonBitmap.getHeight() * mPxToDp * mDpToPx);
    }

    private void updateCloseButtonMeasurements(Context ctx, LayoutProvider provider,
            Layout layout) {
        TabDecoration tabDecoration = provider.getTabDecoration();

        if (tabDecoration == null) return;

        RectF closeButtonCrop = tabDecoration.getCloseButtonMargin();

        // Crop values are scaled from dp to px like the other margins.
        nativeUpdateCloseButtonLayerMeasurements(mNativeLayerDecorationCache,
                closeButtonCrop.left * mDpToPx, closeButtonCrop.top * mDpToPx,
                closeButtonCrop.right * mDpToPx, closeButtonCrop.bottom * mDpToPx);
    }

    private void updateBackLogoAssets(Resources res) {
        Bitmap backLogoBitmap = BitmapResources.load(res, TabDecoration.RES_BACK_LOGO);

        nativeUpdateBackLogoLayerAssets(mNativeLayerDecorationCache, backLogoBitmap,
                backLogoBitmap.getWidth() * mPxToDp * mDpToPx,
                backLogoBitmap.getHeight() * mPxToDp * mDpToPx);
    }

    private void updateBackLogoMeasurements(Context ctx, LayoutProvider provider, Layout layout) {
        // Sends only the normal and incognito back colors read from the context; no layout or
        // provider data is used.
        nativeUpdateBackLogoLayerMeasurements(mNativeLayerDecorationCache,
                TabDecoration.getBackColor(ctx), TabDecoration.getIncognitoBackColor(ctx));
    }

    private void updateBackgroundAssets(Resources res) {
        Bitmap backgroundLogoBitmap = BitmapResources.load(res, Layout.RES_LOGO);

        nativeUpdateBackgroundLayerAssets(mNativeLayerDecorationCache, backgroundLogoBitmap,
                backgroundLogoBitmap.getWidth() * mPxToDp * mDpToPx,
                backgroundLogoBitmap.getHeight() * mPxToDp * mDpToPx);
    }

    private void updateBackgroundMeasurements(Context ctx, LayoutProvider provider, Layout layout,
            Rect host) {
        // With no layout or an empty host nothing is sent, yet update still caches the host size,
        // so this is not retried until the size changes.
        if (layout == null || host.isEmpty()) return;

        // Offsets used to place the background bitmap within the host area, computed from the
        // host size and its position relative to the window's visible display frame, in dp.
        float offsetX = 0.f;
        float offsetY = 0.f;

        if (host.width() != 0 && host.height() != 0) {
            // The context must be an Activity, or this cast throws ClassCastException.
            Activity act = (Activity) ctx;
            Rect win = new Rect();

            // Fills win with the visible display frame of the window this activity's decor view is
            // attached to.
            act.getWindow().getDecorView().getWindowVisibleDisplayFrame(win);

            // Half of the host size minus its offset from the visible frame, in dp; host width
            // 1080 at left 0 with frame left 0 at density 3 gives (1080 - 0) / 3 / 2 = 180dp, sent
            // as 540px. The px-to-dp-to-px round trip leaves only the halving.
            offsetX = (host.width() - (host.left - win.left)) * mPxToDp / 2;
            offsetY = (host.height() - (host.top - win.top)) * mPxToDp / 2;
        }

        nativeUpdateBackgroundLayerMeasurements(mNativeLayerDecorationCache,
                layout.getBackgroundColor(),
                offsetX * mDpToPx, offsetY * mDpToPx);
    }

    /**
     * Attaches the native cache to the given Compositor View.
     */
    public void initCompositorView(CompositorView cv) {
        // Uses the current handle, which is 0 once shutDown has run.
        nativeAttachCompositorView(mNativeLayerDecorationCache, cv.getNativePointer());
    }

    /**
     * Destroys the native cache when done.
     */
    public void shutDown() {
        nativeDestroy(mNativeLayerDecorationCache);
        // Zeroing the handle means any later call passes 0 to native instead of the destroyed
        // cache.
        mNativeLayerDecorationCache = 0;
    }

    private void updateSizeSpecificMeasurements(Context ctx, LayoutProvider provider,
                Layout layout, Rect host) {
        // Background placement is the only measurement tied to the host size.
        updateBackgroundMeasurements(ctx, provider, layout, host);
    }

    /**
     * Pushes what changed since the previous call: density factors every time, fixed assets until
     * a non-empty host has been seen, orientation measurements when the orientation differs, and
     * background placement when the host width or height differs.
     */
    public void update(Context context, LayoutProvider provider, Rect host) {
        assert provider != null : "The LayoutProvider must be set";
        assert provider.getLayoutToRender() != null : "The Layout to render must be set";

        // Density is reread on each call, but a density change alone, without an orientation or
        // size change, does not re-push measurements already sent.
        mDpToPx = context.getResources().getDisplayMetrics().density;
        mPxToDp = 1.0f / mDpToPx;

        Layout layout = provider.getLayoutToRender();

        // Immutable assets go to native once per instance, on the first call whose host has a
        // size, so the background bitmap goes with them. The tablet check inside is therefore
        // evaluated only until then.
        if (!mAssetsPushedToNative) {
            updateImmutableAssets(context, host);
            // An empty host leaves the flag false, so the fixed assets, including the tablet-only
            // ones, are pushed again on the next call.
            mAssetsPushedToNative = !host.isEmpty();
        }

        // Compared against the cached value to decide whether the orientation measurements run.
        int orientation = provider.getLayoutToRender().getOrientation();

        if (mOrientation != orientation) {
            updateOrientationSpecificMeasurements(context, provider, layout);
        }

        // The first call always passes this check when the host has a non-zero side, since the
        // cached size starts at 0x0.
        if (mHostWidth != host.width() || mHostHeight != host.height()) {
            updateSizeSpecificMeasurements(context, provider, layout, host);
        }

        // Cached only after both comparisons so they see the previous call's values; this runs
        // even when a helper skipped its push.
        mOrientation = orientation;
        mHostWidth = host.width();
        mHostHeight = host.height();
    }

    /**
     * Returns the native handle kept in mNativeLayerDecorationCache as an int.
     */
    private native int nativeInit();
    private native void nativeDestroy(int decorationCache);
    private native void nativeAttachCompositorView(int decorationCache, int compositorView);
    private native void nativeUpdateBackgroundLayerAssets(int decorationCache,
            Bitmap bitmap, float bmpWidth, float bmpHeight);
    private native void nativeUpdateBackgroundLayerMeasurements(int decorationCache, int bgColor,
            float horizontalOffset, float verticalOffset);
    private native void nativeUpdateShadowLayerAssets(int decorationCache,
            Bitmap bitmap, float bmpWidth, float bmpHeight);
    private native void nativeUpdateShadowLayerMeasurements(int decorationCache,
            float shadowRadius, float l, float t, float r, float b);
    private native void nativeUpdateCounterLayerAssets(int decorationCache,
            Bitmap digitBitmap, float bmpWidth, float bmpHeight);
    private native void nativeUpdateBorderLayerAssets(int decorationCache,
            Bitmap borderBitmap, Bitmap borderIncBitmap, float bmpWidth, float bmpHeight);
    /**
     * The first float is the minimum content size and the second the header width; the int groups
     * are frame A and frame B as x, y, width, height.
     */
    private native void nativeUpdateBorderLayerMeasurements(int decorationCache, float viewSize,
            float headerWidth, int frameAX, int frameAY, int frameAW, int frameAH,
            int frameBX, int frameBY, int frameBW, int frameBH, float frameL, float frameT,
            float frameR, float frameB, float headerL, float headerT, float headerR, float headerB);
    private native void nativeUpdateCloseButtonLayerAssets(int decorationCache, Bitmap closeBitmap,
            Bitmap closeBitmapInc, Bitmap closeBitmapPressed, float bmpWidth, float bmpHeight);
    private native void nativeUpdateCloseButtonLayerMeasurements(int decorationCache,
            float cropLeft, float cropTop, float cropRight, float cropBottom);
    private native void nativeUpdateBackLogoLayerMeasurements(int decorationCache,
            int backColor, int incognitoBackColor);
    private native void nativeUpdateBackLogoLayerAssets(int decorationCache,
            Bitmap bitmap, float width, float height);
    private native void nativeUpdateTabLayerAssets(int decorationCache, Bitmap bodyBitmap,
            Bitmap shadowBitmap, float width, float height);
    private native void nativeUpdateTabLayerMeasurements(int decorationCache, float aperX,
            float aperY, float aperW, float aperH);
    private native void nativeUpdateTabStripLayerAssets(int decorationCache,
            Bitmap tabStripBitmap, Bitmap incognitoTabStripBitmap,
            Bitmap incognitoGuyBitmap, float incognitoGuyWidth, float incognitoGuyHeight);
    private native void nativeUpdateNewTabButtonLayerMeasurements(int decorationCache, float cropLeft,
            float cropTop, float cropRight, float cropBottom);
    private native void nativeUpdateNewTabButtonLayerAssets(int decorationCache, Bitmap bitmap,
            Bitmap pressedBitmap, float width, float height);
    private native void nativeUpdateTabModelSelectorButtonMeasurements(int decorationCache,
            float left, float top, float right, float bottom);
    private native void nativeUpdateTabModelSelectorButtonAssets(int decorationCache,
            Bitmap bitmap, Bitmap bitmapIncognito, float width, float height);
}
