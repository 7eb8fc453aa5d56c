package com.google.android.apps.chrome.third_party;

import android.content.Context;

/**
 * The platform's scroller with over-scroll, under the name the tab strip uses.
 */
public class OverScroller extends android.widget.OverScroller {
    public OverScroller(Context context) {
        super(context);
    }
}
