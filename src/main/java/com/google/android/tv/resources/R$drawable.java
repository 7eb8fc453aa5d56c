package com.google.android.tv.resources;

/**
 * Entries here are numbered in alphabetical order from 0x00 to 0x39. Adding a drawable anywhere
 * shifts every later value, so callers must use these constants and never literal numbers.
 */
public final class R$drawable {
    public static final int btn_default_normal_hollow=0x02020000;
    /**
     * The name dpad also exists in R$id with value 0x020b001a. The two are different resources
     * because the type byte differs.
     */
    public static final int dpad=0x02020001;
    public static final int hollow_button=0x02020002;
    public static final int ic_default_device=0x02020003;
    /**
     * Each ic_media_* action takes three consecutive entries, in the order focused, plain and
     * normal. For example, ff uses 0x04 to 0x06.
     */
    public static final int ic_media_ff_focused_holo_dark=0x02020004;
    public static final int ic_media_ff_holo_dark=0x02020005;
    public static final int ic_media_ff_normal_holo_dark=0x02020006;
    public static final int ic_media_next_focused_holo_dark=0x02020007;
    public static final int ic_media_next_holo_dark=0x02020008;
    public static final int ic_media_next_normal_holo_dark=0x02020009;
    public static final int ic_media_pause_focused_holo_dark=0x0202000a;
    public static final int ic_media_pause_holo_dark=0x0202000b;
    public static final int ic_media_pause_normal_holo_dark=0x0202000c;
    public static final int ic_media_play_focused_holo_dark=0x0202000d;
    public static final int ic_media_play_holo_dark=0x0202000e;
    public static final int ic_media_play_normal_holo_dark=0x0202000f;
    public static final int ic_media_previous_focused_holo_dark=0x02020010;
    public static final int ic_media_previous_holo_dark=0x02020011;
    public static final int ic_media_previous_normal_holo_dark=0x02020012;
    public static final int ic_media_rew_focused_holo_dark=0x02020013;
    public static final int ic_media_rew_holo_dark=0x02020014;
    public static final int ic_media_rew_normal_holo_dark=0x02020015;
    public static final int ic_searchable_device=0x02020016;
    /**
     * The corner pip_* buttons each take four consecutive entries: button, disabled, normal and
     * pressed. For example, bottom_left uses 0x17 to 0x1a.
     */
    public static final int pip_bottom_left_button=0x02020017;
    public static final int pip_bottom_left_disabled=0x02020018;
    public static final int pip_bottom_left_normal=0x02020019;
    public static final int pip_bottom_left_pressed=0x0202001a;
    public static final int pip_bottom_right_button=0x0202001b;
    public static final int pip_bottom_right_disabled=0x0202001c;
    public static final int pip_bottom_right_normal=0x0202001d;
    public static final int pip_bottom_right_pressed=0x0202001e;
    public static final int pip_close_button=0x0202001f;
    public static final int pip_close_focused=0x02020020;
    public static final int pip_close_normal=0x02020021;
    public static final int pip_close_pressed=0x02020022;
    public static final int pip_decrease_button=0x02020023;
    public static final int pip_decrease_normal=0x02020024;
    public static final int pip_decrease_pressed=0x02020025;
    public static final int pip_frame_focused=0x02020026;
    public static final int pip_frame_normal=0x02020027;
    public static final int pip_fullscreen_button=0x02020028;
    public static final int pip_fullscreen_normal=0x02020029;
    public static final int pip_fullscreen_pressed=0x0202002a;
    public static final int pip_increase_button=0x0202002b;
    public static final int pip_increase_normal=0x0202002c;
    public static final int pip_increase_pressed=0x0202002d;
    public static final int pip_top_left_button=0x0202002e;
    public static final int pip_top_left_disabled=0x0202002f;
    public static final int pip_top_left_normal=0x02020030;
    public static final int pip_top_left_pressed=0x02020031;
    public static final int pip_top_right_button=0x02020032;
    public static final int pip_top_right_disabled=0x02020033;
    public static final int pip_top_right_normal=0x02020034;
    public static final int pip_top_right_pressed=0x02020035;
    public static final int pip_window_background=0x02020036;
    /**
     * The pointer drawables come after every pip_* entry because of alphabetical numbering,
     * starting at 0x37.
     */
    public static final int pointer_not_allowed_icon=0x02020037;
    public static final int pointer_notallowedcursor_palettized=0x02020038;
    public static final int tooltip_background_vertical=0x02020039;
}
