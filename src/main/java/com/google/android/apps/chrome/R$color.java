package com.google.android.apps.chrome;

/**
 * Color resource IDs. An int here names a color entry and is never an ARGB value; the actual color
 * is read through Resources at runtime. A number missing from the packaged resource table makes
 * that lookup throw Resources.NotFoundException.
 */
public final class R$color
{

	public R$color()
	{
    }

    /**
     * Starts at 0x7f090001 because 0x7f090000 belongs to color_picker_border_color further down.
     */
    public static final int locationbar_default_text = 0x7f090001;
    public static final int locationbar_start_scheme_default = 0x7f090002;
    public static final int locationbar_start_scheme_security_warning = 0x7f090003;
    public static final int locationbar_start_scheme_security_error = 0x7f090004;
    public static final int locationbar_start_scheme_ev_secure = 0x7f090005;
    public static final int locationbar_start_scheme_secure = 0x7f090006;
    public static final int locationbar_scheme_to_domain = 0x7f090007;
    public static final int locationbar_domain_and_registry = 0x7f090008;
    public static final int locationbar_trailing_url = 0x7f090009;
    public static final int omnibox_divider = 0x7f09000a;
    public static final int toolbar_tab_count_color = 0x7f09000b;
    public static final int toolbar_incognito_tab_count_color = 0x7f09000c;
    public static final int toolbar_switcher_tab_count_color = 0x7f09000d;
    public static final int find_result_bar_background_color = 0x7f09000e;
    public static final int find_result_bar_background_border_color = 0x7f09000f;
    public static final int find_result_bar_result_color = 0x7f090010;
    public static final int find_result_bar_result_border_color = 0x7f090011;
    public static final int find_result_bar_active_color = 0x7f090012;
    public static final int find_result_bar_active_border_color = 0x7f090013;
    public static final int find_result_bar_no_results_background_color = 0x7f090014;
    public static final int infobar_text = 0x7f090015;
    public static final int infobar_info_background_separator = 0x7f090016;
    public static final int infobar_warning_background_separator = 0x7f090017;
    public static final int tab_back = 0x7f09001d;
    public static final int tab_back_incognito = 0x7f09001e;
    public static final int fre_background_color = 0x7f09001f;
    public static final int fre_thin_line_color = 0x7f090020;
    /**
     * fre_text_color, declared two lines below, holds 0x7f090021, which sits between this entry
     * and the thin line color.
     */
    public static final int fre_positive_button_color = 0x7f090022;
    public static final int fre_negative_button_color = 0x7f090023;
    public static final int fre_text_color = 0x7f090021;
    public static final int fre_text_color_tablet = 0x7f090024;
    public static final int fre_negative_button_color_tablet = 0x7f090026;
    public static final int fre_light_text_color_tablet = 0x7f090025;
    public static final int light_background_color = 0x7f090027;
    public static final int data_reduction_percent_color = 0x7f090028;
    public static final int data_reduction_date_range_color = 0x7f090029;
    public static final int tab_strip_fade_mode_overlay = 0x7f09002d;
    public static final int tab_strip_bottom_stroke = 0x7f09002e;
    public static final int bg_tabstrip_normal = 0x7f09002f;
    /**
     * Lowest color ID in the class, though it is declared near the end. IDs follow the resource
     * entries, not their place in this file.
     */
    public static final int color_picker_border_color = 0x7f090000;
    public static final int button_pressed = 0x7f09002b;
    public static final int button_focused = 0x7f09002c;
    public static final int tab_switcher_background = 0x7f090018;
    public static final int tab_title_bar_text = 0x7f090019;
    public static final int tab_title_bar_text_incognito = 0x7f09001a;
    public static final int tab_title_bar_shadow = 0x7f09001b;
    public static final int tab_title_bar_shadow_incognito = 0x7f09001c;
    public static final int preference_header_text_color = 0x7f090030;
    public static final int holo_blue_light = 0x7f09002a;
}
