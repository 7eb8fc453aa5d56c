package com.google.android.apps.chrome.infobar;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.chromium.content.browser.ContentView;

import java.util.ArrayList;
import java.util.List;

/**
 * The bar of a page's info bars, one under another, at the top of the page's view. The bars that
 * expire on navigation go when the page navigates.
 */
public class InfoBarContainer extends LinearLayout {
    private final int mTabId;
    private final List<InfoBar> mInfoBars = new ArrayList<InfoBar>();

    /**
     * Puts the container at the top of the page's view.
     * @param tabId The page's tab; -1 for a page in no tab.
     * @param nativeWebContents The page's web contents.
     */
    public InfoBarContainer(Activity activity, int tabId, ContentView parentView,
            int nativeWebContents) {
        super(activity);
        mTabId = tabId;
        setOrientation(VERTICAL);
        parentView.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    int getTabId() {
        return mTabId;
    }

    public void addInfoBar(InfoBar infoBar) {
        if (mInfoBars.contains(infoBar)) return;
        mInfoBars.add(infoBar);
        infoBar.setContainer(this);
        addView(infoBar.getView(getContext()));
    }

    void removeInfoBar(InfoBar infoBar) {
        if (!mInfoBars.remove(infoBar)) return;
        removeView(infoBar.getView(getContext()));
        infoBar.setContainer(null);
    }

    /** The page navigated: the bars that expire on navigation go. */
    public void onNavigation() {
        for (InfoBar infoBar : new ArrayList<InfoBar>(mInfoBars)) {
            if (infoBar.shouldExpireOnNavigation()) removeInfoBar(infoBar);
        }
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
