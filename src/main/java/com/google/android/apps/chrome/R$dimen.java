package com.google.android.apps.chrome;

/**
 * Dimension resource IDs. Every ID shares the 0x7f0a prefix (app package, dimen type), and only
 * the low 16 bits differ per entry. They are compile-time constants, so callers embed the numbers
 * and must be recompiled together with this class.
 */
public final class R$dimen
{

	public R$dimen()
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
