package com.google.android.apps.chrome.preferences;

/**
 * When pages may be prerendered. Each title is the stored value of the prefetch bandwidth
 * setting (R.array.bandwidth_entry_values).
 */
public enum BandwidthType {
    NEVER_PRERENDER("never_prefetch"),
    PRERENDER_ON_WIFI("prefetch_on_wifi"),
    ALWAYS_PRERENDER("always_prefetch");

    public static final BandwidthType DEFAULT = PRERENDER_ON_WIFI;

    private final String mTitle;

    BandwidthType(String title) {
        mTitle = title;
    }

    public String title() {
        return mTitle;
    }

    /** The type with that title, or DEFAULT for an unknown one. */
    public static BandwidthType GetBandwidthFromTitle(String title) {
        for (BandwidthType type : values()) {
            if (type.mTitle.equals(title)) return type;
        }
        return DEFAULT;
    }
}
