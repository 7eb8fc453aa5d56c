package com.google.android.tv.resources;

/**
 * These IDs are not in alphabetical order, unlike the drawables. Views in the shared layouts are
 * found by these numbers, so a value must not change independently of the compiled layouts.
 */
public final class R$id {
    /**
     * back_button and next_button share their names with R$string entries but have different
     * values. Pass the R$id constant to findViewById and the R$string constant to getString.
     */
    public static final int back_button=0x020b000a;
    public static final int bottom_left_button=0x020b002a;
    public static final int bottom_right_button=0x020b002b;
    public static final int buttonPanel=0x020b0009;
    public static final int channel_image_view=0x020b0012;
    public static final int channel_list=0x020b0011;
    public static final int channel_text_view=0x020b0013;
    public static final int close_button=0x020b002c;
    public static final int controls=0x020b0008;
    public static final int device_list=0x020b0014;
    public static final int display=0x020b000c;
    public static final int divider_deco=0x020b000e;
    public static final int dpad=0x020b001a;
    public static final int empty=0x020b0010;
    public static final int explain_button=0x020b0002;
    public static final int extent_x=0x020b0035;
    public static final int extent_y=0x020b0037;
    public static final int ffwd=0x020b001e;
    public static final int filter_text=0x020b000f;
    public static final int fullscreen_button=0x020b002d;
    public static final int gtvmediacontroller_track=0x020b0023;
    public static final int help_image=0x020b0030;
    public static final int help_text=0x020b002f;
    public static final int icon_view=0x020b0015;
    public static final int image_view=0x020b0024;
    public static final int instructions=0x020b0004;
    public static final int is_searchable_view=0x020b0018;
    public static final int label_view=0x020b0016;
    public static final int media_view=0x020b0026;
    public static final int mediacontroller_progress=0x020b0021;
    public static final int meta_bar=0x020b0000;
    public static final int next=0x020b001f;
    public static final int next_button=0x020b000b;
    /**
     * The origin and extent IDs interleave as origin_x 0x34, extent_x 0x35, origin_y 0x36 and
     * extent_y 0x37.
     */
    public static final int origin_x=0x020b0034;
    public static final int origin_y=0x020b0036;
    public static final int overlay=0x020b0027;
    public static final int pause=0x020b001d;
    public static final int pip_container=0x020b0025;
    public static final int prev=0x020b001b;
    public static final int progress_indicator=0x020b0001;
    public static final int radio=0x020b0019;
    public static final int resize_button=0x020b002e;
    public static final int rew=0x020b001c;
    public static final int skip_button=0x020b0003;
    public static final int subtitle_label=0x020b0007;
    public static final int summary_view=0x020b0017;
    public static final int title_deco=0x020b0006;
    public static final int title_label=0x020b0005;
    public static final int time=0x020b0022;
    public static final int time_current=0x020b0020;
    public static final int timed_text=0x020b0033;
    public static final int title_area=0x020b000d;
    public static final int top_left_button=0x020b0028;
    public static final int top_right_button=0x020b0029;
    public static final int video_view=0x020b0038;
    public static final int text_body=0x020b0032;
    public static final int text_title=0x020b0031;
    public static final int text_view=0x020b0039;
    /**
     * At 0x3a this is the highest entry number of the type.
     */
    public static final int text_view_2=0x020b003a;
}
