package com.google.android.tv.resources;

/**
 * Read these colors with GtvResources.getResources(). The caller's Resources would look the IDs up
 * in the wrong package.
 */
public final class R$color {
    public static final int dialog_title=0x02060000;
    public static final int primary_text=0x02060001;
    public static final int secondary_text=0x02060002;
    /**
     * Text color used in content area.
     */
    public static final int setup_activity_v2_content_text_color=0x02060003;
    /**
     * Color of the divider.
     */
    public static final int setup_activity_v2_divider_color=0x02060004;
    /**
     * Belongs to the setup_activity_v2 color set together with the content, divider and subtitle
     * colors.
     */
    public static final int setup_activity_v2_title_text_color=0x02060005;
    /**
     * Subtitle text color.
     */
    public static final int setup_activity_v2_subtitle_text_color=0x02060006;
}
