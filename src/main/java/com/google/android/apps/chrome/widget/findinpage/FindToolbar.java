package com.google.android.apps.chrome.widget.findinpage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.apps.chrome.ChromeNotificationCenter;
import com.google.android.apps.chrome.R;
import com.google.android.apps.chrome.Tab;
import com.google.android.apps.chrome.TabModelSelector;

import org.chromium.ui.UiUtils;

/**
 * The bar that finds text in the page: shown with the text to find, it tells so with
 * FIND_TOOLBAR_SHOWN; its close button asks for it to be hidden with FIND_TOOLBAR_HIDE, and hiding
 * gives the focus back to the page.
 */
public class FindToolbar extends LinearLayout {
    private EditText mFindQuery;
    private TabModelSelector mTabModelSelector;

    public FindToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mFindQuery = (EditText) findViewById(R.id.find_query);
        findViewById(R.id.close_find_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ChromeNotificationCenter.broadcastNotification(
                        ChromeNotificationCenter.FIND_TOOLBAR_HIDE);
            }
        });
    }

    public void setTabModelSelector(TabModelSelector selector) {
        mTabModelSelector = selector;
    }

    public void setActionModeCallbackForTextEdit(ActionMode.Callback callback) {
        mFindQuery.setCustomSelectionActionModeCallback(callback);
    }

    /** Shows the bar, with the text to find if there is one. */
    public void activate(String findText) {
        setVisibility(VISIBLE);
        if (findText != null) setFindText(findText);
        mFindQuery.requestFocus();
        ChromeNotificationCenter.broadcastNotification(
                ChromeNotificationCenter.FIND_TOOLBAR_SHOWN);
    }

    public void deactivate() {
        if (getVisibility() != VISIBLE) return;
        UiUtils.hideKeyboard(mFindQuery);
        setVisibility(GONE);
        Tab tab = mTabModelSelector == null ? null : mTabModelSelector.getCurrentTab();
        if (tab != null && tab.getView() != null) tab.getView().requestFocus();
    }

    public void setFindText(String findText) {
        mFindQuery.setText(findText);
        mFindQuery.setSelection(findText.length());
    }
}
