package com.google.android.apps.chrome;

/**
 * IDs of mipmap images, read through Resources like any drawable.
 */
public final class R$mipmap {
    public static final int app_icon = 2130903040;
    public static final int bookmark_shortcut_icon = 2130903041;
    public static final int bookmark_widget_bg = 2130903042;
    public static final int bookmark_widget_bg_highlights = 2130903043;
}
