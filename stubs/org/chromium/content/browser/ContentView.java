// Stand-in for the browser engine's ContentView (org.chromium, not rebuilt here): a plain view
// group that keeps the URL it was told to load and reports it back; its title is the URL, its
// progress 100 once a page is loaded. It takes keys, as a page does. The scripts it is asked to
// run go to its ContentViewCore. A long press selects text: it starts the text-selection action
// mode.
package org.chromium.content.browser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import org.chromium.ui.WindowAndroid;

public class ContentView extends FrameLayout implements PageInfo {
    private final ContentViewCore mContentViewCore;
    private boolean mDestroyed;

    public ContentView(Context context) {
        this(context, new ContentViewCore(context));
    }

    private ContentView(Context context, ContentViewCore contentViewCore) {
        super(context);
        mContentViewCore = contentViewCore;
        contentViewCore.mContainerView = this;
        setFocusable(true);
        setFocusableInTouchMode(true);
        setLongClickable(true);
    }

    /** The view of web contents made by ContentViewUtil.createNativeWebContents. */
    public static ContentView newInstance(Context context, int nativeWebContents,
            WindowAndroid windowAndroid) {
        ContentViewCore contentViewCore = ContentViewCore.fromNativeWebContents(nativeWebContents);
        contentViewCore.mContext = context;
        return new ContentView(context, contentViewCore);
    }

    public ContentViewCore getContentViewCore() {
        return mContentViewCore;
    }

    /** The stand-in page has no content to scroll beyond the view's own scrolling. */
    public int getContentScrollY() {
        return getScrollY();
    }

    /** The stand-in engine raises none of the client's events. */
    public void setContentViewClient(ContentViewClient client) {
    }

    /** The stand-in page runs nothing that pausing or resuming the activity would stop. */
    public void onActivityPause() {
    }

    public void onActivityResume() {
    }

    public void loadUrl(LoadUrlParams params) {
        mContentViewCore.loadUrl(params);
    }

    public String getUrl() {
        return mContentViewCore.getUrl();
    }

    public String getTitle() {
        return getUrl();
    }

    public int getProgress() {
        return isReady() && !mContentViewCore.isLoading() ? 100 : 0;
    }

    public boolean isReady() {
        return !getUrl().isEmpty();
    }

    public boolean isAlive() {
        return !mDestroyed;
    }

    public void destroy() {
        mDestroyed = true;
    }

    /** @throws IllegalStateException Once the view is destroyed. */
    public void evaluateJavaScript(String script) {
        if (mDestroyed) throw new IllegalStateException("ContentView destroyed");
        mContentViewCore.evaluateJavaScript(script, null);
    }

    @Override
    public boolean performLongClick() {
        SelectActionModeCallback callback = mContentViewCore.getSelectActionModeCallback();
        return callback != null && startActionMode(callback) != null;
    }

    /** A page is ready for a snapshot once it is loaded and has a size. */
    @Override
    public boolean isReadyForSnapshot() {
        return isReady() && getWidth() > 0 && getHeight() > 0;
    }

    /** What the view draws; null while it has no size. */
    @Override
    public Bitmap getBitmap() {
        if (getWidth() == 0 || getHeight() == 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    /** What the view draws, scaled to the given size; null while the view has no size. */
    @Override
    public Bitmap getBitmap(int width, int height) {
        if (getWidth() == 0 || getHeight() == 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale((float) width / getWidth(), (float) height / getHeight());
        draw(canvas);
        return bitmap;
    }

    @Override
    public View getView() {
        return this;
    }

    /** Pages have no styles here: each is white. */
    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }
}
