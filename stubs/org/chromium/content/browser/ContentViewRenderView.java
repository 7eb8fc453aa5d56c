// Stand-in for the browser engine's compositor view (org.chromium, not rebuilt here): a frame
// holding the surface the engine would draw the page on. It draws nothing, so it is ready to render
// as soon as it is in a window.
package org.chromium.content.browser;

import android.content.Context;
import android.view.SurfaceView;
import android.widget.FrameLayout;

public class ContentViewRenderView extends FrameLayout {
    private ContentView mCurrentContentView;

    public ContentViewRenderView(Context context) {
        super(context);
        addView(createSurfaceView(context),
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected SurfaceView createSurfaceView(Context context) {
        return new SurfaceView(context);
    }

    /** The surface can show the current content view. */
    protected void onReadyToRender() {
    }

    public void setCurrentContentView(ContentView contentView) {
        mCurrentContentView = contentView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mCurrentContentView != null) onReadyToRender();
    }

    public void destroy() {
        mCurrentContentView = null;
    }
}
