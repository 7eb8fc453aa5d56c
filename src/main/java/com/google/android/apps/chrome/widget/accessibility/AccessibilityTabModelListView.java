package com.google.android.apps.chrome.widget.accessibility;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.google.android.apps.chrome.TabModel;

/**
 * The list of one tab model's tabs in the accessibility tab switcher; it follows the model's
 * changes while it is attached.
 */
public class AccessibilityTabModelListView extends ListView {
    private final AccessibilityTabModelAdapter mAdapter;

    public AccessibilityTabModelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAdapter = new AccessibilityTabModelAdapter(context);
        setAdapter(mAdapter);
    }

    public void setTabModel(TabModel tabModel) {
        mAdapter.setTabModel(tabModel);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAdapter.registerForNotifications();
    }

    @Override
    protected void onDetachedFromWindow() {
        mAdapter.unregisterForNotifications();
        super.onDetachedFromWindow();
    }
}
