package com.google.android.apps.chrome;

import android.view.View;

import com.google.android.apps.chrome.omnibox.UrlBar;
import com.google.android.apps.chrome.tabs.layout.LayoutManager;
import com.google.android.apps.chrome.widgetcontroller.fullscreen.FullscreenManager;

/**
 * Defining an interface that is used to wrap a ContentView owner.  This is so the UI code can
 * call functions on the owner that it needs.
 */
public interface ContentViewHolder {
    // URL bar forwarded calls
    public void hideKeyboard(Runnable codeToRunWhenHidden);
    /**
     * setFocusable, getChildCount, clearChildFocus and addOnLayoutChangeListener match public View
     * or ViewGroup signatures. A ViewGroup implementer therefore gets them without extra code.
     */
    public void setFocusable(boolean isFocusable);

    // Toolbar forwarded calls
    public void enableTabSwiping(boolean enable);

    // TabManager forwarded calls
    public int getChildCount();
    public void clearChildFocus(View child);
    public void addOnLayoutChangeListener(View.OnLayoutChangeListener listener);

    // Set handlers.
    public void setFullscreenHandler(FullscreenManager fullscreenManager);
    public void setLayoutManager(LayoutManager layoutManager);
    public void setUrlBar(UrlBar urlBar);
    public void setTabModelSelector(TabModelSelector tabModelSelector);
}
