package com.google.android.apps.chrome.widget.incognitotoggle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.apps.chrome.TabModelSelector;

/**
 * The tab strip's button that switches between the normal and the incognito tabs; it shows
 * while there are incognito tabs.
 */
public class IncognitoToggleButtonTablet extends ImageButton implements View.OnClickListener {
    private TabModelSelector mTabModelSelector;

    public IncognitoToggleButtonTablet(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setTabModelSelector(TabModelSelector selector) {
        mTabModelSelector = selector;
        if (selector == null) return;
        setVisibility(selector.getModel(true).getCount() > 0 ? VISIBLE : GONE);
        setSelected(selector.isIncognitoSelected());
    }

    @Override
    public void onClick(View view) {
        if (mTabModelSelector == null) return;
        mTabModelSelector.selectModel(!mTabModelSelector.isIncognitoSelected());
        setSelected(mTabModelSelector.isIncognitoSelected());
    }
}
