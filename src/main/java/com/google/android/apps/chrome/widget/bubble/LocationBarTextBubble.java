package com.google.android.apps.chrome.widget.bubble;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.android.apps.chrome.omnibox.LocationBar;

/**
 * A {@link TextBubble} over the location bar, whose tip points at the URL bar inside it.
 */
public class LocationBarTextBubble extends TextBubble {
    public LocationBarTextBubble(Context context, Bundle data) {
        super(context, data);
    }

    @Override
    protected View getTipTarget() {
        return ((LocationBar) getAnchorView()).getUrlBar();
    }
}
