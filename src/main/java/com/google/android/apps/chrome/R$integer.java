package com.google.android.apps.chrome;

/**
 * Fields are sorted by name but their IDs are not. default_thumbnail_cache_size has the lowest,
 * 2131623936, so never infer an ID from field position.
 */
public final class R$integer {
    public static final int default_approximation_thumbnail_cache_size = 2131623937;
    public static final int default_compression_queue_size = 2131623939;
    public static final int default_thumbnail_cache_size = 2131623936;
    public static final int default_write_queue_size = 2131623938;
    public static final int fre_long_duration_ms = 2131623942;
    public static final int over_scroll_angle = 2131623941;
    public static final int select_bookmark_folder_max_depth_indent = 2131623940;
}
