/*
 * A row showing one tab's title: after inflation the title and the close button both send their
 * clicks to onClick, which reports the row's tab to the listener as closed or selected. Presses
 * before setListner do nothing, and setTabData supplies the tab they report.
 */
package com.google.android.apps.chrome.widget.accessibility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.chrome.R;
import com.google.android.apps.chrome.Tab;

/**
 * A row of the accessibility tab switcher: the tab's title, which selects the tab, and a button
 * that closes it.
 */
public class AccessibilityTabModelListItem extends LinearLayout implements View.OnClickListener {
    /** Hears of the row's presses. */
    public interface AccessibilityTabModelListItemListener {
        void tabClosed(Tab tab);

        void tabSelected(Tab tab);
    }

    private Tab mTab;
    private AccessibilityTabModelListItemListener mListener;

    public AccessibilityTabModelListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children exist only once inflation finishes, so the click listeners are attached
        // here rather than in the constructor.
        findViewById(R.id.tab_title).setOnClickListener(this);
        findViewById(R.id.tab_close_btn).setOnClickListener(this);
    }

    public void setTabData(Tab tab) {
        mTab = tab;
        ((TextView) findViewById(R.id.tab_title)).setText(tab.getTitle());
    }

    public void setListner(AccessibilityTabModelListItemListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View view) {
        if (mListener == null) return;
        // Any view other than the close button, that is the title, selects the tab.
        if (view.getId() == R.id.tab_close_btn) {
            mListener.tabClosed(mTab);
        } else {
            mListener.tabSelected(mTab);
        }
    }
}
