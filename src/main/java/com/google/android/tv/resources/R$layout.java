package com.google.android.tv.resources;

/**
 * Inflate these layouts with GtvResources.getLayoutInflater(). That inflater is bound to the
 * resource package context these IDs come from, while a caller's own inflater would resolve them
 * in the wrong package.
 */
public final class R$layout {
    public static final int abstract_setup_activity=0x02030000;
    public static final int abstract_setup_activity_v2=0x02030001;
    public static final int channel_list_dialog=0x02030002;
    public static final int channel_list_item=0x02030003;
    public static final int device_list_dialog=0x02030004;
    public static final int device_view=0x02030005;
    public static final int dpad_hint_popup=0x02030006;
    public static final int gtv_media_controller=0x02030007;
    public static final int image_setup_display_fragment=0x02030008;
    public static final int pip_window=0x02030009;
    public static final int pip_window_overlay=0x0203000a;
    public static final int setup_help_dialog=0x0203000b;
    public static final int setup_help_dialog_v2=0x0203000c;
    public static final int text_setup_display_fragment=0x0203000d;
    public static final int timed_text_view=0x0203000e;
    public static final int ttml_timed_text_view=0x0203000f;
    public static final int video_setup_display_fragment=0x02030010;
}
