package com.google.android.apps.chrome.widget.emptybackground;

import android.app.Activity;
import android.os.Message;
import android.view.View;

import com.google.android.apps.chrome.TabModelSelector;
import com.google.android.apps.chrome.widget.lazyloading.LazyViewLoader;

/**
 * The background shown on tablets while the current tab model has no tabs, inflated the first
 * time it is needed.
 */
public class EmptyBackgroundViewWrapper extends LazyViewLoader {
    private static final int[] NOTIFICATIONS = {2, 5, 12};

    private final TabModelSelector mTabModelSelector;

    public EmptyBackgroundViewWrapper(TabModelSelector selector, Activity activity, int stubId) {
        super(activity, stubId);
        mTabModelSelector = selector;
    }

    @Override
    protected int[] getNotificationsToRegister() {
        return NOTIFICATIONS;
    }

    /** Once inflated, the view stays and follows the model: the loader asks for that. */
    @Override
    protected boolean shouldInflate() {
        return getInflatedView() != null || isModelEmpty();
    }

    private boolean isModelEmpty() {
        return mTabModelSelector.getCurrentModel().getCount() == 0;
    }

    @Override
    protected void handleNotificationMessage(Message message) {
        getInflatedView().setVisibility(isModelEmpty() ? View.VISIBLE : View.GONE);
    }
}
