package com.google.android.apps.chrome;

import android.app.Activity;
import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import org.chromium.content.browser.ContentViewCore;

/**
 * Holds the surface that a video player of the page draws on outside the page: a SurfaceView for
 * the player that asked last, placed where the page shows its video. It lies below the page's
 * translucent render surface, so the video shows through. Once the surface exists it is handed to
 * the engine for the player.
 */
public class ExternalVideoSurfaceContainer extends FrameLayout implements SurfaceHolder.Callback {
    private static ExternalVideoSurfaceContainer sInstance;

    private ContentViewCore mContentViewCore;
    private int mPlayerId;
    private SurfaceView mSurfaceView;

    private ExternalVideoSurfaceContainer(Context context) {
        super(context);
    }

    /** The container that was created last; null before one is. */
    public static ExternalVideoSurfaceContainer getInstance() {
        return sInstance;
    }

    public static ExternalVideoSurfaceContainer createInstance(Activity activity) {
        sInstance = new ExternalVideoSurfaceContainer(activity);
        return sInstance;
    }

    /** A request replaces the surface of the player that asked before. */
    public void requestExternalVideoSurface(ContentViewCore contentViewCore, int playerId) {
        removeAllViews();
        mContentViewCore = contentViewCore;
        mPlayerId = playerId;
        mSurfaceView = new SurfaceView(getContext());
        mSurfaceView.getHolder().addCallback(this);
        addView(mSurfaceView, new LayoutParams(0, 0));
    }

    /** Places the player's surface at its video's rectangle, in pixels of the page's view. */
    public void notifyGeometryChange(int playerId, float x, float y, float width, float height) {
        if (mSurfaceView == null || playerId != mPlayerId) return;
        LayoutParams params = new LayoutParams(Math.round(width), Math.round(height));
        params.leftMargin = Math.round(x);
        params.topMargin = Math.round(y);
        mSurfaceView.setLayoutParams(params);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mContentViewCore.attachExternalVideoSurface(mPlayerId, holder.getSurface());
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
