package com.google.android.apps.chrome;

public final class R {
/**
 * Animator resource IDs. Each is a compile-time constant, so callers keep a copy of the number and
 * must be rebuilt if it changes.
 */
public static final class animator
{

	public animator()
	{
    }

    public static final int bubble_anim = 0x7f050000;
    public static final int fre_enter_back_transition = 0x7f050001;
    public static final int fre_enter_transition = 0x7f050002;
    public static final int fre_exit_back_transition = 0x7f050003;
    public static final int fre_exit_transition = 0x7f050004;
    public static final int fre_fade_in = 0x7f050005;
    public static final int fre_fade_out = 0x7f050006;
    public static final int fullscreen_notification_in = 0x7f050007;
}

public static final class array
{

	public array()
	{
    }

    public static final int allow_block_spinner = 0x7f0b0004;
    /**
     * Declared before its values array but numbered after it (0x7f0b0001 against 0x7f0b0000), so
     * declaration order says nothing about ID order.
     */
    public static final int bandwidth_entries = 0x7f0b0001;
    public static final int bandwidth_entry_values = 0x7f0b0000;
    public static final int crash_upload_entries = 0x7f0b0002;
    public static final int crash_upload_values = 0x7f0b0003;
}

public static final class attr
{

	public attr()
	{
    }

    /**
     * Declaration order does not follow ID order. For example, min is 0x7f010003, max 0x7f010004
     * and step 0x7f010005, and after that the list jumps around. Refer to an attribute by name,
     * never by its position or by an offset from a neighbour.
     */
    public static final int emptyColor = 0x7f010006;
    public static final int fillColor = 0x7f010014;
    public static final int fillColorSecondary = 0x7f010015;
    public static final int max = 0x7f010004;
    public static final int min = 0x7f010003;
    public static final int step = 0x7f010005;
    public static final int secondaryDrawable = 0x7f010011;
    public static final int primaryDrawable = 0x7f010010;
    public static final int labelColor = 0x7f01000f;
    public static final int borderDrawable = 0x7f010012;
    public static final int strokeColor = 0x7f010013;
    public static final int labelTemplate = 0x7f01000e;
    public static final int labelSize = 0x7f01000d;
    public static final int neighborMargin = 0x7f01000c;
    public static final int popups_allowed = 0x7f010001;
    public static final int location_allowed = 0x7f010000;
    public static final int url = 0x7f010002;
    public static final int followAxis = 0x7f01000b;
    public static final int sweepDrawable = 0x7f01000a;
    public static final int minTickWidth = 0x7f010007;
    public static final int optimalWidth = 0x7f010008;
    public static final int optimalWidthWeight = 0x7f010009;
}

/**
 * Each value identifies a boolean resource; it is not the boolean itself.
 */
public static final class bool
{

	public bool()
	{
    }

    public static final int bookmarks_widget_enabled = 0x7f0d0000;
    public static final int tab_title_fake_bold_text = 0x7f0d0001;
}

/**
 * Color resource IDs. An int here names a color entry and is never an ARGB value; the actual color
 * is read through Resources at runtime. A number missing from the packaged resource table makes
 * that lookup throw Resources.NotFoundException.
 */
public static final class color
{

	public color()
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

/**
 * Dimension resource IDs. Every ID shares the 0x7f0a prefix (app package, dimen type), and only
 * the low 16 bits differ per entry. They are compile-time constants, so callers embed the numbers
 * and must be recompiled together with this class.
 */
public static final class dimen
{

	public dimen()
	{
    }

    public static final int tab_strip_height = 0x7f0a0017;
    /**
     * The four margins are numbered left, top, right, bottom (0x18, 0x19, 0x1a, 0x1b), while they
     * are declared left, right, top, bottom. Adding 1 to the left ID gives top, not right.
     */
    public static final int model_selector_button_margin_left = 0x7f0a0018;
    public static final int model_selector_button_margin_right = 0x7f0a001a;
    public static final int model_selector_button_margin_top = 0x7f0a0019;
    public static final int model_selector_button_margin_bottom = 0x7f0a001b;
    public static final int control_container_height = 0x7f0a001c;
    public static final int tab_strip_and_toolbar_height = 0x7f0a001d;
    public static final int certificate_viewer_padding = 0x7f0a0002;
    public static final int link_preview_overlay_radius = 0x7f0a0001;
    public static final int color_picker_gradient_margin = 0x7f0a0000;
    public static final int autofill_dialog_max_height = 0x7f0a0013;
    public static final int autofill_dialog_title_height = 0x7f0a0015;
    public static final int autofill_dialog_footer_height = 0x7f0a0016;
    public static final int autofill_edit_height = 0x7f0a0003;
    public static final int autofill_edit_margin = 0x7f0a0004;
    public static final int autofill_edit_text_size = 0x7f0a0005;
    public static final int autofill_field_icon_height = 0x7f0a0006;
    public static final int autofill_field_icon_width = 0x7f0a0007;
    public static final int autofill_menu_icon_height = 0x7f0a0008;
    public static final int autofill_menu_icon_width = 0x7f0a0009;
    public static final int autofill_menu_item_padding = 0x7f0a000a;
    public static final int autofill_menu_item_size = 0x7f0a000b;
    public static final int autofill_notification_padding = 0x7f0a000c;
    public static final int autofill_notification_text_size = 0x7f0a000d;
    public static final int autofill_spinner_offset = 0x7f0a000e;
    public static final int autofill_steady_margin = 0x7f0a000f;
    public static final int autofill_steady_text_size = 0x7f0a0010;
    public static final int autofill_translation_anim_distance = 0x7f0a0011;
    /**
     * The width ID (0x12) comes before max_height (0x13) even though it is declared after the
     * vertical margin. Only the names line up with their entries.
     */
    public static final int autofill_dialog_width = 0x7f0a0012;
    public static final int autofill_dialog_vertical_margin = 0x7f0a0014;
    /**
     * The tablet margin is 0x82 and the phone margin 0x81, so the two variants do not follow their
     * declaration order either.
     */
    public static final int fre_margin_tablet = 0x7f0a0082;
    public static final int fre_margin = 0x7f0a0081;
    public static final int fre_small_margin_tablet = 0x7f0a0083;
    public static final int bubble_width = 0x7f0a008a;
    public static final int fre_button_text_size = 0x7f0a0085;
    public static final int fre_button_text_size_tablet = 0x7f0a0086;
    public static final int fre_large_text_size_tablet = 0x7f0a0088;
    public static final int fre_large_text_size = 0x7f0a0087;
    public static final int fre_normal_text_size = 0x7f0a0089;
    public static final int fre_button_padding = 0x7f0a0084;
    public static final int bubble_tip_margin = 0x7f0a0090;
    public static final int tabs_bubble_margin = 0x7f0a008f;
    public static final int search_bubble_margin = 0x7f0a008e;
    public static final int welcome_page_padding = 0x7f0a008b;
    public static final int welcome_page_ver_padding = 0x7f0a008c;
    public static final int bubble_anim_dist = 0x7f0a008d;
    public static final int preference_item_padding_inner = 0x7f0a009b;
    public static final int preference_item_padding_side = 0x7f0a009a;
    public static final int preference_header_left_padding = 0x7f0a0099;
    public static final int preference_icon_minWidth = 0x7f0a009c;
    public static final int widget_thumbnail_height = 0x7f0a009d;
    public static final int widget_horizontal_spacing = 0x7f0a009e;
    public static final int widget_vertical_spacing = 0x7f0a009f;
    public static final int widget_column_width = 0x7f0a00a0;
    public static final int widget_favicon_size = 0x7f0a00a1;
    public static final int data_usage_chart_optimalWidth = 0x7f0a00a2;
    public static final int data_usage_chart_height = 0x7f0a00a3;
    public static final int data_reduction_promo_screen_width = 0x7f0a00a4;
    public static final int data_reduction_promo_screen_height = 0x7f0a00a5;
    /**
     * Same left, top, right, bottom numbering as the other edge groups: left 0xa6, top 0xa7, right
     * 0xa8, bottom 0xa9.
     */
    public static final int tab_handle_aperture_left = 0x7f0a00a6;
    public static final int tab_handle_aperture_right = 0x7f0a00a8;
    public static final int tab_handle_aperture_top = 0x7f0a00a7;
    public static final int tab_handle_aperture_bottom = 0x7f0a00a9;
    public static final int find_in_page_buffer = 0x7f0a00aa;
    public static final int bookmark_dialog_height = 0x7f0a00ab;
    public static final int bookmark_dialog_padding = 0x7f0a00ac;
    public static final int side_switcher_switch_width = 0x7f0a00ad;
    public static final int select_bookmark_folder_item_left = 0x7f0a005b;
    public static final int select_bookmark_folder_item_inc_left = 0x7f0a005c;
    public static final int action_bar_switch_padding = 0x7f0a0098;
    /**
     * Frames a and b each take four consecutive IDs in left, top, right, bottom order: a from 0x4a
     * to 0x4d, b from 0x4e to 0x51. The margin and close-button groups continue the same pattern.
     */
    public static final int border_frame_a_left = 0x7f0a004a;
    public static final int border_frame_a_right = 0x7f0a004c;
    public static final int border_frame_a_top = 0x7f0a004b;
    public static final int border_frame_a_bottom = 0x7f0a004d;
    public static final int border_frame_b_left = 0x7f0a004e;
    public static final int border_frame_b_right = 0x7f0a0050;
    public static final int border_frame_b_top = 0x7f0a004f;
    public static final int border_frame_b_bottom = 0x7f0a0051;
    public static final int border_frame_margin_left = 0x7f0a0052;
    public static final int border_frame_margin_right = 0x7f0a0054;
    public static final int border_frame_margin_top = 0x7f0a0053;
    public static final int border_frame_margin_bottom = 0x7f0a0055;
    public static final int border_close_button_margin_left = 0x7f0a0056;
    public static final int border_close_button_margin_right = 0x7f0a0058;
    public static final int border_close_button_margin_top = 0x7f0a0057;
    public static final int border_close_button_margin_bottom = 0x7f0a0059;
    public static final int border_min_content_size_to_be_visible = 0x7f0a005a;
    /**
     * The texture content, title and thickness edges keep the left, top, right, bottom numbering.
     * title_fade (0x35) sits between the title and thickness groups, so the thickness IDs start at
     * 0x36.
     */
    public static final int border_texture_content_left = 0x7f0a002d;
    public static final int border_texture_content_right = 0x7f0a002f;
    public static final int border_texture_content_top = 0x7f0a002e;
    public static final int border_texture_content_bottom = 0x7f0a0030;
    public static final int border_texture_title_left = 0x7f0a0031;
    public static final int border_texture_title_right = 0x7f0a0033;
    public static final int border_texture_title_top = 0x7f0a0032;
    public static final int border_texture_title_bottom = 0x7f0a0034;
    public static final int border_texture_title_fade = 0x7f0a0035;
    public static final int border_texture_thickness_left = 0x7f0a0036;
    public static final int border_texture_thickness_right = 0x7f0a0038;
    public static final int border_texture_thickness_top = 0x7f0a0037;
    public static final int border_texture_thickness_bottom = 0x7f0a0039;
    public static final int tab_title_bar_shadow_x_offset = 0x7f0a003a;
    public static final int tab_title_bar_shadow_y_offset = 0x7f0a003b;
    public static final int tab_title_bar_shadow_x_offset_incognito = 0x7f0a003c;
    public static final int tab_title_bar_shadow_y_offset_incognito = 0x7f0a003d;
    public static final int tab_title_text_size = 0x7f0a003e;
    public static final int tab_title_text_start_padding = 0x7f0a003f;
    public static final int tab_title_favicon_size = 0x7f0a0040;
    public static final int tab_shadow_radius = 0x7f0a0041;
    /**
     * Portrait and landscape shadow margins each follow left, top, right, bottom numbering, at
     * 0x42 to 0x45 and 0x46 to 0x49.
     */
    public static final int tab_portrait_shadow_margin_left = 0x7f0a0042;
    public static final int tab_portrait_shadow_margin_right = 0x7f0a0044;
    public static final int tab_portrait_shadow_margin_top = 0x7f0a0043;
    public static final int tab_portrait_shadow_margin_bottom = 0x7f0a0045;
    public static final int tab_landscape_shadow_margin_left = 0x7f0a0046;
    public static final int tab_landscape_shadow_margin_right = 0x7f0a0048;
    public static final int tab_landscape_shadow_margin_top = 0x7f0a0047;
    public static final int tab_landscape_shadow_margin_bottom = 0x7f0a0049;
    public static final int find_in_page_text_size = 0x7f0a0064;
    public static final int find_in_page_separator_width = 0x7f0a0065;
    public static final int find_in_page_height = 0x7f0a0066;
    public static final int find_in_page_right_margin = 0x7f0a0067;
    public static final int find_in_page_width = 0x7f0a0068;
    public static final int toolbar_tab_count_layout_size = 0x7f0a0069;
    public static final int toolbar_tab_count_left = 0x7f0a006a;
    public static final int toolbar_tab_count_top_1_digit = 0x7f0a006b;
    public static final int toolbar_tab_count_top_2_digit = 0x7f0a006c;
    public static final int toolbar_tab_count_text_size_1_digit = 0x7f0a006d;
    public static final int toolbar_tab_count_text_size_2_digit = 0x7f0a006e;
    public static final int toolbar_height_no_shadow = 0x7f0a006f;
    public static final int toolbar_height = 0x7f0a0070;
    public static final int toolbar_shadow_height = 0x7f0a0071;
    public static final int location_bar_margin_top = 0x7f0a0072;
    public static final int location_bar_margin_bottom = 0x7f0a0073;
    public static final int toolbar_url_expanded_padding = 0x7f0a0074;
    public static final int toolbar_new_tab_image_right_padding = 0x7f0a0075;
    public static final int toolbar_new_tab_text_left_padding = 0x7f0a0076;
    public static final int location_bar_url_text_size = 0x7f0a0077;
    /**
     * location_bar_icon_width is 0x79 while omnibox_suggestion_height, declared below it, is 0x78.
     */
    public static final int location_bar_icon_width = 0x7f0a0079;
    public static final int menu_item_divider_width = 0x7f0a007a;
    public static final int omnibox_suggestion_height = 0x7f0a0078;
    public static final int menu_width = 0x7f0a007b;
    public static final int menu_vertical_offset = 0x7f0a007c;
    public static final int menu_vertical_fade_distance = 0x7f0a007d;
    public static final int tooltip_min_edge_margin = 0x7f0a007e;
    public static final int tooltip_top_margin = 0x7f0a007f;
    public static final int tooltip_border_width = 0x7f0a0080;
    public static final int find_result_bar_touch_width = 0x7f0a005d;
    public static final int find_result_bar_draw_width = 0x7f0a005e;
    /**
     * The active min height (0x60) is numbered after the result min height (0x5f), and
     * vertical_padding (0x61) comes before min_gap (0x62). Neighbouring lines here are not
     * neighbouring IDs.
     */
    public static final int find_result_bar_active_min_height = 0x7f0a0060;
    public static final int find_result_bar_result_min_height = 0x7f0a005f;
    public static final int find_result_bar_min_gap_between_stacks = 0x7f0a0062;
    public static final int find_result_bar_vertical_padding = 0x7f0a0061;
    public static final int find_result_bar_stacked_result_height = 0x7f0a0063;
    public static final int infobar_min_size = 0x7f0a0093;
    public static final int infobar_text_size = 0x7f0a0091;
    public static final int infobar_button_text_size = 0x7f0a0092;
    public static final int infobar_margin = 0x7f0a0094;
    public static final int infobar_button_horizontal_padding = 0x7f0a0095;
    public static final int infobar_touch_target_height = 0x7f0a0096;
    public static final int infobar_icon_size = 0x7f0a0097;
    public static final int close_button_slop = 0x7f0a001e;
    public static final int stacked_tab_visible_size = 0x7f0a001f;
    public static final int stack_buffer_height = 0x7f0a0020;
    public static final int stack_buffer_width = 0x7f0a0021;
    public static final int min_spacing = 0x7f0a0022;
    public static final int over_scroll = 0x7f0a0023;
    public static final int even_out_scrolling = 0x7f0a0024;
    public static final int swipe_space_between_tabs = 0x7f0a0025;
    public static final int swipe_commit_distance = 0x7f0a0026;
    /**
     * swipe_region is 0x28 and max_tilt_scroll_speed 0x27, the reverse of their declaration order.
     */
    public static final int swipe_region = 0x7f0a0028;
    public static final int max_tilt_scroll_speed = 0x7f0a0027;
    public static final int gutter_distance = 0x7f0a0029;
    public static final int side_swipe_accumulate_threshold = 0x7f0a002a;
    public static final int side_swipe_constant = 0x7f0a002b;
    public static final int over_scroll_slide = 0x7f0a002c;
}

/**
 * Drawable resource IDs, one int per entry, in the format the Android resource compiler generates.
 * Each value is 0x7F02xxxx: 0x7F is the app's own package, 02 is the type byte this table was
 * given, and the low 16 bits are the entry index. These are static final constants, so javac
 * copies them into every class that reads them. A changed value only reaches callers that are
 * recompiled, and a stale copy selects the wrong image or makes Resources throw NotFoundException.
 */
public static final class drawable {
    /**
     * The first entry is 2130837504, which is 0x7F020000, entry index 0. Each later field is one
     * higher, in name order with no gaps, so an ID can be checked as 2130837504 plus its position.
     */
    public static final int arrow = 2130837504;
    /**
     * At index 1, 2130837505. The numbering follows name order, so a new drawable whose name sorts
     * before this one would shift this ID and every later one. IDs from this table must not be
     * kept across builds, for example in saved files or preferences.
     */
    public static final int back = 2130837505;
    public static final int back_button_selector = 2130837506;
    public static final int back_disabled = 2130837507;
    public static final int bandwidth_icon = 2130837508;
    public static final int bg_bookmarks_widget_holo = 2130837509;
    public static final int bg_findinpage_popup = 2130837510;
    public static final int bg_tabstrip = 2130837511;
    public static final int bg_tabstrip_background_tab = 2130837512;
    public static final int bg_tabstrip_fader_transition = 2130837513;
    public static final int bg_tabstrip_fader_with_stroke_transition = 2130837514;
    /**
     * Incognito entries are separate IDs. Nothing in this table ties a drawable to its incognito
     * counterpart, so every caller picks between the two itself.
     */
    public static final int bg_tabstrip_incognito = 2130837515;
    public static final int bg_tabstrip_tab = 2130837516;
    public static final int bg_tabstrip_with_stroke_faded = 2130837517;
    public static final int bg_tabstrip_with_stroke_normal = 2130837518;
    public static final int bg_toolbar_tablet = 2130837519;
    public static final int bookmark_star_lit_selector = 2130837520;
    public static final int bookmark_star_selector = 2130837521;
    public static final int bookmark_widget_preview = 2130837522;
    public static final int bookmark_widget_thumb_selector = 2130837523;
    public static final int bookmarks_icon = 2130837524;
    public static final int bookmarks_widget_thumb_selector_pressed = 2130837525;
    public static final int border_fade = 2130837526;
    public static final int border_fade_incognito = 2130837527;
    public static final int border_frame = 2130837528;
    public static final int border_frame_incognito = 2130837529;
    public static final int border_incognito = 2130837530;
    public static final int border_shadow = 2130837531;
    public static final int border_standard = 2130837532;
    public static final int border_tab = 2130837533;
    public static final int border_tab_incognito = 2130837534;
    public static final int border_thumb_bookmarks_widget_holo = 2130837535;
    public static final int browser_thumbnail = 2130837536;
    public static final int btn_flywheel_promo_close = 2130837537;
    /**
     * Each _normal, _pressed and _selected name is an independent ID. Related names share no
     * numeric pattern beyond the alphabetical sequence.
     */
    public static final int btn_omnibox_bookmark_normal = 2130837538;
    public static final int btn_omnibox_bookmark_pressed = 2130837539;
    public static final int btn_omnibox_bookmark_selected_normal = 2130837540;
    public static final int btn_omnibox_bookmark_selected_pressed = 2130837541;
    public static final int btn_omnibox_reload = 2130837542;
    public static final int btn_omnibox_reload_normal = 2130837543;
    public static final int btn_omnibox_reload_pressed = 2130837544;
    public static final int btn_omnibox_stop_loading = 2130837545;
    public static final int btn_omnibox_stop_loading_normal = 2130837546;
    public static final int btn_omnibox_stop_loading_pressed = 2130837547;
    public static final int btn_suggestion_refine = 2130837548;
    public static final int btn_suggestion_search_page = 2130837549;
    public static final int btn_tabstrip_new_tab = 2130837550;
    public static final int btn_tabstrip_new_tab_normal = 2130837551;
    public static final int btn_tabstrip_new_tab_pressed = 2130837552;
    public static final int btn_tabstrip_switch_incognito = 2130837553;
    public static final int btn_tabstrip_switch_normal = 2130837554;
    public static final int btn_tabstrip_tab_close = 2130837555;
    public static final int btn_tabstrip_tab_close_normal = 2130837556;
    public static final int btn_tabstrip_tab_close_pressed = 2130837557;
    public static final int btn_toolbar_reload = 2130837558;
    public static final int btn_toolbar_reload_disabled = 2130837559;
    public static final int btn_toolbar_reload_normal = 2130837560;
    public static final int btn_toolbar_stop_loading = 2130837561;
    public static final int btn_toolbar_stop_loading_disabled = 2130837562;
    public static final int btn_toolbar_stop_loading_normal = 2130837563;
    public static final int bubble = 2130837564;
    public static final int bubble_arrow_up = 2130837565;
    public static final int bubble_blue = 2130837566;
    public static final int bubble_green = 2130837567;
    public static final int bubble_point_blue = 2130837568;
    public static final int bubble_point_green = 2130837569;
    public static final int bubble_point_white = 2130837570;
    public static final int bubble_white = 2130837571;
    public static final int cardstack = 2130837572;
    public static final int cardstack_disabled = 2130837573;
    public static final int cardstack_disabled_light = 2130837574;
    public static final int cardstack_incognito = 2130837575;
    public static final int cardstack_light = 2130837576;
    public static final int cardstack_normal = 2130837577;
    public static final int cardstack_switcher = 2130837578;
    public static final int chrome_logo = 2130837579;
    public static final int close_button = 2130837580;
    public static final int close_button_pressed = 2130837581;
    public static final int close_find_normal = 2130837582;
    public static final int close_find_normal_incognito = 2130837583;
    public static final int close_tab = 2130837584;
    public static final int close_tab_incognito = 2130837585;
    public static final int color_picker_advanced_select_handle = 2130837586;
    public static final int color_picker_border = 2130837587;
    public static final int controlled_setting_mandatory_large = 2130837588;
    public static final int counter_digits = 2130837589;
    public static final int data_grid_border = 2130837590;
    public static final int data_grid_primary = 2130837591;
    public static final int data_grid_secondary = 2130837592;
    public static final int data_sweep_left = 2130837593;
    public static final int data_sweep_left_activated = 2130837594;
    public static final int data_sweep_left_default = 2130837595;
    public static final int data_sweep_limit_activated = 2130837596;
    public static final int data_sweep_limit_default = 2130837597;
    public static final int data_sweep_right = 2130837598;
    public static final int data_sweep_right_activated = 2130837599;
    public static final int data_sweep_right_default = 2130837600;
    public static final int data_sweep_warning_activated = 2130837601;
    public static final int data_sweep_warning_default = 2130837602;
    public static final int data_usage_sweep_background = 2130837603;
    /**
     * A midpoint check: delete is at index 100, and 2130837504 + 100 = 2130837604.
     */
    public static final int delete = 2130837604;
    public static final int delete_pressed = 2130837605;
    public static final int delete_url_selector = 2130837606;
    public static final int divider_horizontal_bright = 2130837607;
    public static final int downloading = 2130837608;
    public static final int empty_screen_layered_list = 2130837609;
    public static final int find_next = 2130837610;
    public static final int find_next_disabled = 2130837611;
    public static final int find_next_disabled_incognito = 2130837612;
    public static final int find_next_incognito = 2130837613;
    public static final int find_next_normal = 2130837614;
    public static final int find_next_normal_incognito = 2130837615;
    public static final int find_prev = 2130837616;
    public static final int find_prev_disabled = 2130837617;
    public static final int find_prev_disabled_incognito = 2130837618;
    public static final int find_prev_incognito = 2130837619;
    public static final int find_prev_normal = 2130837620;
    public static final int find_prev_normal_incognito = 2130837621;
    public static final int folder_icon = 2130837622;
    public static final int font_preview_background = 2130837623;
    public static final int forward = 2130837624;
    public static final int forward_button_selector = 2130837625;
    public static final int forward_disabled = 2130837626;
    public static final int fre_blue_btn = 2130837627;
    public static final int fre_blue_btn_pressed = 2130837628;
    public static final int fre_blue_button = 2130837629;
    public static final int fre_checkmark = 2130837630;
    public static final int fre_dropdown_background = 2130837631;
    public static final int fre_dropdown_background_pressed = 2130837632;
    public static final int fre_dropdown_button = 2130837633;
    public static final int fre_grey_btn = 2130837634;
    public static final int fre_grey_btn_pressed = 2130837635;
    public static final int fre_grey_button = 2130837636;
    public static final int fre_progress_unit = 2130837637;
    public static final int fre_progress_unit_background = 2130837638;
    public static final int fre_progress_unit_checked = 2130837639;
    public static final int fre_spinner_background_normal = 2130837640;
    public static final int fre_spinner_background_pressed = 2130837641;
    public static final int fre_spinner_selector = 2130837642;
    public static final int fre_sync_infographic = 2130837643;
    public static final int fre_topbar_logo = 2130837644;
    public static final int globe_favicon = 2130837645;
    public static final int globe_incognito_favicon = 2130837646;
    public static final int google_logo = 2130837647;
    public static final int graph_illustration = 2130837648;
    public static final int ic_bookmark_widget_bookmark_holo_dark = 2130837649;
    public static final int ic_list_data_empty = 2130837650;
    public static final int ic_list_data_large = 2130837651;
    public static final int ic_list_data_small = 2130837652;
    public static final int ic_location_allowed = 2130837653;
    public static final int ic_location_denied = 2130837654;
    public static final int ic_menu_search_holo_light = 2130837655;
    public static final int ic_menu_share_holo_light = 2130837656;
    public static final int ic_stat_notify = 2130837657;
    public static final int ic_suggestion_bookmark = 2130837658;
    public static final int ic_suggestion_globe = 2130837659;
    public static final int ic_suggestion_history = 2130837660;
    public static final int ic_suggestion_magnifier = 2130837661;
    public static final int ic_suggestion_voice = 2130837662;
    public static final int ic_tabstrip_incognito_guy = 2130837663;
    public static final int infobar_autofill = 2130837664;
    public static final int infobar_autologin = 2130837665;
    public static final int infobar_blocked_popups = 2130837666;
    public static final int infobar_button_normal_floating = 2130837667;
    public static final int infobar_button_normal_floating_enabled = 2130837668;
    public static final int infobar_button_normal_floating_pressed = 2130837669;
    public static final int infobar_button_normal_full_left = 2130837670;
    public static final int infobar_button_normal_full_left_enabled = 2130837671;
    public static final int infobar_button_normal_full_left_pressed = 2130837672;
    public static final int infobar_button_normal_full_right = 2130837673;
    public static final int infobar_button_normal_full_right_enabled = 2130837674;
    public static final int infobar_button_normal_full_right_pressed = 2130837675;
    public static final int infobar_button_text = 2130837676;
    public static final int infobar_button_warning_floating = 2130837677;
    public static final int infobar_button_warning_floating_enabled = 2130837678;
    public static final int infobar_button_warning_floating_pressed = 2130837679;
    public static final int infobar_button_warning_full_left = 2130837680;
    public static final int infobar_button_warning_full_left_enabled = 2130837681;
    public static final int infobar_button_warning_full_left_pressed = 2130837682;
    public static final int infobar_button_warning_full_right = 2130837683;
    public static final int infobar_button_warning_full_right_enabled = 2130837684;
    public static final int infobar_button_warning_full_right_pressed = 2130837685;
    public static final int infobar_camera = 2130837686;
    public static final int infobar_close_bg = 2130837687;
    public static final int infobar_close_button_focused = 2130837688;
    public static final int infobar_close_button_pressed = 2130837689;
    public static final int infobar_cookie = 2130837690;
    public static final int infobar_desktop_notifications = 2130837691;
    public static final int infobar_didyoumean = 2130837692;
    public static final int infobar_dismiss = 2130837693;
    public static final int infobar_geolocation = 2130837694;
    public static final int infobar_incomplete = 2130837695;
    public static final int infobar_info_background = 2130837696;
    public static final int infobar_lock = 2130837697;
    public static final int infobar_microphone = 2130837698;
    public static final int infobar_multiple_downloads = 2130837699;
    public static final int infobar_plugin = 2130837700;
    public static final int infobar_plugin_crashed = 2130837701;
    public static final int infobar_questionmark = 2130837702;
    public static final int infobar_restore = 2130837703;
    public static final int infobar_savepassword = 2130837704;
    public static final int infobar_theme = 2130837705;
    public static final int infobar_translate = 2130837706;
    public static final int infobar_update_uma = 2130837707;
    /**
     * infobar_waning and infobar_warning are two distinct IDs, 2130837708 and 2130837709. A lookup
     * succeeds with either, so using the wrong one fails silently and only shows a different
     * image.
     */
    public static final int infobar_waning = 2130837708;
    public static final int infobar_warning = 2130837709;
    public static final int infobar_warning_background = 2130837710;
    public static final int location_bar_background = 2130837711;
    public static final int logo_card_back = 2130837712;
    public static final int logo_etched = 2130837713;
    public static final int master_card = 2130837714;
    public static final int menu_btn_bg = 2130837715;
    public static final int menu_btn_bg_light = 2130837716;
    public static final int mic = 2130837717;
    public static final int mic_pressed = 2130837718;
    public static final int mic_selector = 2130837719;
    public static final int missing = 2130837720;
    public static final int most_visited_icon = 2130837721;
    public static final int new_tab = 2130837722;
    public static final int new_tab_light = 2130837723;
    public static final int new_tab_logo = 2130837724;
    public static final int ntp_button = 2130837725;
    public static final int ntp_button_focused = 2130837726;
    public static final int ntp_button_incognito = 2130837727;
    public static final int ntp_button_normal = 2130837728;
    public static final int ntp_button_pressed = 2130837729;
    public static final int ntp_toolbar_button_background = 2130837730;
    public static final int ntp_toolbar_button_background_pressed_img = 2130837731;
    public static final int ntp_toolbar_button_background_selected = 2130837732;
    public static final int ntp_toolbar_button_background_selected_img = 2130837733;
    public static final int ntp_toolbar_button_background_selected_pressed_img = 2130837734;
    public static final int ntp_toolbar_button_divider = 2130837735;
    public static final int ntp_voice = 2130837736;
    public static final int omnibox_https_invalid = 2130837737;
    public static final int omnibox_https_valid = 2130837738;
    public static final int omnibox_https_warning = 2130837739;
    public static final int ondemand_overlay = 2130837740;
    public static final int open_tabs_icon = 2130837741;
    public static final int overlay_url_bookmark_widget_holo = 2130837742;
    public static final int pageinfo_bad = 2130837743;
    public static final int pageinfo_good = 2130837744;
    public static final int pageinfo_info = 2130837745;
    public static final int pageinfo_warning_major = 2130837746;
    public static final int pageinfo_warning_minor = 2130837747;
    public static final int sad_tab = 2130837748;
    public static final int sad_tab_lower_panel_background = 2130837749;
    public static final int sad_tab_panel_background = 2130837750;
    public static final int sad_tab_reload_button = 2130837751;
    public static final int sad_tab_reload_button_normal = 2130837752;
    public static final int sad_tab_reload_button_pressed = 2130837753;
    public static final int sadfavicon = 2130837754;
    public static final int security_icon = 2130837755;
    public static final int snapshot_prefix_background = 2130837756;
    public static final int spinner = 2130837757;
    public static final int spinner_16_inner_holo = 2130837758;
    public static final int spinner_16_outer_holo = 2130837759;
    public static final int star = 2130837760;
    public static final int star_lit = 2130837761;
    public static final int tablet_graph_illustration = 2130837762;
    public static final int tabstrip_background_tab_text_truncator = 2130837763;
    public static final int tabstrip_foreground_tab_text_truncator = 2130837764;
    public static final int textbox = 2130837765;
    public static final int throbber_animation = 2130837766;
    public static final int thumb_bookmark_widget_folder_back_holo = 2130837767;
    public static final int thumb_bookmark_widget_folder_holo = 2130837768;
    public static final int thumbnail_bookmarks_widget_no_bookmark_holo = 2130837769;
    public static final int timer_icon = 2130837770;
    public static final int toolbar = 2130837771;
    public static final int toolbar_background = 2130837772;
    public static final int toolbar_incognito = 2130837773;
    public static final int toolbar_shadow = 2130837774;
    public static final int toolbar_switcher = 2130837775;
    public static final int visa = 2130837776;
    public static final int wallet_logo = 2130837777;
    public static final int warning = 2130837778;
    public static final int wb_location_bar_center = 2130837779;
    public static final int wb_location_bar_left = 2130837780;
    public static final int wb_location_bar_right = 2130837781;
    public static final int wb_tab = 2130837782;
    public static final int wb_tabstrip_stroke_1x1_color = 2130837783;
    public static final int webrtc_audio = 2130837784;
    public static final int webrtc_video = 2130837785;
    public static final int website_location = 2130837786;
    public static final int website_popups = 2130837787;
    /**
     * All IDs here are positive and far from zero. Android treats 0 as "no resource", so code that
     * uses 0 for "no drawable" cannot collide with any entry.
     */
    public static final int website_storage_usage = 2130837788;
    /**
     * This is the last drawable, at index 285 (2130837504 + 285 = 2130837789, or 0x7F02011D), so
     * the table holds 286 IDs. No drawable ID of this package lies outside 2130837504 to
     * 2130837789.
     */
    public static final int window_background = 2130837789;
}

public static final class floats {
    /**
     * These ints are resource IDs, not threshold values, and the floats have to be read through
     * Resources. IDs do not follow field order: hide is 2131689473, one above show.
     */
    public static final int top_controls_hide_threshold = 2131689473;
    public static final int top_controls_show_threshold = 2131689472;
}

/**
 * Holds the Android view and menu-item resource IDs as plain int constants. Each value has to
 * match the entry for the same name in the app's compiled resource table. A mismatched value makes
 * lookups such as findViewById or a menu-item id check find the wrong item or none.
 */
public static final class id
{
    /**
     * Fields are listed by name in character order, not by value. Upper-case names sort before
     * lower-case ones, so the upper-case block comes first. A field's position in the list says
     * nothing about its number.
     */
    public static final int ANCHOR_MENU = 2131493200;
    public static final int BANDWIDTH_REDUCTION_MENU = 2131493253;
    public static final int DEFAULT_MENU = 2131493230;
    public static final int DEVELOPERS_TOOLS_MENU = 2131493249;
    public static final int DO_NOT_TRACK_MENU = 2131493251;
    public static final int IMAGE_MENU = 2131493206;
    /**
     * OK has a value below every other upper-case name in this class. The numbers follow their own
     * assignment, not the name grouping shown here.
     */
    public static final int OK = 2131492883;
    public static final int PAGE_MENU = 2131493211;
    public static final int PHONE_ICON_MENU_ITEMS = 2131493222;
    public static final int PHONE_OVERVIEW_MODE_MENU = 2131493226;
    public static final int PRIVACY_MENU = 2131493241;
    public static final int SAFE_BROWSING_MENU = 2131493255;
    public static final int SYNC_ACCOUNT_MENU = 2131493244;
    public static final int SYNC_MENU = 2131493247;
    public static final int TABLET_EMPTY_MODE_MENU = 2131493229;
    public static final int TOP_LEVEL_MENU = 2131493232;
    public static final int TRANSLATE_MENU = 2131493238;
    /**
     * The lower-case names start here and continue in character order to the end of the class.
     * Keep that order when adding a field so the list stays easy to search.
     */
    public static final int accessibility = 2131493197;
    public static final int accounts_logo = 2131492907;
    public static final int accounts_spinner = 2131492908;
    public static final int action_bar_black_background = 2131493085;
    public static final int adapter_item_edit_button = 2131492959;
    public static final int adapter_item_line_1 = 2131492957;
    public static final int adapter_item_line_2 = 2131492958;
    public static final int address_spinner = 2131492947;
    public static final int all_bookmarks_menu_id = 2131493214;
    public static final int allow_block_spinner = 2131493097;
    public static final int app_shortcut = 2131492977;
    public static final int arrow_image = 2131493177;
    public static final int autofill_credit_card_cancel = 2131492899;
    public static final int autofill_credit_card_delete = 2131492898;
    public static final int autofill_credit_card_editor_month_spinner = 2131492896;
    public static final int autofill_credit_card_editor_name_edit = 2131492894;
    public static final int autofill_credit_card_editor_number_edit = 2131492895;
    public static final int autofill_credit_card_editor_year_spinner = 2131492897;
    public static final int autofill_credit_card_save = 2131492900;
    public static final int autofill_editing_spinner_item = 2131492936;
    public static final int autofill_label = 2131492974;
    public static final int autofill_menu_item = 2131492954;
    public static final int autofill_menu_text = 2131492955;
    public static final int autofill_name = 2131492975;
    public static final int autofill_profile_cancel = 2131492972;
    public static final int autofill_profile_delete = 2131492971;
    public static final int autofill_profile_editor_address_line_1_edit = 2131492963;
    public static final int autofill_profile_editor_address_line_2_edit = 2131492964;
    public static final int autofill_profile_editor_city_edit = 2131492965;
    public static final int autofill_profile_editor_company_name_edit = 2131492962;
    public static final int autofill_profile_editor_country_edit = 2131492968;
    public static final int autofill_profile_editor_email_address_edit = 2131492970;
    public static final int autofill_profile_editor_name_edit = 2131492961;
    public static final int autofill_profile_editor_phone_number_edit = 2131492969;
    public static final int autofill_profile_editor_state_edit = 2131492966;
    public static final int autofill_profile_editor_zip_code_edit = 2131492967;
    public static final int autofill_profile_save = 2131492973;
    public static final int autofill_settings = 2131493195;
    /**
     * backLayout sorts before back_button because 'L' comes before '_' in character order. The
     * camel-case and underscore names are mixed rather than grouped, and the ordering has no
     * effect at run time.
     */
    public static final int backLayout = 2131493003;
    public static final int back_button = 2131493166;
    public static final int back_menu_id = 2131493223;
    public static final int bandwidth = 2131493198;
    public static final int bandwidthIcon = 2131493006;
    public static final int bandwidthTitle = 2131493007;
    public static final int billing_city = 2131492920;
    public static final int billing_country_spinner = 2131492923;
    public static final int billing_label = 2131492944;
    public static final int billing_phone_number = 2131492924;
    public static final int billing_spinner = 2131492945;
    public static final int billing_state = 2131492921;
    public static final int billing_street_address_1 = 2131492918;
    public static final int billing_street_address_2 = 2131492919;
    public static final int billing_zip_code = 2131492922;
    public static final int bookmark_action_title = 2131492878;
    public static final int bookmark_button = 2131493080;
    public static final int bookmark_fields = 2131492885;
    public static final int bookmark_folder_input_row = 2131492891;
    public static final int bookmark_folder_label = 2131492892;
    public static final int bookmark_folder_list = 2131493135;
    public static final int bookmark_folder_select = 2131492893;
    public static final int bookmark_this_page_id = 2131493225;
    public static final int bookmark_title_input = 2131492887;
    public static final int bookmark_title_label = 2131492886;
    public static final int bookmark_url_input = 2131492890;
    public static final int bookmark_url_input_row = 2131492888;
    public static final int bookmark_url_label = 2131492889;
    public static final int bookmarks_button = 2131493110;
    public static final int bookmarks_list = 2131492976;
    public static final int bottom_notifications = 2131492951;
    public static final int bottom_stroke = 2131493152;
    public static final int button_container = 2131492880;
    public static final int button_divider = 2131492884;
    public static final int button_primary = 2131492868;
    public static final int button_secondary = 2131492869;
    public static final int cancel = 2131492881;
    public static final int card_number = 2131492912;
    public static final int cardholder_name = 2131492916;
    public static final int cc_billing_label = 2131492940;
    public static final int cc_billing_spinner = 2131492941;
    public static final int cc_icon = 2131492956;
    public static final int cc_label = 2131492942;
    public static final int cc_spinner = 2131492943;
    public static final int chart = 2131493016;
    public static final int choose_folder_title = 2131493133;
    public static final int chrome_info = 2131493038;
    public static final int closeButtonBack = 2131493004;
    public static final int closeButtonFront = 2131492996;
    public static final int close_all_incognito_tabs_menu_id = 2131493228;
    public static final int close_all_tabs_menu_id = 2131493227;
    public static final int close_btn = 2131492876;
    public static final int close_find_button = 2131493031;
    public static final int color_picker_advanced = 2131492986;
    public static final int color_picker_simple = 2131492988;
    public static final int color_picker_simple_border = 2131492987;
    public static final int compositor_view_holder = 2131493083;
    public static final int confirmMessage = 2131492993;
    public static final int confirm_passphrase = 2131493139;
    public static final int content = 2131492901;
    public static final int contentPanel = 2131493143;
    public static final int content_container = 2131493081;
    public static final int content_overlay = 2131492994;
    public static final int content_overlay_stub = 2131493084;
    public static final int control_container = 2131493086;
    public static final int copy_link_address_context_menu_id = 2131493203;
    public static final int copy_link_text_context_menu_id = 2131493204;
    /**
     * This is the highest value in the class: 2131493257 is 0x7F0C0189, so its entry index is
     * 0x189, or 393. Every ID here lies between 0x7F0C0000 and 0x7F0C0189. Fewer than 394 fields
     * are declared, so some numbers in that span are unused.
     */
    public static final int copy_url = 2131493257;
    public static final int cvc_challenge = 2131492960;
    public static final int cvc_code = 2131492915;
    public static final int data_reduction_compressed_size = 2131493015;
    public static final int data_reduction_date_range = 2131493012;
    public static final int data_reduction_invitation_buttons = 2131493000;
    public static final int data_reduction_invitation_text = 2131492998;
    public static final int data_reduction_original_size = 2131493014;
    public static final int data_reduction_percent = 2131493013;
    public static final int data_reduction_statistics_container = 2131493011;
    public static final int data_usage_statistics_category = 2131493191;
    public static final int date_picker = 2131493022;
    public static final int delete_button = 2131493077;
    public static final int delete_exception_button = 2131493099;
    public static final int detail_series = 2131493019;
    public static final int divider = 2131493119;
    public static final int do_not_track = 2131493199;
    public static final int do_not_track_description = 2131493024;
    public static final int editing_layout_billing = 2131492917;
    public static final int editing_layout_cc_billing = 2131492910;
    public static final int editing_layout_credit_card = 2131492911;
    public static final int editing_layout_email = 2131492925;
    public static final int editing_layout_shipping = 2131492927;
    public static final int email_address = 2131492926;
    public static final int email_label = 2131492948;
    public static final int email_spinner = 2131492949;
    public static final int empty_container = 2131493025;
    public static final int empty_container_stub = 2131493093;
    public static final int empty_folders = 2131493136;
    public static final int empty_incognito_toggle_button = 2131493028;
    public static final int empty_menu_button = 2131493029;
    public static final int empty_new_tab_button = 2131493027;
    public static final int empty_toolbar_background = 2131493026;
    public static final int enableButtonBack = 2131493010;
    public static final int enableButtonFront = 2131493001;
    public static final int explanation = 2131493062;
    public static final int fader_view = 2131493151;
    public static final int favicon = 2131492980;
    public static final int features = 2131493183;
    public static final int find_in_page_id = 2131493218;
    public static final int find_next_button = 2131493035;
    public static final int find_prev_button = 2131493034;
    public static final int find_query = 2131493032;
    public static final int find_status = 2131493033;
    public static final int find_toolbar = 2131493030;
    public static final int find_toolbar_stub = 2131493091;
    public static final int find_toolbar_tablet_stub = 2131493092;
    public static final int footer = 2131492903;
    public static final int forward_button = 2131493167;
    public static final int forward_menu_id = 2131493224;
    public static final int fragment_container = 2131493095;
    public static final int fre_account_layout = 2131493036;
    public static final int fre_container = 2131493049;
    public static final int fre_content = 2131493037;
    public static final int fre_notification_bar = 2131493045;
    public static final int fre_progress_indicator = 2131493047;
    public static final int fre_signed_text = 2131493055;
    public static final int fre_signing_text = 2131493056;
    public static final int fre_spinner_text = 2131493057;
    public static final int fre_sync_infographic_image_optional = 2131493039;
    public static final int fre_syncinfograph = 2131493044;
    public static final int fre_tablet_layout = 2131493050;
    public static final int fre_tablet_line1 = 2131493051;
    public static final int fre_tablet_line2 = 2131493053;
    public static final int fre_tablet_panel = 2131493043;
    public static final int fre_tos_text = 2131493054;
    public static final int frontLayout = 2131492995;
    public static final int general_layout = 2131492937;
    public static final int googleIconBack = 2131493005;
    public static final int google_accounts_spinner = 2131493040;
    public static final int google_icon = 2131492997;
    public static final int google_logo = 2131493105;
    public static final int gradient = 2131492984;
    public static final int gradient_border = 2131492983;
    public static final int graph_illustration = 2131492999;
    public static final int grid = 2131493017;
    public static final int header_summary = 2131493126;
    public static final int header_switch = 2131493127;
    public static final int header_title = 2131493125;
    public static final int help_id = 2131493221;
    /**
     * This is the lowest value in the class. Android resource IDs use the layout 0xPPTTEEEE: a
     * package byte, then a type byte, then a 16-bit entry index. Here 2131492864 is 0x7F0C0000,
     * which is package 0x7F, type 0x0C and entry 0. Every field in this class shares the 0x7F0C
     * prefix.
     */
    public static final int horizontal = 2131492864;
    public static final int icon_view = 2131493175;
    public static final int image = 2131493118;
    public static final int incognito_button = 2131493115;
    public static final int incognito_button_stub = 2131493159;
    public static final int incognito_button_wrapper = 2131493158;
    public static final int incognito_indicator = 2131493154;
    public static final int incognito_indicator_stub = 2131493153;
    public static final int incognito_list_view = 2131492873;
    public static final int incognito_toggle_button = 2131493160;
    public static final int infobar_close_button = 2131492867;
    public static final int infobar_extra_check = 2131492870;
    public static final int infobar_message = 2131492866;
    public static final int js_modal_dialog_prompt = 2131493067;
    public static final int label = 2131492981;
    public static final int learnMoreButton = 2131493002;
    public static final int line_bottom = 2131492952;
    public static final int line_top = 2131492909;
    public static final int list = 2131493141;
    public static final int list_item = 2131492978;
    public static final int loading_icon = 2131492902;
    public static final int location_bar = 2131493162;
    public static final int location_bar_icon = 2131493069;
    public static final int location_icon = 2131493184;
    public static final int main_text = 2131493178;
    public static final int manage_saved_passwords = 2131493196;
    public static final int menu_anchor_stub = 2131493094;
    public static final int menu_button = 2131493079;
    public static final int menu_item_back = 2131493100;
    public static final int menu_item_bookmark = 2131493102;
    public static final int menu_item_forward = 2131493101;
    public static final int menu_item_icon = 2131493104;
    public static final int menu_item_text = 2131493103;
    public static final int menu_id_about_chrome = 2131493236;
    public static final int menu_id_clear_browsing_data = 2131493242;
    public static final int menu_id_clear_translate_data = 2131493239;
    public static final int menu_id_disconnect_sync_account = 2131493245;
    public static final int menu_id_do_not_track_learn = 2131493252;
    public static final int menu_id_help_default = 2131493231;
    public static final int menu_id_help_developers_tools = 2131493250;
    public static final int menu_id_help_privacy = 2131493243;
    public static final int menu_id_help_settings = 2131493235;
    public static final int menu_id_help_sync_account = 2131493246;
    public static final int menu_id_import_bookmarks = 2131493237;
    public static final int menu_id_reduce_data_usage_learn = 2131493254;
    public static final int menu_id_reset_sync = 2131493248;
    public static final int menu_id_safe_browsing_learn = 2131493256;
    public static final int menu_id_send_feedback = 2131493234;
    public static final int menu_id_sign_in_to_chrome = 2131493233;
    public static final int menu_id_translate_help = 2131493240;
    public static final int message = 2131493140;
    public static final int mic_button = 2131493078;
    public static final int more_colors_button = 2131492990;
    public static final int more_colors_button_border = 2131492989;
    public static final int most_visited = 2131493109;
    public static final int most_visited_button = 2131493116;
    public static final int most_visited_label = 2131493108;
    public static final int name = 2131493137;
    public static final int navigation_button = 2131493070;
    public static final int negative_button = 2131492904;
    public static final int new_folder_btn = 2131493134;
    public static final int new_incognito_tab_menu_id = 2131493213;
    public static final int new_tab_button = 2131493150;
    public static final int new_tab_menu_id = 2131493212;
    public static final int new_tab_url_btn = 2131493161;
    public static final int normal_list_view = 2131492872;
    public static final int notification_icon = 2131493046;
    public static final int ntp_buttons_container = 2131493114;
    public static final int open_history_menu_id = 2131493216;
    public static final int open_image_context_menu_id = 2131493208;
    public static final int open_image_in_new_tab_context_menu_id = 2131493209;
    public static final int open_in_incognito_tab_context_menu_id = 2131493202;
    public static final int open_in_new_tab_context_menu_id = 2131493201;
    public static final int open_original_image_in_new_tab_context_menu_id = 2131493210;
    public static final int open_tabs_button = 2131493117;
    public static final int open_tabs_menu_id = 2131493215;
    public static final int other_devices_button = 2131493111;
    public static final int parentPanel = 2131493142;
    public static final int passphrase = 2131493138;
    public static final int password = 2131493066;
    public static final int password_label = 2131493065;
    public static final int password_pref_editor_cancel = 2131493123;
    public static final int password_pref_editor_delete = 2131493122;
    public static final int password_pref_editor_name = 2131493120;
    public static final int password_pref_editor_url = 2131493121;
    public static final int pickers = 2131493171;
    public static final int popup_exception_pattern = 2131493096;
    public static final int popups_icon = 2131493186;
    public static final int position_in_year = 2131493172;
    public static final int positive_button = 2131492905;
    public static final int preferences_id = 2131493220;
    public static final int preload_web_view = 2131493082;
    public static final int preview = 2131493124;
    public static final int progress = 2131493148;
    public static final int prompt_text = 2131493145;
    public static final int recipient_name = 2131492928;
    public static final int reduce_data_usage_category = 2131493192;
    public static final int reduce_data_usage_settings = 2131493190;
    public static final int refresh_button = 2131493168;
    public static final int remove = 2131492882;
    public static final int request_desktop_site_id = 2131493219;
    public static final int root_container = 2131493048;
    public static final int sad_tab_image = 2131493129;
    public static final int sad_tab_message = 2131493132;
    public static final int sad_tab_reload_button = 2131493131;
    public static final int sad_tab_title = 2131493130;
    public static final int safe_browsing_subclause_category = 2131493193;
    public static final int save_exception_button = 2131493098;
    public static final int save_image_context_menu_id = 2131493207;
    public static final int save_link_as_context_menu_id = 2131493205;
    public static final int save_locally_checkbox = 2131492950;
    public static final int scrollView = 2131493144;
    public static final int search_box = 2131493106;
    public static final int search_engine = 2131493194;
    public static final int securityIcon = 2131493009;
    public static final int security_button = 2131493071;
    public static final int seek_bar = 2131492985;
    public static final int seekbar = 2131493128;
    public static final int selected_color_view = 2131492992;
    public static final int selected_color_view_border = 2131492991;
    public static final int send_report_checkbox = 2131493052;
    public static final int series = 2131493018;
    public static final int share_page_id = 2131493217;
    public static final int shipping_city = 2131492931;
    public static final int shipping_country_spinner = 2131492934;
    public static final int shipping_label = 2131492946;
    public static final int shipping_phone_number = 2131492935;
    public static final int shipping_state = 2131492932;
    public static final int shipping_street_address_1 = 2131492929;
    public static final int shipping_street_address_2 = 2131492930;
    public static final int shipping_zip_code = 2131492933;
    public static final int sign_in_to_account = 2131493041;
    public static final int skip_sign_in = 2131493042;
    public static final int snapshot_prefix_label = 2131493072;
    public static final int sub_text = 2131493179;
    public static final int suppress_js_modal_dialogs = 2131493068;
    public static final int sweep_left = 2131493020;
    public static final int sweep_right = 2131493021;
    public static final int sync_promo = 2131493113;
    public static final int sync_promo_stub = 2131493112;
    public static final int tab_close_btn = 2131493149;
    public static final int tab_count_label = 2131493165;
    public static final int tab_favicon = 2131492874;
    public static final int tab_icon = 2131493147;
    public static final int tab_strip = 2131493155;
    public static final int tab_strip_incognito = 2131493157;
    public static final int tab_strip_incognito_stub = 2131493156;
    public static final int tab_switcher_button = 2131493074;
    public static final int tab_switcher_layout = 2131493164;
    public static final int tab_title = 2131492875;
    public static final int tabstrip = 2131493088;
    public static final int tabstrip_stub = 2131493087;
    public static final int terms = 2131493058;
    public static final int terms_accept = 2131493059;
    public static final int terms_info = 2131492953;
    public static final int text = 2131492982;
    public static final int text_wrapper = 2131493176;
    public static final int thumb = 2131492979;
    public static final int time_picker = 2131493023;
    public static final int timerIcon = 2131493008;
    public static final int title = 2131492906;
    public static final int title_divider = 2131492879;
    public static final int title_holder = 2131492877;
    public static final int toolbar = 2131493089;
    public static final int toolbar_buttons = 2131493163;
    public static final int toolbar_shadow = 2131493090;
    public static final int top_checkbox_notification = 2131492938;
    public static final int top_notifications = 2131492939;
    public static final int top_view = 2131493174;
    public static final int translate_pref_text = 2131493169;
    public static final int translate_spinner = 2131493170;
    public static final int url_action_button = 2131493076;
    public static final int url_action_container = 2131493075;
    public static final int url_bar = 2131493073;
    public static final int usage_icon = 2131493185;
    public static final int use_current = 2131493060;
    public static final int use_default = 2131493061;
    public static final int username = 2131493064;
    public static final int username_label = 2131493063;
    public static final int verifying = 2131493146;
    /**
     * vertical is 2131492865, one above horizontal, so it is entry 1 of the same type.
     */
    public static final int vertical = 2131492865;
    public static final int voice_search_button = 2131493107;
    public static final int website_settings_description = 2131493189;
    public static final int website_settings_headline = 2131493188;
    public static final int website_settings_icon = 2131493187;
    public static final int wrapper = 2131492871;
    /**
     * year is the last name in character order but not the last value; its 2131493173 is below
     * copy_url's 2131493257.
     */
    public static final int year = 2131493173;
}

/**
 * Fields are sorted by name but their IDs are not. default_thumbnail_cache_size has the lowest,
 * 2131623936, so never infer an ID from field position.
 */
public static final class integer {
    public static final int default_approximation_thumbnail_cache_size = 2131623937;
    public static final int default_compression_queue_size = 2131623939;
    public static final int default_thumbnail_cache_size = 2131623936;
    public static final int default_write_queue_size = 2131623938;
    public static final int fre_long_duration_ms = 2131623942;
    public static final int over_scroll_angle = 2131623941;
    public static final int select_bookmark_folder_max_depth_indent = 2131623940;
}

/**
 * Integer IDs of layout resources, passed to calls such as LayoutInflater.inflate or
 * Activity.setContentView. Each number must match the resource table packaged with the app. If the
 * two disagree, lookup throws Resources.NotFoundException or inflates a different layout.
 */
public static final class layout {
    /**
     * Every field is a compile-time constant, so its value is copied into each class that reads
     * it. Changing a number here has no effect on those callers until they are rebuilt as well.
     */
    public static final int accessibility_tab_switcher = 2130968576;
    public static final int accessibility_tab_switcher_list_item = 2130968577;
    public static final int add_bookmark = 2130968578;
    public static final int add_bookmark_content = 2130968579;
    public static final int autofill_credit_card_editor = 2130968580;
    public static final int autofill_dialog_content = 2130968581;
    public static final int autofill_dialog_title = 2130968582;
    public static final int autofill_editing_layout_credit_card = 2130968583;
    public static final int autofill_editing_layout_email = 2130968584;
    public static final int autofill_editing_layout_shipping = 2130968585;
    public static final int autofill_editing_spinner_item = 2130968586;
    public static final int autofill_general_layout = 2130968587;
    public static final int autofill_menu_item = 2130968588;
    public static final int autofill_profile_editor = 2130968589;
    public static final int autofill_simple_menu_item = 2130968590;
    public static final int autofill_text = 2130968591;
    public static final int bookmarkthumbnailwidget = 2130968592;
    public static final int bookmarkthumbnailwidget_item = 2130968593;
    public static final int bookmarkthumbnailwidget_item_folder = 2130968594;
    public static final int color_picker_advanced_component = 2130968595;
    public static final int color_picker_dialog_content = 2130968596;
    public static final int color_picker_dialog_title = 2130968597;
    public static final int confirm_sync_account_change_account = 2130968598;
    public static final int content_overlay = 2130968599;
    public static final int data_reduction_promo_screen = 2130968600;
    public static final int data_reduction_statistics_layout = 2130968601;
    public static final int data_usage_chart = 2130968602;
    public static final int date_time_picker_dialog = 2130968603;
    public static final int do_not_track = 2130968604;
    public static final int empty_background_view = 2130968605;
    public static final int find_toolbar = 2130968606;
    /**
     * Java callers refer to a layout only through these field names, so renaming a field breaks
     * every such reference at build time. At run time only the number is resolved.
     */
    public static final int fre_choose_account = 2130968607;
    public static final int fre_notification_bar = 2130968608;
    public static final int fre_root = 2130968609;
    public static final int fre_root_tablet = 2130968610;
    public static final int fre_signed = 2130968611;
    public static final int fre_signing = 2130968612;
    public static final int fre_spinner_dropdown = 2130968613;
    public static final int fre_spinner_text = 2130968614;
    public static final int fre_tosanduma = 2130968615;
    public static final int homepage_preference_buttons = 2130968616;
    public static final int http_auth_dialog = 2130968617;
    public static final int incognito_button_instance = 2130968618;
    public static final int infobar_button = 2130968619;
    public static final int infobar_spinner_item = 2130968620;
    public static final int infobar_text = 2130968621;
    public static final int js_modal_dialog = 2130968622;
    public static final int location_bar = 2130968623;
    public static final int main = 2130968624;
    public static final int manage_bookmark = 2130968625;
    public static final int manage_popup_exceptions = 2130968626;
    public static final int menu_icon_row = 2130968627;
    public static final int menu_item = 2130968628;
    public static final int new_tab_page = 2130968629;
    public static final int new_tab_page_toolbar = 2130968630;
    public static final int new_tab_page_toolbar_button = 2130968631;
    public static final int password_pref_editor = 2130968632;
    public static final int preference_font_size_preview = 2130968633;
    public static final int preference_header_item_layout = 2130968634;
    public static final int preference_header_switch_item_layout = 2130968635;
    public static final int preference_seekbar = 2130968636;
    public static final int preference_text_message = 2130968637;
    public static final int sad_tab = 2130968638;
    public static final int select_bookmark_folder = 2130968639;
    public static final int select_bookmark_folder_content = 2130968640;
    public static final int select_bookmark_folder_item = 2130968641;
    public static final int sync_custom_passphrase = 2130968642;
    public static final int sync_encryption_type = 2130968643;
    public static final int sync_enter_passphrase = 2130968644;
    public static final int sync_passphrase_activity = 2130968645;
    public static final int tab = 2130968646;
    public static final int tab_strip_incognito_indicator_instance = 2130968647;
    public static final int tab_strip_instance = 2130968648;
    public static final int tab_strip_manager = 2130968649;
    public static final int tab_strip_manager_instance = 2130968650;
    public static final int toolbar = 2130968651;
    public static final int translate_pref_message = 2130968652;
    public static final int translate_spinner = 2130968653;
    public static final int two_field_date_picker = 2130968654;
    public static final int validation_message_bubble = 2130968655;
    /**
     * The numbering jumps by two here, so the IDs are not a dense sequence. Never compute one
     * layout ID by adding an offset to another, or use these values as array indices.
     */
    public static final int website_features = 2130968657;
    public static final int website_settings = 2130968658;
}

/**
 * IDs of menu resources for MenuInflater.inflate. The values must agree with the packaged
 * resources.
 */
public static final class menu {
    public static final int contextmenu = 2131755008;
    public static final int mainmenu = 2131755009;
    public static final int settingsmenu = 2131755010;
    public static final int textselectionmenu = 2131755011;
}

/**
 * IDs of mipmap images, read through Resources like any drawable.
 */
public static final class mipmap {
    public static final int app_icon = 2130903040;
    public static final int bookmark_shortcut_icon = 2130903041;
    public static final int bookmark_widget_bg = 2130903042;
    public static final int bookmark_widget_bg_highlights = 2130903043;
}

/**
 * Holds the integer ids of the app's string resources, one static final int per resource name, for
 * use with calls such as Context.getString or Resources.getString. Each id has the form
 * 0xPPTTEEEE: PP is the package (0x7f for the app's own resources, not the platform's), TT is the
 * resource type, which is 0x08 for every entry here, and EEEE is the entry index within that type.
 * An id only means something with the resource table it was built with. Looking up an id that
 * table lacks throws Resources.NotFoundException.
 */
public static final class string {
    /**
     * For example, 0x7f0800fc splits into package 0x7f, type 0x08 and entry 0x00fc, which is 252.
     * Names are listed alphabetically, not by value: this summary is entry 0xfc while the title on
     * the next line is 0xfb. Code must not infer one id from a neighbouring name.
     */
    public static final int accept_cookies_summary = 0x7f0800fc;
    public static final int accept_cookies_title = 0x7f0800fb;
    /**
     * The four card fields sit at consecutive entries: name 0x1c3, number 0x1c4, month 0x1c5, year
     * 0x1c6. Alphabetical order puts month first, so list position says nothing about value.
     */
    public static final int accessibility_autofill_cc_month = 0x7f0801c5;
    public static final int accessibility_autofill_cc_name_textbox = 0x7f0801c3;
    public static final int accessibility_autofill_cc_number_textbox = 0x7f0801c4;
    public static final int accessibility_autofill_cc_year = 0x7f0801c6;
    /**
     * The profile fields run from name 0x1c7 through email 0x1d0 in form order (company 0x1c8,
     * address1 0x1c9, zip 0x1cd, phone 0x1cf). Their alphabetical order here differs from that.
     */
    public static final int accessibility_autofill_profile_address1 = 0x7f0801c9;
    public static final int accessibility_autofill_profile_address2 = 0x7f0801ca;
    public static final int accessibility_autofill_profile_city = 0x7f0801cb;
    public static final int accessibility_autofill_profile_company = 0x7f0801c8;
    public static final int accessibility_autofill_profile_country = 0x7f0801ce;
    public static final int accessibility_autofill_profile_email = 0x7f0801d0;
    public static final int accessibility_autofill_profile_name = 0x7f0801c7;
    public static final int accessibility_autofill_profile_phone = 0x7f0801cf;
    public static final int accessibility_autofill_profile_state = 0x7f0801cc;
    public static final int accessibility_autofill_profile_zip = 0x7f0801cd;
    public static final int accessibility_bookmark_title_textbox = 0x7f0801c1;
    public static final int accessibility_bookmark_url_textbox = 0x7f0801c2;
    public static final int accessibility_content_view = 0x7f08000b;
    public static final int accessibility_date_picker_month = 0x7f080014;
    public static final int accessibility_date_picker_week = 0x7f080015;
    public static final int accessibility_date_picker_year = 0x7f080016;
    public static final int accessibility_datetime_picker_date = 0x7f080012;
    public static final int accessibility_datetime_picker_time = 0x7f080013;
    /**
     * This is a blank final, so unlike the ids written inline above it, it is not a compile-time
     * constant and its value is fixed only when the static block below runs. It therefore cannot
     * serve as a case label in a switch or as an annotation value, and every use reads it from
     * this class at run time. Turning it into an inline constant would change both of those rules.
     */
    public static final int accessibility_find_toolbar_btn_close;
    public static final int accessibility_find_toolbar_btn_next = 0x7f0801b5;
    public static final int accessibility_find_toolbar_btn_prev = 0x7f0801b6;
    public static final int accessibility_fre_account_spinner = 0x7f0801d1;
    public static final int accessibility_http_auth_password_input = 0x7f0801db;
    public static final int accessibility_http_auth_username_input = 0x7f0801da;
    public static final int accessibility_infobar_btn_close = 0x7f0801bc;
    public static final int accessibility_js_modal_dialog_prompt = 0x7f080023;
    /**
     * The four new-tab-page toolbar ids are set in the static block to incognito 0x1bd, most
     * visited 0x1be, bookmarks 0x1bf, other devices 0x1c0. That order differs from the
     * alphabetical one used here.
     */
    public static final int accessibility_ntp_toolbar_btn_bookmarks;
    public static final int accessibility_ntp_toolbar_btn_incognito;
    public static final int accessibility_ntp_toolbar_btn_most_visited;
    public static final int accessibility_ntp_toolbar_btn_other_devices;
    public static final int accessibility_omnibox_btn_find_in_page;
    public static final int accessibility_omnibox_btn_refine;
    public static final int accessibility_omnibox_input = 0x7f0801a7;
    public static final int accessibility_popup_exception_pattern = 0x7f0801d9;
    public static final int accessibility_sync_custom_confirm_passphrase = 0x7f0801d3;
    public static final int accessibility_sync_custom_passphrase = 0x7f0801d2;
    public static final int accessibility_sync_enter_custom_passphrase;
    public static final int accessibility_sync_enter_google_passphrase;
    public static final int accessibility_sync_enter_passphrase = 0x7f0801d6;
    public static final int accessibility_tab_switcher_incognito_stack;
    public static final int accessibility_tab_switcher_standard_stack;
    public static final int accessibility_tabstrip_btn_close_tab = 0x7f0801a6;
    public static final int accessibility_tabstrip_btn_empty_new_tab = 0x7f0801b9;
    /**
     * Set in the static block: the standard toggle is 0x1ba and the incognito toggle 0x1bb, one
     * after the incognito indicator at 0x1b8 and the empty new tab button at 0x1b9.
     */
    public static final int accessibility_tabstrip_btn_incognito_toggle_incognito;
    public static final int accessibility_tabstrip_btn_incognito_toggle_standard;
    public static final int accessibility_tabstrip_btn_new_tab = 0x7f0801a8;
    public static final int accessibility_tabstrip_ic_incognito_indicator = 0x7f0801b8;
    public static final int accessibility_tabstrip_tab;
    public static final int accessibility_toolbar_btn_back = 0x7f0801aa;
    public static final int accessibility_toolbar_btn_bookmark_page;
    public static final int accessibility_toolbar_btn_delete_url = 0x7f0801b2;
    public static final int accessibility_toolbar_btn_edit_bookmark_page;
    public static final int accessibility_toolbar_btn_forward = 0x7f0801a9;
    public static final int accessibility_toolbar_btn_menu = 0x7f0801ad;
    public static final int accessibility_toolbar_btn_mic = 0x7f0801b1;
    public static final int accessibility_toolbar_btn_new_tab = 0x7f0801b3;
    public static final int accessibility_toolbar_btn_refresh;
    public static final int accessibility_toolbar_btn_security_lock = 0x7f0801b0;
    public static final int accessibility_toolbar_btn_stop_loading;
    public static final int accessibility_toolbar_btn_tabswitcher_toggle = 0x7f0801b4;
    public static final int acquiring_auth_token;
    public static final int actionbar_share = 0x7f080009;
    public static final int actionbar_textselection_title;
    public static final int actionbar_web_search = 0x7f08000a;
    public static final int add_account_cancel;
    public static final int add_account_continue;
    public static final int add_account_message;
    public static final int add_account_title;
    public static final int add_bookmark = 0x7f08006a;
    public static final int add_folder;
    public static final int add_popup_exceptions_title = 0x7f08015c;
    public static final int allow_block_spinner = 0x7f080174;
    public static final int allow_exception_button;
    public static final int always_prefetch_bandwidth_entry;
    public static final int app_name;
    public static final int application_version_title = 0x7f08018f;
    public static final int audio_call_notification_text = 0x7f0801eb;
    /**
     * Only the _2 variants of the three call notification texts are blank finals. Audio _2 is
     * 0x1ee, video _2 0x1ed and video-audio _2 0x1ef, set in the static block. The plain and _3
     * variants are inline constants: video 0x1ea/0x1f0, audio 0x1eb/0x1f1, video-audio
     * 0x1ec/0x1f2.
     */
    public static final int audio_call_notification_text_2;
    public static final int audio_call_notification_text_3 = 0x7f0801f1;
    public static final int auto_login_infobar_cancel_button_text = 0x7f080129;
    public static final int auto_login_infobar_login_button_text = 0x7f080128;
    public static final int auto_login_infobar_message = 0x7f080127;
    public static final int autofill_add_button = 0x7f08002c;
    public static final int autofill_cancel = 0x7f0800ec;
    public static final int autofill_create_or_edit_credit_card;
    public static final int autofill_create_or_edit_profile;
    public static final int autofill_credit_card_editor_month_spinner_prompt = 0x7f080125;
    public static final int autofill_credit_card_editor_name = 0x7f080123;
    public static final int autofill_credit_card_editor_number = 0x7f080124;
    public static final int autofill_credit_card_editor_year_spinner_prompt = 0x7f080126;
    public static final int autofill_credit_cards_title = 0x7f0800ea;
    public static final int autofill_delete = 0x7f0800ed;
    public static final int autofill_edit_button = 0x7f08002d;
    public static final int autofill_fetch_message = 0x7f08002f;
    public static final int autofill_negative_button_editing = 0x7f08002b;
    public static final int autofill_positive_button_editing = 0x7f08002a;
    public static final int autofill_profile_editor_address_line_1 = 0x7f080116;
    public static final int autofill_profile_editor_address_line_1_hint = 0x7f080117;
    public static final int autofill_profile_editor_address_line_2 = 0x7f080118;
    public static final int autofill_profile_editor_address_line_2_hint = 0x7f080119;
    public static final int autofill_profile_editor_city = 0x7f08011a;
    public static final int autofill_profile_editor_company_name = 0x7f080115;
    public static final int autofill_profile_editor_country = 0x7f08011d;
    public static final int autofill_profile_editor_email_address = 0x7f080114;
    public static final int autofill_profile_editor_name = 0x7f080113;
    public static final int autofill_profile_editor_phone_number = 0x7f08011e;
    public static final int autofill_profile_editor_state = 0x7f08011b;
    public static final int autofill_profile_editor_zip_code = 0x7f08011c;
    public static final int autofill_profiles_title = 0x7f0800e9;
    public static final int autofill_save = 0x7f0800eb;
    public static final int autofill_terms_of_service = 0x7f08002e;
    public static final int autofill_title_long = 0x7f0800e8;
    public static final int block_block_spinner = 0x7f080175;
    public static final int block_popups_summary = 0x7f08015a;
    public static final int block_popups_title = 0x7f080159;
    public static final int bookmark_folder = 0x7f080071;
    public static final int bookmark_folder_tree_error;
    public static final int bookmark_missing_name;
    public static final int bookmark_missing_url;
    public static final int bookmark_name = 0x7f08006f;
    public static final int bookmark_shortcut_choose_bookmark;
    public static final int bookmark_shortcut_name = 0x7f08007b;
    public static final int bookmark_url = 0x7f080070;
    public static final int bookmarks = 0x7f080047;
    /**
     * The five size abbreviations hold consecutive entries in ascending unit order: bytes 0x60,
     * kilobytes 0x61, megabytes 0x62, gigabytes 0x63, terabytes 0x64. Their declarations are
     * spread across the alphabet, and any arithmetic that steps from one to the next depends on
     * that numbering staying intact.
     */
    public static final int bytes_abbreviation = 0x7f080060;
    public static final int cancel = 0x7f0800f2;
    public static final int cannot_add_downloaded_item_to_manager;
    public static final int cannot_create_download_directory_title;
    public static final int cannot_download_generic;
    public static final int cannot_download_http_or_https;
    public static final int category_about_chrome;
    public static final int category_accessibility = 0x7f0800d5;
    public static final int category_advanced = 0x7f0800d9;
    public static final int category_autofill_create_credit_card = 0x7f0800e0;
    public static final int category_autofill_create_profile = 0x7f0800df;
    public static final int category_bandwidth = 0x7f0800d6;
    public static final int category_basics = 0x7f0800d4;
    public static final int category_content_settings = 0x7f0800d8;
    public static final int category_dev_tools = 0x7f0800db;
    public static final int category_legal_information_summary = 0x7f08018e;
    public static final int category_legal_information_title = 0x7f08018d;
    public static final int category_manage_saved_passwords = 0x7f0800de;
    public static final int category_privacy = 0x7f0800da;
    public static final int category_sync_settings;
    public static final int category_translate = 0x7f0800dd;
    public static final int category_website_settings = 0x7f0800e4;
    public static final int category_website_settings_subtitle = 0x7f0800e5;
    public static final int certtitle = 0x7f080024;
    public static final int channel_name;
    public static final int choose_account_cancel;
    public static final int choose_account_sign_in;
    public static final int choose_folder = 0x7f080074;
    public static final int clear_bookmarks_title;
    public static final int clear_browsing_data_progress_message;
    public static final int clear_browsing_data_progress_title;
    public static final int clear_browsing_data_title;
    public static final int clear_cache_title;
    public static final int clear_cookies_and_site_data_title;
    public static final int clear_data_cancel;
    public static final int clear_data_delete;
    public static final int clear_formdata_title;
    public static final int clear_history_title;
    public static final int clear_passwords_title;
    public static final int close_all_incognito_tabs = 0x7f08004c;
    public static final int close_all_tabs = 0x7f08004b;
    public static final int color_picker_button_cancel = 0x7f080007;
    public static final int color_picker_button_more = 0x7f080002;
    public static final int color_picker_button_set = 0x7f080006;
    public static final int color_picker_dialog_title = 0x7f080008;
    public static final int color_picker_hue = 0x7f080003;
    public static final int color_picker_saturation = 0x7f080004;
    public static final int color_picker_value = 0x7f080005;
    public static final int confirm_account_change_dialog_cancel;
    public static final int confirm_account_change_dialog_clear_sync_data;
    public static final int confirm_account_change_dialog_message;
    public static final int confirm_account_change_dialog_signin;
    public static final int confirm_account_change_dialog_title;
    public static final int content_provider_search_description = 0x7f0801a3;
    public static final int contextmenu_copy_link_address = 0x7f0800c7;
    public static final int contextmenu_copy_link_text = 0x7f0800c8;
    public static final int contextmenu_copy_url = 0x7f0800c9;
    public static final int contextmenu_open_image = 0x7f0800cc;
    public static final int contextmenu_open_image_in_new_tab = 0x7f0800cd;
    public static final int contextmenu_open_in_incognito_tab = 0x7f0800c6;
    public static final int contextmenu_open_in_new_tab = 0x7f0800c5;
    public static final int contextmenu_open_original_image_in_new_tab = 0x7f0800ce;
    public static final int contextmenu_save_image = 0x7f0800ca;
    public static final int contextmenu_save_link = 0x7f0800cb;
    /**
     * Each upload choice has a label id and a matching _value id exactly 3 entries above it: never
     * 0x104/0x107, always 0x105/0x108, wifi only 0x106/0x109. Nothing in this class links a pair
     * except the shared name stem.
     */
    public static final int crash_dump_always_upload;
    public static final int crash_dump_always_upload_value;
    public static final int crash_dump_never_upload;
    public static final int crash_dump_never_upload_value;
    public static final int crash_dump_only_with_wifi;
    public static final int crash_dump_only_with_wifi_value;
    public static final int crash_dump_upload_title = 0x7f080103;
    public static final int current_search_engine;
    public static final int data_reduction_browse_more_securely_label = 0x7f080041;
    public static final int data_reduction_browse_more_securely_title = 0x7f080040;
    public static final int data_reduction_enable_button = 0x7f08003a;
    public static final int data_reduction_learn_more_button = 0x7f08003b;
    public static final int data_reduction_load_pages_faster_label = 0x7f08003f;
    public static final int data_reduction_load_pages_faster_title = 0x7f08003e;
    public static final int data_reduction_menu_item_summary;
    public static final int data_reduction_save_bandwidth_label = 0x7f08003d;
    public static final int data_reduction_save_bandwidth_title = 0x7f08003c;
    public static final int data_reduction_statistics_compressed_size_suffix;
    public static final int data_reduction_statistics_original_size_suffix;
    public static final int data_reduction_statistics_title = 0x7f08005d;
    public static final int data_reduction_title_1 = 0x7f080037;
    public static final int data_reduction_title_2 = 0x7f080038;
    public static final int data_reduction_title_3 = 0x7f080039;
    public static final int date_picker_dialog_clear = 0x7f08000d;
    /**
     * Set is entry 0x0c and clear is 0x0d, so declaration order (clear before set) is the reverse
     * of value order. The dialog titles after them run 0x0e to 0x11.
     */
    public static final int date_picker_dialog_set = 0x7f08000c;
    public static final int date_picker_dialog_title = 0x7f08000e;
    public static final int date_time_picker_dialog_title = 0x7f08000f;
    public static final int default_block_spinner = 0x7f080176;
    public static final int default_folder_error;
    public static final int delete_exception_button = 0x7f08015f;
    public static final int description_text_video_audio_call_setting = 0x7f0801f5;
    public static final int do_not_track_description = 0x7f08010b;
    public static final int do_not_track_learn;
    public static final int do_not_track_title = 0x7f08010a;
    public static final int dont_reload_this_page = 0x7f08001f;
    public static final int download_no_sdcard_dlg_msg = 0x7f0800bb;
    public static final int download_no_sdcard_dlg_title;
    public static final int download_pending;
    public static final int download_sdcard_busy_dlg_msg = 0x7f0800bd;
    public static final int download_sdcard_busy_dlg_title;
    public static final int edit_bookmark;
    public static final int edit_folder;
    public static final int embed_chrome_view_activity_unreachable;
    public static final int enable_javascript_summary = 0x7f080101;
    public static final int enable_javascript_title = 0x7f080100;
    public static final int enable_location_summary = 0x7f0800ff;
    public static final int enable_location_title = 0x7f0800fd;
    public static final int enable_remote_debugging = 0x7f080055;
    public static final int enable_remote_debugging_summary = 0x7f080056;
    public static final int enable_tilt_scroll = 0x7f08010e;
    public static final int enable_tilt_scroll_summary = 0x7f08010f;
    public static final int error_unexpected_system_problem;
    public static final int executable_path_title = 0x7f080193;
    public static final int external_app_leave_incognito_cancel;
    public static final int external_app_leave_incognito_ok;
    public static final int external_app_leave_incognito_warning;
    public static final int external_app_leave_incognito_warning_title;
    public static final int find_in_page = 0x7f080051;
    public static final int find_in_page_count;
    public static final int firstrun_signed_in_description = 0x7f080031;
    public static final int firstrun_signed_in_title = 0x7f080030;
    public static final int font_size = 0x7f0801a0;
    public static final int font_size_preview = 0x7f0801a1;
    public static final int font_size_preview_text;
    public static final int force_enable_zoom_summary = 0x7f0801df;
    public static final int force_enable_zoom_title = 0x7f0801de;
    public static final int fre_accept_continue = 0x7f080179;
    public static final int fre_add_account;
    public static final int fre_chrome_features_part1;
    public static final int fre_chrome_features_part2;
    public static final int fre_label = 0x7f080177;
    public static final int fre_no_accounts;
    public static final int fre_privacy_notice_title;
    public static final int fre_send_report_check;
    public static final int fre_signed_text;
    public static final int fre_signing_text;
    public static final int fre_skip_text = 0x7f08017a;
    public static final int fre_welcome_page_search;
    public static final int fre_welcome_page_tabs;
    public static final int fullscreen_api_notification;
    public static final int fullscreen_scroll_to_notification;
    public static final int geolocation_settings_page_summary_allowed = 0x7f080161;
    public static final int geolocation_settings_page_summary_not_allowed = 0x7f080162;
    public static final int geolocation_settings_page_title = 0x7f080160;
    public static final int gigabytes_abbreviation = 0x7f080063;
    /**
     * Entry 0xfe falls between enable_location_title at 0xfd and enable_location_summary at 0xff.
     * Ids for related strings are therefore not always adjacent.
     */
    public static final int google_location_settings_title = 0x7f0800fe;
    public static final int help;
    public static final int import_bookmarks;
    public static final int import_bookmarks_cancel;
    public static final int import_bookmarks_failed_header;
    public static final int import_bookmarks_failed_message;
    public static final int import_bookmarks_ok;
    public static final int import_bookmarks_progress_header;
    public static final int import_bookmarks_progress_message;
    public static final int import_bookmarks_prompt;
    public static final int import_bookmarks_retry;
    public static final int infobar_dangerous_download_cancel;
    public static final int infobar_dangerous_download_ok;
    public static final int invalid_bookmark;
    public static final int javascript_version_title = 0x7f080192;
    public static final int js_modal_dialog_cancel = 0x7f080021;
    public static final int js_modal_dialog_confirm = 0x7f080020;
    public static final int kilobytes_abbreviation = 0x7f080061;
    public static final int learn_remote_debugging_title = 0x7f080057;
    public static final int learn_remote_debugging_url = 0x7f080058;
    public static final int leave_this_page = 0x7f08001c;
    public static final int loading_bookmark;
    /**
     * Entry 0x0000, the lowest id in this class; every value here falls between 0x7f080000 and
     * 0x7f0801f7.
     */
    public static final int low_memory_error = 0x7f080000;
    public static final int media_player_error_button = 0x7f08001a;
    public static final int media_player_error_text_invalid_progressive_playback = 0x7f080018;
    public static final int media_player_error_text_unknown = 0x7f080019;
    public static final int media_player_error_title = 0x7f080017;
    public static final int media_player_loading_video = 0x7f08001b;
    public static final int megabytes_abbreviation = 0x7f080062;
    public static final int month_picker_dialog_title = 0x7f080010;
    public static final int navigation_error_summary = 0x7f080186;
    public static final int navigation_error_title = 0x7f080185;
    public static final int network_predictions_summary = 0x7f08018a;
    public static final int network_predictions_title = 0x7f080189;
    public static final int never_prefetch_bandwidth_entry;
    public static final int new_folder = 0x7f080075;
    public static final int newincognitotab;
    public static final int newtab;
    public static final int nfc_beam_error_bad_url;
    public static final int nfc_beam_error_overlay_active;
    public static final int no_bookmark_folders;
    public static final int no_saved_website_settings;
    public static final int ntp_bookmarks;
    public static final int ntp_incognito;
    public static final int ntp_most_visited;
    public static final int ntp_open_tabs;
    public static final int ntp_other_devices;
    public static final int ok;
    public static final int open_source_license_title = 0x7f080195;
    public static final int open_source_license_url = 0x7f080196;
    public static final int opening_file_error = 0x7f080001;
    /**
     * Assigned in the static block. In value order these are usage 0x169, bytes 0x16a, kbytes
     * 0x16b, mbytes 0x16c, gbytes 0x16d, tbytes 0x16e, while the declarations run bytes, gbytes,
     * kbytes, mbytes, tbytes, usage.
     */
    public static final int origin_settings_storage_bytes;
    public static final int origin_settings_storage_gbytes;
    public static final int origin_settings_storage_kbytes;
    public static final int origin_settings_storage_mbytes;
    public static final int origin_settings_storage_tbytes;
    public static final int origin_settings_storage_usage;
    public static final int os_version_missing_features;
    public static final int os_version_title = 0x7f080190;
    public static final int password_pref_editor_never_saved;
    public static final int password_pref_editor_title;
    public static final int popup_exceptions_title = 0x7f08015b;
    public static final int popup_settings_page_summary_allowed = 0x7f08016f;
    public static final int popup_settings_page_summary_not_allowed = 0x7f080170;
    public static final int popups_blocked_infobar_button_show;
    public static final int popups_blocked_infobar_text;
    public static final int pref_use_current = 0x7f0800e6;
    public static final int pref_use_default = 0x7f0800e7;
    public static final int preferences;
    public static final int prefetch_bandwidth_title = 0x7f08010d;
    public static final int privacy_policy_title = 0x7f08019a;
    public static final int privacy_policy_url = 0x7f08019b;
    public static final int profile_path_title = 0x7f080194;
    public static final int profiler_error_toast;
    public static final int profiler_no_storage_toast;
    public static final int profiler_started_toast;
    public static final int profiler_stopped_toast;
    public static final int reduce_data_usage_description = 0x7f08005a;
    public static final int reduce_data_usage_learn;
    public static final int reduce_data_usage_learn_url;
    public static final int reduce_data_usage_title = 0x7f080059;
    public static final int reload_this_page = 0x7f08001e;
    public static final int remove = 0x7f080068;
    public static final int removing_bookmark;
    public static final int request_desktop_site = 0x7f08004e;
    public static final int reset_sync;
    public static final int reset_translate_defaults;
    public static final int rlz_access_point;
    public static final int sad_tab_help_link = 0x7f080035;
    public static final int sad_tab_help_message = 0x7f080034;
    public static final int sad_tab_message = 0x7f080033;
    public static final int sad_tab_reload_label = 0x7f080036;
    public static final int sad_tab_title = 0x7f080032;
    public static final int safe_browsing_description = 0x7f080066;
    public static final int save = 0x7f080067;
    public static final int save_bookmark = 0x7f080069;
    public static final int save_exception_button = 0x7f08015e;
    public static final int saved_passwords_exceptions_title;
    public static final int saved_passwords_none_text;
    public static final int saved_passwords_title;
    public static final int saving_bookmark;
    public static final int search_engine_name_and_domain;
    public static final int search_engine_title = 0x7f080102;
    public static final int search_suggestions_summary = 0x7f080188;
    public static final int search_suggestions_title = 0x7f080187;
    public static final int send_feedback;
    public static final int share_link_chooser_title;
    public static final int share_page = 0x7f08004d;
    public static final int show_history = 0x7f08006c;
    public static final int sign_in_auto_login = 0x7f0800a2;
    public static final int sign_in_auto_login_description;
    public static final int sign_in_google_account;
    public static final int sign_in_send_to_device;
    public static final int sign_in_send_to_device_description;
    public static final int sign_in_services = 0x7f08009e;
    public static final int sign_in_sync;
    public static final int signout_cancel;
    public static final int signout_message;
    public static final int signout_signout;
    public static final int signout_title;
    public static final int snapshot_cannot_be_downloaded;
    public static final int snapshot_cannot_be_opened;
    public static final int snapshot_download_default_title;
    public static final int snapshot_download_description_default;
    public static final int snapshot_download_description_print;
    public static final int snapshot_download_failed_infobar;
    public static final int snapshot_downloaded_infobar;
    public static final int snapshot_downloaded_infobar_button_open;
    public static final int snapshot_downloading_infobar_text;
    public static final int snapshot_error_opening_mime_type;
    public static final int snapshot_external_public_directory_sub_path;
    public static final int snapshot_external_storage_bad_removal;
    public static final int snapshot_external_storage_checking;
    public static final int snapshot_external_storage_generic_error;
    public static final int snapshot_external_storage_nofs;
    public static final int snapshot_external_storage_read_only;
    public static final int snapshot_external_storage_removed;
    public static final int snapshot_external_storage_shared;
    public static final int snapshot_external_storage_unable_to_create_folder;
    public static final int snapshot_external_storage_unmountable;
    public static final int snapshot_external_storage_unmounted;
    public static final int snapshot_visible_url_2 = 0x7f08014c;
    public static final int stay_on_this_page = 0x7f08001d;
    public static final int suppress_js_modal_dialogs = 0x7f080022;
    public static final int sync_android_master_sync_disabled;
    public static final int sync_autofill = 0x7f08008c;
    public static final int sync_bookmarks = 0x7f08008d;
    public static final int sync_custom_passphrase = 0x7f0800b0;
    public static final int sync_data_types = 0x7f08008a;
    public static final int sync_encryption = 0x7f080091;
    public static final int sync_enter_custom_passphrase_hint;
    /**
     * The confirm hint is inline at 0x0b2. The plain custom hint it pairs with is a blank final
     * set to 0x0b1 in the static block, so the two differ in compile-time behaviour even though
     * their values are adjacent.
     */
    public static final int sync_enter_custom_passphrase_hint_confirm = 0x7f0800b2;
    public static final int sync_enter_google_passphrase;
    public static final int sync_enter_google_passphrase_hint;
    public static final int sync_error_connection = 0x7f080027;
    public static final int sync_error_domain = 0x7f080028;
    public static final int sync_error_ga = 0x7f080026;
    public static final int sync_error_generic = 0x7f080025;
    public static final int sync_error_service_unavailable = 0x7f080029;
    public static final int sync_everything_pref = 0x7f08008b;
    public static final int sync_history = 0x7f08008e;
    public static final int sync_loading;
    public static final int sync_need_passphrase;
    public static final int sync_need_password;
    public static final int sync_passphrase_cancel;
    public static final int sync_passphrase_cannot_be_blank;
    public static final int sync_passphrase_incorrect;
    public static final int sync_passphrase_ok;
    public static final int sync_passphrase_type_cancel;
    public static final int sync_passphrase_type_custom;
    /**
     * The passphrase type entries are set in the static block: title 0x099, none 0x09a, keystore
     * 0x09b, custom 0x09c, with cancel at 0x098 just below the title.
     */
    public static final int sync_passphrase_type_keystore;
    public static final int sync_passphrase_type_none;
    public static final int sync_passphrase_type_title;
    public static final int sync_passphrases_do_not_match;
    public static final int sync_passwords = 0x7f08008f;
    public static final int sync_recent_tabs = 0x7f080090;
    public static final int sync_setup_progress;
    public static final int sync_verifying;
    public static final int tab_loading_default_title;
    public static final int terabytes_abbreviation = 0x7f080064;
    public static final int terms_of_service_title = 0x7f080198;
    public static final int terms_of_service_url = 0x7f080199;
    public static final int text_off;
    public static final int text_on;
    public static final int title_text_video_audio_call_setting = 0x7f0801f4;
    public static final int translate_always_text;
    public static final int translate_button;
    public static final int translate_button_cancel;
    public static final int translate_button_done;
    public static final int translate_infobar_change_languages;
    public static final int translate_infobar_error;
    public static final int translate_infobar_text;
    public static final int translate_infobar_translating;
    public static final int translate_infobar_translation_done;
    public static final int translate_infobar_translation_more_options;
    public static final int translate_never_translate_language;
    public static final int translate_never_translate_message_text;
    public static final int translate_never_translate_site;
    public static final int translate_nope;
    public static final int translate_options_source_hint;
    public static final int translate_options_target_hint;
    public static final int translate_prefs_description = 0x7f080110;
    public static final int translate_prefs_toast_description;
    public static final int translate_retry;
    public static final int translate_show_original;
    public static final int type_to_search;
    public static final int update_available_infobar;
    public static final int update_available_infobar_button;
    public static final int video_audio_call_notification_text = 0x7f0801ec;
    public static final int video_audio_call_notification_text_2;
    public static final int video_audio_call_notification_text_3 = 0x7f0801f2;
    public static final int video_call_notification_text = 0x7f0801ea;
    public static final int video_call_notification_text_2;
    public static final int video_call_notification_text_3 = 0x7f0801f0;
    public static final int voice_search_error;
    public static final int webkit_version_title = 0x7f080191;
    public static final int webrtc_call_notification_link_text;
    public static final int website_settings_embedded_in;
    public static final int website_settings_popup_exceptions = 0x7f080168;
    public static final int webstorage_clear_data_dialog_cancel_button = 0x7f080166;
    public static final int webstorage_clear_data_dialog_message = 0x7f080164;
    public static final int webstorage_clear_data_dialog_ok_button = 0x7f080165;
    public static final int webstorage_clear_data_dialog_title = 0x7f080163;
    public static final int week_picker_dialog_title = 0x7f080011;
    public static final int wifi_prefetch_bandwidth_entry;

    static {
        // Each blank final declared above must be assigned exactly once here; javac rejects the
        // class if one is missed or assigned twice. The block runs once, when the class is first
        // initialised, and the values cannot change after that.
        accessibility_find_toolbar_btn_close = 0x7f0801b7;
        accessibility_ntp_toolbar_btn_bookmarks = 0x7f0801bf;
        accessibility_ntp_toolbar_btn_incognito = 0x7f0801bd;
        accessibility_ntp_toolbar_btn_most_visited = 0x7f0801be;
        accessibility_ntp_toolbar_btn_other_devices = 0x7f0801c0;
        accessibility_omnibox_btn_find_in_page = 0x7f0801d8;
        accessibility_omnibox_btn_refine = 0x7f0801d7;
        accessibility_sync_enter_custom_passphrase = 0x7f0801d5;
        accessibility_sync_enter_google_passphrase = 0x7f0801d4;
        accessibility_tab_switcher_incognito_stack = 0x7f0801dd;
        accessibility_tab_switcher_standard_stack = 0x7f0801dc;
        accessibility_tabstrip_btn_incognito_toggle_incognito = 0x7f0801bb;
        accessibility_tabstrip_btn_incognito_toggle_standard = 0x7f0801ba;
        accessibility_tabstrip_tab = 0x7f0801a5;
        accessibility_toolbar_btn_bookmark_page = 0x7f0801ae;
        accessibility_toolbar_btn_edit_bookmark_page = 0x7f0801af;
        accessibility_toolbar_btn_refresh = 0x7f0801ab;
        accessibility_toolbar_btn_stop_loading = 0x7f0801ac;
        acquiring_auth_token = 0x7f0800ae;
        actionbar_textselection_title = 0x7f0800d3;
        add_account_cancel = 0x7f0800a7;
        add_account_continue = 0x7f0800a6;
        add_account_message = 0x7f0800a5;
        add_account_title = 0x7f0800a4;
        add_folder = 0x7f08006d;
        allow_exception_button = 0x7f08015d;
        always_prefetch_bandwidth_entry = 0x7f080173;
        // At 0x7f0801f7 this is the highest entry in the class, one above channel_name at
        // 0x7f0801f6.
        app_name = 0x7f0801f7;
        audio_call_notification_text_2 = 0x7f0801ee;
        autofill_create_or_edit_credit_card = 0x7f0800e2;
        autofill_create_or_edit_profile = 0x7f0800e1;
        bookmark_folder_tree_error = 0x7f08007a;
        bookmark_missing_name = 0x7f080072;
        bookmark_missing_url = 0x7f080073;
        bookmark_shortcut_choose_bookmark = 0x7f08007c;
        cannot_add_downloaded_item_to_manager = 0x7f0800c2;
        cannot_create_download_directory_title = 0x7f0800be;
        cannot_download_generic = 0x7f0800c0;
        cannot_download_http_or_https = 0x7f0800bf;
        category_about_chrome = 0x7f0800dc;
        category_sync_settings = 0x7f0800d7;
        channel_name = 0x7f0801f6;
        choose_account_cancel = 0x7f0800a9;
        choose_account_sign_in = 0x7f0800a8;
        clear_bookmarks_title = 0x7f0801e9;
        clear_browsing_data_progress_message = 0x7f0800fa;
        clear_browsing_data_progress_title = 0x7f0800f9;
        clear_browsing_data_title = 0x7f0800f3;
        clear_cache_title = 0x7f0800f4;
        clear_cookies_and_site_data_title = 0x7f0800f6;
        clear_data_cancel = 0x7f08018b;
        clear_data_delete = 0x7f08018c;
        clear_formdata_title = 0x7f0800f8;
        clear_history_title = 0x7f0800f5;
        clear_passwords_title = 0x7f0800f7;
        confirm_account_change_dialog_cancel = 0x7f0801e7;
        confirm_account_change_dialog_clear_sync_data = 0x7f0801e8;
        confirm_account_change_dialog_message = 0x7f0801e5;
        confirm_account_change_dialog_signin = 0x7f0801e6;
        confirm_account_change_dialog_title = 0x7f0801e4;
        // Label entries 0x105, 0x104, 0x106 are assigned in name order here, which is not value
        // order. Each _value assignment must stay three entries above its label.
        crash_dump_always_upload = 0x7f080105;
        crash_dump_always_upload_value = 0x7f080108;
        crash_dump_never_upload = 0x7f080104;
        crash_dump_never_upload_value = 0x7f080107;
        crash_dump_only_with_wifi = 0x7f080106;
        crash_dump_only_with_wifi_value = 0x7f080109;
        current_search_engine = 0x7f080184;
        data_reduction_menu_item_summary = 0x7f08005c;
        data_reduction_statistics_compressed_size_suffix = 0x7f08005f;
        data_reduction_statistics_original_size_suffix = 0x7f08005e;
        default_folder_error = 0x7f080076;
        do_not_track_learn = 0x7f08010c;
        download_no_sdcard_dlg_title = 0x7f0800ba;
        download_pending = 0x7f0800c1;
        download_sdcard_busy_dlg_title = 0x7f0800bc;
        edit_bookmark = 0x7f08006b;
        edit_folder = 0x7f08006e;
        embed_chrome_view_activity_unreachable = 0x7f080197;
        error_unexpected_system_problem = 0x7f080089;
        external_app_leave_incognito_cancel = 0x7f0800d1;
        external_app_leave_incognito_ok = 0x7f0800d2;
        external_app_leave_incognito_warning = 0x7f0800cf;
        external_app_leave_incognito_warning_title = 0x7f0800d0;
        find_in_page_count = 0x7f080052;
        font_size_preview_text = 0x7f08019f;
        fre_add_account = 0x7f08017b;
        fre_chrome_features_part1 = 0x7f08017f;
        fre_chrome_features_part2 = 0x7f080180;
        fre_no_accounts = 0x7f080181;
        fre_privacy_notice_title = 0x7f08017c;
        fre_send_report_check = 0x7f080178;
        fre_signed_text = 0x7f08017e;
        fre_signing_text = 0x7f08017d;
        fre_welcome_page_search = 0x7f080182;
        fre_welcome_page_tabs = 0x7f080183;
        fullscreen_api_notification = 0x7f0801e3;
        fullscreen_scroll_to_notification = 0x7f0801e2;
        help = 0x7f080050;
        import_bookmarks = 0x7f080054;
        import_bookmarks_cancel = 0x7f080082;
        import_bookmarks_failed_header = 0x7f080085;
        import_bookmarks_failed_message = 0x7f080086;
        import_bookmarks_ok = 0x7f080081;
        import_bookmarks_progress_header = 0x7f080083;
        import_bookmarks_progress_message = 0x7f080084;
        import_bookmarks_prompt = 0x7f080080;
        import_bookmarks_retry = 0x7f080087;
        infobar_dangerous_download_cancel = 0x7f080144;
        infobar_dangerous_download_ok = 0x7f080145;
        invalid_bookmark = 0x7f08007f;
        loading_bookmark = 0x7f080077;
        never_prefetch_bandwidth_entry = 0x7f080171;
        newincognitotab = 0x7f08004a;
        newtab = 0x7f080049;
        nfc_beam_error_bad_url = 0x7f08019e;
        nfc_beam_error_overlay_active = 0x7f08019d;
        no_bookmark_folders = 0x7f08007e;
        no_saved_website_settings = 0x7f08019c;
        ntp_bookmarks = 0x7f080042;
        ntp_incognito = 0x7f080046;
        ntp_most_visited = 0x7f080043;
        ntp_open_tabs = 0x7f080045;
        ntp_other_devices = 0x7f080044;
        ok = 0x7f080048;
        // The storage unit strings must keep distinct values. Two names given the same id would
        // both resolve to one string entry with no error at compile time or run time.
        origin_settings_storage_bytes = 0x7f08016a;
        origin_settings_storage_gbytes = 0x7f08016d;
        origin_settings_storage_kbytes = 0x7f08016b;
        origin_settings_storage_mbytes = 0x7f08016c;
        origin_settings_storage_tbytes = 0x7f08016e;
        origin_settings_storage_usage = 0x7f080169;
        os_version_missing_features = 0x7f080088;
        password_pref_editor_never_saved = 0x7f0800f0;
        password_pref_editor_title = 0x7f0800e3;
        popups_blocked_infobar_button_show = 0x7f08012b;
        popups_blocked_infobar_text = 0x7f08012a;
        preferences = 0x7f08004f;
        profiler_error_toast = 0x7f080122;
        profiler_no_storage_toast = 0x7f080121;
        profiler_started_toast = 0x7f08011f;
        profiler_stopped_toast = 0x7f080120;
        reduce_data_usage_learn = 0x7f08005b;
        reduce_data_usage_learn_url = 0x7f080065;
        removing_bookmark = 0x7f080079;
        reset_sync = 0x7f080092;
        reset_translate_defaults = 0x7f080112;
        rlz_access_point = 0x7f0801a4;
        saved_passwords_exceptions_title = 0x7f0800ef;
        saved_passwords_none_text = 0x7f0800f1;
        saved_passwords_title = 0x7f0800ee;
        saving_bookmark = 0x7f080078;
        search_engine_name_and_domain = 0x7f0801a2;
        send_feedback = 0x7f0800c3;
        share_link_chooser_title = 0x7f0800c4;
        sign_in_auto_login_description = 0x7f0800a3;
        sign_in_google_account = 0x7f08009d;
        sign_in_send_to_device = 0x7f0800a0;
        sign_in_send_to_device_description = 0x7f0800a1;
        sign_in_sync = 0x7f08009f;
        signout_cancel = 0x7f0800ad;
        signout_message = 0x7f0800ab;
        signout_signout = 0x7f0800ac;
        signout_title = 0x7f0800aa;
        snapshot_cannot_be_downloaded = 0x7f08014d;
        snapshot_cannot_be_opened = 0x7f08014e;
        snapshot_download_default_title = 0x7f080147;
        snapshot_download_description_default = 0x7f080148;
        snapshot_download_description_print = 0x7f080149;
        snapshot_download_failed_infobar = 0x7f08012f;
        snapshot_downloaded_infobar = 0x7f08012d;
        snapshot_downloaded_infobar_button_open = 0x7f08012e;
        snapshot_downloading_infobar_text = 0x7f08012c;
        snapshot_error_opening_mime_type = 0x7f08014b;
        snapshot_external_public_directory_sub_path = 0x7f08014a;
        snapshot_external_storage_bad_removal = 0x7f080151;
        snapshot_external_storage_checking = 0x7f080152;
        snapshot_external_storage_generic_error = 0x7f080158;
        snapshot_external_storage_nofs = 0x7f080153;
        snapshot_external_storage_read_only = 0x7f080150;
        snapshot_external_storage_removed = 0x7f080154;
        snapshot_external_storage_shared = 0x7f080155;
        snapshot_external_storage_unable_to_create_folder = 0x7f08014f;
        snapshot_external_storage_unmountable = 0x7f080156;
        snapshot_external_storage_unmounted = 0x7f080157;
        // The sync strings in this block are spread across two ranges: 0x093 to 0x09c, and 0x0af
        // to 0x0b9. They do not form one contiguous run.
        sync_android_master_sync_disabled = 0x7f080093;
        sync_enter_custom_passphrase_hint = 0x7f0800b1;
        sync_enter_google_passphrase = 0x7f0800b3;
        sync_enter_google_passphrase_hint = 0x7f0800b4;
        sync_loading = 0x7f0800b9;
        sync_need_passphrase = 0x7f080094;
        sync_need_password = 0x7f080095;
        sync_passphrase_cancel = 0x7f080096;
        sync_passphrase_cannot_be_blank = 0x7f0800b5;
        sync_passphrase_incorrect = 0x7f0800b7;
        sync_passphrase_ok = 0x7f080097;
        sync_passphrase_type_cancel = 0x7f080098;
        sync_passphrase_type_custom = 0x7f08009c;
        sync_passphrase_type_keystore = 0x7f08009b;
        sync_passphrase_type_none = 0x7f08009a;
        sync_passphrase_type_title = 0x7f080099;
        sync_passphrases_do_not_match = 0x7f0800b6;
        sync_setup_progress = 0x7f0800af;
        sync_verifying = 0x7f0800b8;
        tab_loading_default_title = 0x7f080146;
        text_off = 0x7f0801e1;
        text_on = 0x7f0801e0;
        // The translate entries span 0x132 to 0x143 and are assigned here in name order, so their
        // values jump around (always text 0x138, button 0x13a, cancel 0x141, done 0x140).
        translate_always_text = 0x7f080138;
        translate_button = 0x7f08013a;
        translate_button_cancel = 0x7f080141;
        translate_button_done = 0x7f080140;
        translate_infobar_change_languages = 0x7f080133;
        translate_infobar_error = 0x7f080137;
        translate_infobar_text = 0x7f080132;
        translate_infobar_translating = 0x7f080136;
        translate_infobar_translation_done = 0x7f080134;
        translate_infobar_translation_more_options = 0x7f080135;
        translate_never_translate_language = 0x7f080143;
        translate_never_translate_message_text = 0x7f080139;
        translate_never_translate_site = 0x7f080142;
        translate_nope = 0x7f08013b;
        translate_options_source_hint = 0x7f08013e;
        translate_options_target_hint = 0x7f08013f;
        translate_prefs_toast_description = 0x7f080111;
        translate_retry = 0x7f08013d;
        translate_show_original = 0x7f08013c;
        type_to_search = 0x7f080053;
        update_available_infobar = 0x7f080130;
        update_available_infobar_button = 0x7f080131;
        video_audio_call_notification_text_2 = 0x7f0801ef;
        video_call_notification_text_2 = 0x7f0801ed;
        voice_search_error = 0x7f08007d;
        webrtc_call_notification_link_text = 0x7f0801f3;
        website_settings_embedded_in = 0x7f080167;
        // This is the last blank final. Any field declared above without an initializer needs its
        // own line in this block, or the class will not compile.
        wifi_prefetch_bandwidth_entry = 0x7f080172;
    }
}

/**
 * Style IDs, such as for setTheme. The fields are listed by name, so their values are not in
 * declaration order.
 */
public static final class style {
    public static final int DataReductionPromoScreenDialog = 2131165187;
    public static final int DialogWhenLarge = 2131165190;
    public static final int FirstRunTabletTheme = 2131165189;
    public static final int FirstRunTheme = 2131165188;
    public static final int FullscreenNotificationBubble = 2131165193;
    public static final int MainTheme = 2131165186;
    public static final int PreferenceHeaderSwitchText = 2131165192;
    public static final int ToolbarButton = 2131165185;
    public static final int info_bubble = 2131165191;
}

/**
 * Attribute ID arrays for obtainStyledAttributes. Each array is paired with index constants that
 * give a position in that array, not an attribute ID.
 */
public static final class styleable {
    public static final int[] ChartGridView;
    public static final int ChartGridView_borderDrawable;
    public static final int ChartGridView_labelColor;
    public static final int ChartGridView_primaryDrawable;
    public static final int ChartGridView_secondaryDrawable;
    public static final int[] ChartNetworkSeriesView;
    public static final int ChartNetworkSeriesView_fillColor;
    public static final int ChartNetworkSeriesView_fillColorSecondary;
    public static final int ChartNetworkSeriesView_strokeColor;
    public static final int[] ChartSweepView;
    public static final int ChartSweepView_followAxis;
    public static final int ChartSweepView_labelColor;
    public static final int ChartSweepView_labelSize;
    public static final int ChartSweepView_labelTemplate;
    public static final int ChartSweepView_neighborMargin;
    public static final int ChartSweepView_sweepDrawable;
    /**
     * An index constant selects an entry of its matching array and of the TypedArray that array
     * yields. ChartView_optimalWidthWeight is 1, which reads the value for 2130771977.
     */
    public static final int[] ChartView = new int[]{2130771976, 2130771977};
    public static final int ChartView_optimalWidth = 0;
    public static final int ChartView_optimalWidthWeight = 1;
    public static final int[] GeolocationPermission = new int[]{2130771968};
    public static final int GeolocationPermission_location_allowed = 0;
    public static final int[] HyperlinkPreference = new int[]{2130771970};
    public static final int HyperlinkPreference_url = 0;
    public static final int[] PercentageBarChart = new int[]{2130771974, 2130771975};
    public static final int PercentageBarChart_emptyColor = 0;
    public static final int PercentageBarChart_minTickWidth = 1;
    public static final int[] PopupsPermission = new int[]{2130771969};
    public static final int PopupsPermission_popups_allowed = 0;
    /**
     * The indices follow array position, not field order: min is 0, max is 1 and step is 2.
     */
    public static final int[] SeekBarPreference = new int[]{2130771971, 2130771972, 2130771973};
    public static final int SeekBarPreference_max = 1;
    public static final int SeekBarPreference_min = 0;
    public static final int SeekBarPreference_step = 2;

    static {
        // The blank finals above get their values here. Each must be assigned exactly once before
        // class initialization ends, or the class does not compile.
        int[] chartGridViewAttrs = new int[]{2130771983, 2130771984, 2130771985, 2130771986};
        ChartGridView = chartGridViewAttrs;
        ChartGridView_labelColor = 0;
        ChartGridView_primaryDrawable = 1;
        ChartGridView_secondaryDrawable = 2;
        ChartGridView_borderDrawable = 3;
        ChartNetworkSeriesView = new int[]{2130771987, 2130771988, 2130771989};
        ChartNetworkSeriesView_strokeColor = 0;
        ChartNetworkSeriesView_fillColor = 1;
        ChartNetworkSeriesView_fillColorSecondary = 2;
        ChartSweepView = new int[]{2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983};
        ChartSweepView_sweepDrawable = 0;
        ChartSweepView_followAxis = 1;
        ChartSweepView_neighborMargin = 2;
        ChartSweepView_labelSize = 3;
        ChartSweepView_labelTemplate = 4;
        ChartSweepView_labelColor = 5;
    }
}

/**
 * IDs of XML resources, read with Resources.getXml or passed to preference APIs such as
 * addPreferencesFromResource. The values must agree with the packaged resources.
 */
public static final class xml {
    public static final int about_chrome_preferences = 2131099648;
    public static final int accessibility_preferences = 2131099649;
    public static final int autofill_settings_preferences = 2131099650;
    public static final int bandwidth_preferences = 2131099651;
    public static final int bandwidth_reduction_preferences = 2131099652;
    public static final int bandwidth_reduction_preferences_off = 2131099653;
    public static final int basics_preferences = 2131099654;
    public static final int bookmarkthumbnailwidget_info = 2131099655;
    public static final int content_settings_preferences = 2131099656;
    public static final int dev_tools_preferences = 2131099657;
    public static final int do_not_track_preferences = 2131099658;
    public static final int language_preferences = 2131099659;
    public static final int legal_information_preferences = 2131099660;
    public static final int popup_exceptions_preferences = 2131099661;
    public static final int preference_headers_phone = 2131099662;
    public static final int preference_headers_tablet = 2131099663;
    public static final int privacy_preferences = 2131099664;
    public static final int search_engine_preferences = 2131099665;
    public static final int searchable = 2131099666;
    public static final int sign_in_preferences = 2131099667;
    public static final int single_website_settings_preferences = 2131099668;
    public static final int sync_customization_preferences = 2131099669;
    public static final int syncadapter = 2131099670;
    public static final int translate_preferences = 2131099671;
    public static final int under_the_hood_preferences = 2131099672;
    public static final int website_settings_preferences = 2131099673;
}
}
