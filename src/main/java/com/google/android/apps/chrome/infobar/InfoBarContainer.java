package com.google.android.apps.chrome.infobar;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.chromium.content.browser.ContentView;

/**
 * The bar of a page's info bars, one under another, at the top of the page's view.
 */
public class InfoBarContainer extends LinearLayout {
    /**
     * Puts the container at the top of the page's view.
     * @param tabId The page's tab; -1 for a page in no tab.
     * @param nativeWebContents The page's web contents.
     */
    public InfoBarContainer(Activity activity, int tabId, ContentView parentView,
            int nativeWebContents) {
        super(activity);
        setOrientation(VERTICAL);
        parentView.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    /** The info-bar container among the view's children while it shows a bar; null otherwise. */
    public static View childViewOf(View view) {
        if (!(view instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof InfoBarContainer && ((InfoBarContainer) child).getChildCount() > 0) {
                return child;
            }
        }
        return null;
    }

    /** Takes the container and its bars off the page. */
    public void destroy() {
        removeAllViews();
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }
}
