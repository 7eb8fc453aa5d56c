package com.google.android.apps.chrome.preferences;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The choice of when to prerender pages; it stores a BandwidthType title.
 */
public class PrefetchBandwidthPreference extends ChromeBaseListPreference {
    public PrefetchBandwidthPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDefaultValue(BandwidthType.DEFAULT.title());
    }
}
