package com.google.android.tv.model;

import android.graphics.Bitmap;

/** Channel source information: a source value, a title and an icon. */
public final class ChannelSource {
    /**
     * The source value specified in {@link com.google.android.tv.model.Channel}.
     */
    private final int mSource;
    /** The name of the source. */
    private final String mTitle;
    /** The icon reference. Can be null. */
    private final Bitmap mIcon;

    /**
     * Immutable holder. The source value corresponds to Channel.getSource(), and the icon may be
     * null.
     */
    public ChannelSource(int source, String title, Bitmap icon) {
        mSource = source;
        mTitle = title;
        mIcon = icon;
    }
    
    public final Bitmap getIcon() {
        return mIcon;
    }
    
    public final int getSource() {
        return mSource;
    }
    
    public final String getTitle() {
        return mTitle;
    }
}
