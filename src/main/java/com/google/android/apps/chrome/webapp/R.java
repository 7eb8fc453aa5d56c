package com.google.android.apps.chrome.webapp;

public final class R {
    public static final class animator {
        public static final int bubble_anim = 2131034112;
        public static final int fre_enter_back_transition = 2131034113;
        public static final int fre_enter_transition = 2131034114;
        public static final int fre_exit_back_transition = 2131034115;
        public static final int fre_exit_transition = 2131034116;
        public static final int fre_fade_in = 2131034117;
        public static final int fre_fade_out = 2131034118;
        public static final int fullscreen_notification_in = 2131034119;
    }

    public static final class array {
        public static final int allow_block_spinner = 2131427332;
        public static final int bandwidth_entries = 2131427329;
        public static final int bandwidth_entry_values = 2131427328;
        public static final int crash_upload_entries = 2131427330;
        public static final int crash_upload_values = 2131427331;
    }

    public static final class attr {
        public static final int borderDrawable = 2130771986;
        public static final int emptyColor = 2130771974;
        public static final int fillColor = 2130771988;
        public static final int fillColorSecondary = 2130771989;
        public static final int followAxis = 2130771979;
        public static final int labelColor = 2130771983;
        public static final int labelSize = 2130771981;
        public static final int labelTemplate = 2130771982;
        public static final int location_allowed = 2130771968;
        public static final int max = 2130771972;
        public static final int min = 2130771971;
        public static final int minTickWidth = 2130771975;
        public static final int neighborMargin = 2130771980;
        public static final int optimalWidth = 2130771976;
        public static final int optimalWidthWeight = 2130771977;
        public static final int popups_allowed = 2130771969;
        public static final int primaryDrawable = 2130771984;
        public static final int secondaryDrawable = 2130771985;
        public static final int step = 2130771973;
        public static final int strokeColor = 2130771987;
        public static final int sweepDrawable = 2130771978;
        public static final int url = 2130771970;
    }

    public static final class bool {
        public static final int bookmarks_widget_enabled = 2131558400;
        public static final int tab_title_fake_bold_text = 2131558401;
    }

    public static final class color {
        public static final int bg_tabstrip_normal = 2131296303;
        public static final int button_focused = 2131296300;
        public static final int button_pressed = 2131296299;
        public static final int color_picker_border_color = 2131296256;
        public static final int data_reduction_date_range_color = 2131296297;
        public static final int data_reduction_percent_color = 2131296296;
        public static final int find_result_bar_active_border_color = 2131296275;
        public static final int find_result_bar_active_color = 2131296274;
        public static final int find_result_bar_background_border_color = 2131296271;
        public static final int find_result_bar_background_color = 2131296270;
        public static final int find_result_bar_no_results_background_color = 2131296276;
        public static final int find_result_bar_result_border_color = 2131296273;
        public static final int find_result_bar_result_color = 2131296272;
        public static final int fre_background_color = 2131296287;
        public static final int fre_light_text_color_tablet = 2131296293;
        public static final int fre_negative_button_color = 2131296291;
        public static final int fre_negative_button_color_tablet = 2131296294;
        public static final int fre_positive_button_color = 2131296290;
        public static final int fre_text_color = 2131296289;
        public static final int fre_text_color_tablet = 2131296292;
        public static final int fre_thin_line_color = 2131296288;
        public static final int holo_blue_light = 2131296298;
        public static final int infobar_info_background_separator = 2131296278;
        public static final int infobar_text = 2131296277;
        public static final int infobar_warning_background_separator = 2131296279;
        public static final int light_background_color = 2131296295;
        public static final int locationbar_default_text = 2131296257;
        public static final int locationbar_domain_and_registry = 2131296264;
        public static final int locationbar_scheme_to_domain = 2131296263;
        public static final int locationbar_start_scheme_default = 2131296258;
        public static final int locationbar_start_scheme_ev_secure = 2131296261;
        public static final int locationbar_start_scheme_secure = 2131296262;
        public static final int locationbar_start_scheme_security_error = 2131296260;
        public static final int locationbar_start_scheme_security_warning = 2131296259;
        public static final int locationbar_trailing_url = 2131296265;
        public static final int omnibox_divider = 2131296266;
        public static final int preference_header_text_color = 2131296304;
        public static final int tab_back = 2131296285;
        public static final int tab_back_incognito = 2131296286;
        public static final int tab_strip_bottom_stroke = 2131296302;
        public static final int tab_strip_fade_mode_overlay = 2131296301;
        public static final int tab_switcher_background = 2131296280;
        public static final int tab_title_bar_shadow = 2131296283;
        public static final int tab_title_bar_shadow_incognito = 2131296284;
        public static final int tab_title_bar_text = 2131296281;
        public static final int tab_title_bar_text_incognito = 2131296282;
        public static final int toolbar_incognito_tab_count_color = 2131296268;
        public static final int toolbar_switcher_tab_count_color = 2131296269;
        public static final int toolbar_tab_count_color = 2131296267;
    }

    public static final class dimen {
        public static final int action_bar_switch_padding = 2131361944;
        public static final int autofill_dialog_footer_height = 2131361814;
        public static final int autofill_dialog_max_height = 2131361811;
        public static final int autofill_dialog_title_height = 2131361813;
        public static final int autofill_dialog_vertical_margin = 2131361812;
        public static final int autofill_dialog_width = 2131361810;
        public static final int autofill_edit_height = 2131361795;
        public static final int autofill_edit_margin = 2131361796;
        public static final int autofill_edit_text_size = 2131361797;
        public static final int autofill_field_icon_height = 2131361798;
        public static final int autofill_field_icon_width = 2131361799;
        public static final int autofill_menu_icon_height = 2131361800;
        public static final int autofill_menu_icon_width = 2131361801;
        public static final int autofill_menu_item_padding = 2131361802;
        public static final int autofill_menu_item_size = 2131361803;
        public static final int autofill_notification_padding = 2131361804;
        public static final int autofill_notification_text_size = 2131361805;
        public static final int autofill_spinner_offset = 2131361806;
        public static final int autofill_steady_margin = 2131361807;
        public static final int autofill_steady_text_size = 2131361808;
        public static final int autofill_translation_anim_distance = 2131361809;
        public static final int bookmark_dialog_height = 2131361963;
        public static final int bookmark_dialog_padding = 2131361964;
        public static final int border_close_button_margin_bottom = 2131361881;
        public static final int border_close_button_margin_left = 2131361878;
        public static final int border_close_button_margin_right = 2131361880;
        public static final int border_close_button_margin_top = 2131361879;
        public static final int border_frame_a_bottom = 2131361869;
        public static final int border_frame_a_left = 2131361866;
        public static final int border_frame_a_right = 2131361868;
        public static final int border_frame_a_top = 2131361867;
        public static final int border_frame_b_bottom = 2131361873;
        public static final int border_frame_b_left = 2131361870;
        public static final int border_frame_b_right = 2131361872;
        public static final int border_frame_b_top = 2131361871;
        public static final int border_frame_margin_bottom = 2131361877;
        public static final int border_frame_margin_left = 2131361874;
        public static final int border_frame_margin_right = 2131361876;
        public static final int border_frame_margin_top = 2131361875;
        public static final int border_min_content_size_to_be_visible = 2131361882;
        public static final int border_texture_content_bottom = 2131361840;
        public static final int border_texture_content_left = 2131361837;
        public static final int border_texture_content_right = 2131361839;
        public static final int border_texture_content_top = 2131361838;
        public static final int border_texture_thickness_bottom = 2131361849;
        public static final int border_texture_thickness_left = 2131361846;
        public static final int border_texture_thickness_right = 2131361848;
        public static final int border_texture_thickness_top = 2131361847;
        public static final int border_texture_title_bottom = 2131361844;
        public static final int border_texture_title_fade = 2131361845;
        public static final int border_texture_title_left = 2131361841;
        public static final int border_texture_title_right = 2131361843;
        public static final int border_texture_title_top = 2131361842;
        public static final int bubble_anim_dist = 2131361933;
        public static final int bubble_tip_margin = 2131361936;
        public static final int bubble_width = 2131361930;
        public static final int certificate_viewer_padding = 2131361794;
        public static final int close_button_slop = 2131361822;
        public static final int color_picker_gradient_margin = 2131361792;
        public static final int control_container_height = 2131361820;
        public static final int data_reduction_promo_screen_height = 2131361957;
        public static final int data_reduction_promo_screen_width = 2131361956;
        public static final int data_usage_chart_height = 2131361955;
        public static final int data_usage_chart_optimalWidth = 2131361954;
        public static final int even_out_scrolling = 2131361828;
        public static final int find_in_page_buffer = 2131361962;
        public static final int find_in_page_height = 2131361894;
        public static final int find_in_page_right_margin = 2131361895;
        public static final int find_in_page_separator_width = 2131361893;
        public static final int find_in_page_text_size = 2131361892;
        public static final int find_in_page_width = 2131361896;
        public static final int find_result_bar_active_min_height = 2131361888;
        public static final int find_result_bar_draw_width = 2131361886;
        public static final int find_result_bar_min_gap_between_stacks = 2131361890;
        public static final int find_result_bar_result_min_height = 2131361887;
        public static final int find_result_bar_stacked_result_height = 2131361891;
        public static final int find_result_bar_touch_width = 2131361885;
        public static final int find_result_bar_vertical_padding = 2131361889;
        public static final int fre_button_padding = 2131361924;
        public static final int fre_button_text_size = 2131361925;
        public static final int fre_button_text_size_tablet = 2131361926;
        public static final int fre_large_text_size = 2131361927;
        public static final int fre_large_text_size_tablet = 2131361928;
        public static final int fre_margin = 2131361921;
        public static final int fre_margin_tablet = 2131361922;
        public static final int fre_normal_text_size = 2131361929;
        public static final int fre_small_margin_tablet = 2131361923;
        public static final int gutter_distance = 2131361833;
        public static final int infobar_button_horizontal_padding = 2131361941;
        public static final int infobar_button_text_size = 2131361938;
        public static final int infobar_icon_size = 2131361943;
        public static final int infobar_margin = 2131361940;
        public static final int infobar_min_size = 2131361939;
        public static final int infobar_text_size = 2131361937;
        public static final int infobar_touch_target_height = 2131361942;
        public static final int link_preview_overlay_radius = 2131361793;
        public static final int location_bar_icon_width = 2131361913;
        public static final int location_bar_margin_bottom = 2131361907;
        public static final int location_bar_margin_top = 2131361906;
        public static final int location_bar_url_text_size = 2131361911;
        public static final int max_tilt_scroll_speed = 2131361831;
        public static final int menu_item_divider_width = 2131361914;
        public static final int menu_vertical_fade_distance = 2131361917;
        public static final int menu_vertical_offset = 2131361916;
        public static final int menu_width = 2131361915;
        public static final int min_spacing = 2131361826;
        public static final int model_selector_button_margin_bottom = 2131361819;
        public static final int model_selector_button_margin_left = 2131361816;
        public static final int model_selector_button_margin_right = 2131361818;
        public static final int model_selector_button_margin_top = 2131361817;
        public static final int omnibox_suggestion_height = 2131361912;
        public static final int over_scroll = 2131361827;
        public static final int over_scroll_slide = 2131361836;
        public static final int preference_header_left_padding = 2131361945;
        public static final int preference_icon_minWidth = 2131361948;
        public static final int preference_item_padding_inner = 2131361947;
        public static final int preference_item_padding_side = 2131361946;
        public static final int search_bubble_margin = 2131361934;
        public static final int select_bookmark_folder_item_inc_left = 2131361884;
        public static final int select_bookmark_folder_item_left = 2131361883;
        public static final int side_swipe_accumulate_threshold = 2131361834;
        public static final int side_swipe_constant = 2131361835;
        public static final int side_switcher_switch_width = 2131361965;
        public static final int stack_buffer_height = 2131361824;
        public static final int stack_buffer_width = 2131361825;
        public static final int stacked_tab_visible_size = 2131361823;
        public static final int swipe_commit_distance = 2131361830;
        public static final int swipe_region = 2131361832;
        public static final int swipe_space_between_tabs = 2131361829;
        public static final int tab_handle_aperture_bottom = 2131361961;
        public static final int tab_handle_aperture_left = 2131361958;
        public static final int tab_handle_aperture_right = 2131361960;
        public static final int tab_handle_aperture_top = 2131361959;
        public static final int tab_landscape_shadow_margin_bottom = 2131361865;
        public static final int tab_landscape_shadow_margin_left = 2131361862;
        public static final int tab_landscape_shadow_margin_right = 2131361864;
        public static final int tab_landscape_shadow_margin_top = 2131361863;
        public static final int tab_portrait_shadow_margin_bottom = 2131361861;
        public static final int tab_portrait_shadow_margin_left = 2131361858;
        public static final int tab_portrait_shadow_margin_right = 2131361860;
        public static final int tab_portrait_shadow_margin_top = 2131361859;
        public static final int tab_shadow_radius = 2131361857;
        public static final int tab_strip_and_toolbar_height = 2131361821;
        public static final int tab_strip_height = 2131361815;
        public static final int tab_title_bar_shadow_x_offset = 2131361850;
        public static final int tab_title_bar_shadow_x_offset_incognito = 2131361852;
        public static final int tab_title_bar_shadow_y_offset = 2131361851;
        public static final int tab_title_bar_shadow_y_offset_incognito = 2131361853;
        public static final int tab_title_favicon_size = 2131361856;
        public static final int tab_title_text_size = 2131361854;
        public static final int tab_title_text_start_padding = 2131361855;
        public static final int tabs_bubble_margin = 2131361935;
        public static final int toolbar_height = 2131361904;
        public static final int toolbar_height_no_shadow = 2131361903;
        public static final int toolbar_new_tab_image_right_padding = 2131361909;
        public static final int toolbar_new_tab_text_left_padding = 2131361910;
        public static final int toolbar_shadow_height = 2131361905;
        public static final int toolbar_tab_count_layout_size = 2131361897;
        public static final int toolbar_tab_count_left = 2131361898;
        public static final int toolbar_tab_count_text_size_1_digit = 2131361901;
        public static final int toolbar_tab_count_text_size_2_digit = 2131361902;
        public static final int toolbar_tab_count_top_1_digit = 2131361899;
        public static final int toolbar_tab_count_top_2_digit = 2131361900;
        public static final int toolbar_url_expanded_padding = 2131361908;
        public static final int tooltip_border_width = 2131361920;
        public static final int tooltip_min_edge_margin = 2131361918;
        public static final int tooltip_top_margin = 2131361919;
        public static final int welcome_page_padding = 2131361931;
        public static final int welcome_page_ver_padding = 2131361932;
        public static final int widget_column_width = 2131361952;
        public static final int widget_favicon_size = 2131361953;
        public static final int widget_horizontal_spacing = 2131361950;
        public static final int widget_thumbnail_height = 2131361949;
        public static final int widget_vertical_spacing = 2131361951;
    }

    /** The web app's view ids, numbered on after the app's last id (copy_url, 2131493257). */
    public static final class id {
        public static final int content_view_holder = 2131493258;
        public static final int loading_view = 2131493259;
    }

/**
 * Layout resource identifiers, one per layout. These are compile-time constants, so any code that
 * uses them copies the number in when compiled. Changing a value here without rebuilding that code
 * leaves stale identifiers behind.
 */
public static final class layout
{

    /**
     * Values run consecutively in name order from this first entry. For example, add_bookmark is
     * accessibility_tab_switcher + 2.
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
    public static final int fre_choose_account = 2130968607;
    public static final int fre_notification_bar = 2130968608;
    public static final int fre_root = 2130968609;
    /**
     * fre_root_tablet is its own layout with its own identifier, not a variant of fre_root under
     * the same name.
     */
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
    public static final int webapp = 2130968656;
    public static final int website_features = 2130968657;
    public static final int website_settings = 2130968658;

}

public static final class menu
{

    /**
     * Menu resource identifiers, numbered consecutively in name order from contextmenu.
     */
    public static final int contextmenu = 2131755008;
    public static final int mainmenu = 2131755009;
    public static final int settingsmenu = 2131755010;
    public static final int textselectionmenu = 2131755011;

}

public static final class mipmap
{

    /**
     * Mipmap resource identifiers, numbered consecutively in name order from app_icon.
     */
    public static final int app_icon = 2130903040;
    public static final int bookmark_shortcut_icon = 2130903041;
    public static final int bookmark_widget_bg = 2130903042;
    public static final int bookmark_widget_bg_highlights = 2130903043;

}

/**
 * Each constant is an Android resource ID for a string, in the platform layout 0xPPTTEEEE: package
 * byte, type byte, then a 16-bit entry index. Every value here has the form 0x7F08xxxx, so the
 * package byte is 0x7F and the type byte is 0x08, and only the entry index differs. The fields are
 * static final ints set from literals, so javac copies the numbers into every class that reads
 * them. A changed value reaches those classes only when they are recompiled as well. Each value
 * must match the entry the packaged resource table holds for that name. A number with no entry
 * makes Resources.getString throw Resources.NotFoundException, and a number that lands on another
 * entry gives the wrong text with no error. Field order in this file follows the names only
 * roughly and tells nothing about ID order.
 */
public static final class string
{
  public static final int accept_cookies_summary = 2131230972;
  public static final int accept_cookies_title = 2131230971;
  /**
   * The card field descriptions run in form order: name 2131231171, number 2131231172, month
   * 2131231173, year 2131231174. The field names sort differently, so month and year appear here
   * first.
   */
  public static final int accessibility_autofill_cc_month = 2131231173;
  public static final int accessibility_autofill_cc_name_textbox = 2131231171;
  public static final int accessibility_autofill_cc_number_textbox = 2131231172;
  public static final int accessibility_autofill_cc_year = 2131231174;
  /**
   * The profile field descriptions run 2131231175 to 2131231184 in form order: name, company,
   * address1, address2, city, state, zip, country, phone, email. This is not the order of the
   * field names below.
   */
  public static final int accessibility_autofill_profile_address1 = 2131231177;
  public static final int accessibility_autofill_profile_address2 = 2131231178;
  public static final int accessibility_autofill_profile_city = 2131231179;
  public static final int accessibility_autofill_profile_company = 2131231176;
  public static final int accessibility_autofill_profile_country = 2131231182;
  public static final int accessibility_autofill_profile_email = 2131231184;
  public static final int accessibility_autofill_profile_name = 2131231175;
  public static final int accessibility_autofill_profile_phone = 2131231183;
  public static final int accessibility_autofill_profile_state = 2131231180;
  public static final int accessibility_autofill_profile_zip = 2131231181;
  public static final int accessibility_bookmark_title_textbox = 2131231169;
  public static final int accessibility_bookmark_url_textbox = 2131231170;
  public static final int accessibility_content_view = 2131230731;
  /**
   * The date picker labels are consecutive: month 2131230740, week 2131230741, year 2131230742.
   * They follow the date/time pair at 2131230738 and 2131230739.
   */
  public static final int accessibility_date_picker_month = 2131230740;
  public static final int accessibility_date_picker_week = 2131230741;
  public static final int accessibility_date_picker_year = 2131230742;
  public static final int accessibility_datetime_picker_date = 2131230738;
  public static final int accessibility_datetime_picker_time = 2131230739;
  public static final int accessibility_find_toolbar_btn_close = 2131231159;
  public static final int accessibility_find_toolbar_btn_next = 2131231157;
  public static final int accessibility_find_toolbar_btn_prev = 2131231158;
  public static final int accessibility_fre_account_spinner = 2131231185;
  public static final int accessibility_http_auth_password_input = 2131231195;
  public static final int accessibility_http_auth_username_input = 2131231194;
  public static final int accessibility_infobar_btn_close = 2131231164;
  public static final int accessibility_js_modal_dialog_prompt = 2131230755;
  public static final int accessibility_ntp_toolbar_btn_bookmarks = 2131231167;
  public static final int accessibility_ntp_toolbar_btn_incognito = 2131231165;
  public static final int accessibility_ntp_toolbar_btn_most_visited = 2131231166;
  public static final int accessibility_ntp_toolbar_btn_other_devices = 2131231168;
  public static final int accessibility_omnibox_btn_find_in_page = 2131231192;
  public static final int accessibility_omnibox_btn_refine = 2131231191;
  public static final int accessibility_omnibox_input = 2131231143;
  public static final int accessibility_popup_exception_pattern = 2131231193;
  public static final int accessibility_sync_custom_confirm_passphrase = 2131231187;
  public static final int accessibility_sync_custom_passphrase = 2131231186;
  public static final int accessibility_sync_enter_custom_passphrase = 2131231189;
  public static final int accessibility_sync_enter_google_passphrase = 2131231188;
  public static final int accessibility_sync_enter_passphrase = 2131231190;
  public static final int accessibility_tab_switcher_incognito_stack = 2131231197;
  public static final int accessibility_tab_switcher_standard_stack = 2131231196;
  public static final int accessibility_tabstrip_btn_close_tab = 2131231142;
  public static final int accessibility_tabstrip_btn_empty_new_tab = 2131231161;
  /**
   * The incognito toggle pair is standard 2131231162, then incognito 2131231163. The field names
   * sort the other way round.
   */
  public static final int accessibility_tabstrip_btn_incognito_toggle_incognito = 2131231163;
  public static final int accessibility_tabstrip_btn_incognito_toggle_standard = 2131231162;
  public static final int accessibility_tabstrip_btn_new_tab = 2131231144;
  public static final int accessibility_tabstrip_ic_incognito_indicator = 2131231160;
  public static final int accessibility_tabstrip_tab = 2131231141;
  public static final int accessibility_toolbar_btn_back = 2131231146;
  public static final int accessibility_toolbar_btn_bookmark_page = 2131231150;
  public static final int accessibility_toolbar_btn_delete_url = 2131231154;
  public static final int accessibility_toolbar_btn_edit_bookmark_page = 2131231151;
  public static final int accessibility_toolbar_btn_forward = 2131231145;
  public static final int accessibility_toolbar_btn_menu = 2131231149;
  public static final int accessibility_toolbar_btn_mic = 2131231153;
  public static final int accessibility_toolbar_btn_new_tab = 2131231155;
  public static final int accessibility_toolbar_btn_refresh = 2131231147;
  public static final int accessibility_toolbar_btn_security_lock = 2131231152;
  public static final int accessibility_toolbar_btn_stop_loading = 2131231148;
  public static final int accessibility_toolbar_btn_tabswitcher_toggle = 2131231156;
  public static final int acquiring_auth_token = 2131230894;
  public static final int actionbar_share = 2131230729;
  public static final int actionbar_textselection_title = 2131230931;
  public static final int actionbar_web_search = 2131230730;
  public static final int add_account_cancel = 2131230887;
  public static final int add_account_continue = 2131230886;
  public static final int add_account_message = 2131230885;
  public static final int add_account_title = 2131230884;
  public static final int add_bookmark = 2131230826;
  public static final int add_folder = 2131230829;
  public static final int add_popup_exceptions_title = 2131231068;
  public static final int allow_exception_button = 2131231069;
  /**
   * The allow, block and default spinner entries are consecutive: allow 2131231092, block
   * 2131231093, default 2131231094.
   */
  public static final int allow_block_spinner = 2131231092;
  /**
   * The prefetch choices are consecutive in the order never 2131231089, wifi 2131231090, always
   * 2131231091. Because the fields are sorted by name, that order is not visible here.
   */
  public static final int always_prefetch_bandwidth_entry = 2131231091;
  /**
   * Highest value in the class: 2131231223 - 2131230720 = 503 = 0x1F7, so this is 0x7F0801F7.
   * Entry indices here run from 0 to 503.
   */
  public static final int app_name = 2131231223;
  public static final int application_version_title = 2131231119;
  /**
   * The nine call-notification texts are interleaved by suffix. The bases are video 2131231210,
   * audio 2131231211 and video-plus-audio 2131231212. The _2 set follows at 2131231213 to
   * 2131231215 and the _3 set at 2131231216 to 2131231218. Within one kind, _2 is the base + 3 and
   * _3 is the base + 6. For example, audio runs 2131231211, 2131231214, 2131231217.
   */
  public static final int audio_call_notification_text = 2131231211;
  public static final int audio_call_notification_text_2 = 2131231214;
  public static final int audio_call_notification_text_3 = 2131231217;
  public static final int auto_login_infobar_cancel_button_text = 2131231017;
  public static final int auto_login_infobar_login_button_text = 2131231016;
  public static final int auto_login_infobar_message = 2131231015;
  /**
   * From here to autofill_profiles_title the fields are not in name order. Where a field is
   * declared has no effect on its value, and any new field must take a number the resource table
   * actually assigns.
   */
  public static final int autofill_negative_button_editing = 2131230763;
  public static final int autofill_positive_button_editing = 2131230762;
  public static final int autofill_add_button = 2131230764;
  public static final int autofill_edit_button = 2131230765;
  public static final int autofill_fetch_message = 2131230767;
  public static final int autofill_terms_of_service = 2131230766;
  public static final int autofill_title_long = 2131230952;
  public static final int autofill_create_or_edit_credit_card = 2131230946;
  public static final int autofill_create_or_edit_profile = 2131230945;
  public static final int autofill_credit_card_editor_month_spinner_prompt = 2131231013;
  public static final int autofill_credit_card_editor_name = 2131231011;
  public static final int autofill_credit_card_editor_number = 2131231012;
  public static final int autofill_credit_card_editor_year_spinner_prompt = 2131231014;
  public static final int autofill_save = 2131230955;
  public static final int autofill_cancel = 2131230956;
  public static final int autofill_delete = 2131230957;
  public static final int autofill_credit_cards_title = 2131230954;
  public static final int autofill_profile_editor_name = 2131230995;
  public static final int autofill_profile_editor_email_address = 2131230996;
  public static final int autofill_profile_editor_company_name = 2131230997;
  public static final int autofill_profile_editor_address_line_1 = 2131230998;
  public static final int autofill_profile_editor_address_line_1_hint = 2131230999;
  public static final int autofill_profile_editor_address_line_2 = 2131231000;
  public static final int autofill_profile_editor_address_line_2_hint = 2131231001;
  public static final int autofill_profile_editor_city = 2131231002;
  public static final int autofill_profile_editor_state = 2131231003;
  public static final int autofill_profile_editor_zip_code = 2131231004;
  public static final int autofill_profile_editor_country = 2131231005;
  public static final int autofill_profile_editor_phone_number = 2131231006;
  public static final int autofill_profiles_title = 2131230953;
  public static final int block_block_spinner = 2131231093;
  public static final int block_popups_summary = 2131231066;
  public static final int block_popups_title = 2131231065;
  public static final int bookmark_folder = 2131230833;
  public static final int bookmark_folder_tree_error = 2131230842;
  public static final int bookmark_missing_name = 2131230834;
  public static final int bookmark_missing_url = 2131230835;
  public static final int bookmark_name = 2131230831;
  public static final int bookmark_shortcut_choose_bookmark = 2131230844;
  public static final int bookmark_shortcut_name = 2131230843;
  public static final int bookmark_url = 2131230832;
  public static final int bookmarks = 2131230791;
  /**
   * The size abbreviations form one run ordered by magnitude: bytes 2131230816, kilobytes
   * 2131230817, megabytes 2131230818, gigabytes 2131230819, terabytes 2131230820. Their fields are
   * spread by name through the class, so the run is visible only in the values.
   */
  public static final int bytes_abbreviation = 2131230816;
  public static final int cancel = 2131230962;
  public static final int cannot_add_downloaded_item_to_manager = 2131230914;
  public static final int cannot_create_download_directory_title = 2131230910;
  public static final int cannot_download_generic = 2131230912;
  public static final int cannot_download_http_or_https = 2131230911;
  public static final int category_about_chrome = 2131230940;
  public static final int category_accessibility = 2131230933;
  public static final int category_advanced = 2131230937;
  public static final int category_autofill_create_credit_card = 2131230944;
  public static final int category_autofill_create_profile = 2131230943;
  public static final int category_bandwidth = 2131230934;
  public static final int category_basics = 2131230932;
  public static final int category_content_settings = 2131230936;
  public static final int category_dev_tools = 2131230939;
  public static final int category_legal_information_summary = 2131231118;
  public static final int category_legal_information_title = 2131231117;
  public static final int category_manage_saved_passwords = 2131230942;
  public static final int category_privacy = 2131230938;
  public static final int category_sync_settings = 2131230935;
  public static final int category_translate = 2131230941;
  public static final int category_website_settings = 2131230948;
  public static final int category_website_settings_subtitle = 2131230949;
  public static final int certtitle = 2131230756;
  public static final int channel_name = 2131231222;
  public static final int choose_account_cancel = 2131230889;
  public static final int choose_account_sign_in = 2131230888;
  public static final int choose_folder = 2131230836;
  public static final int clear_bookmarks_title = 2131231209;
  public static final int clear_browsing_data_progress_message = 2131230970;
  public static final int clear_browsing_data_progress_title = 2131230969;
  public static final int clear_browsing_data_title = 2131230963;
  public static final int clear_cache_title = 2131230964;
  public static final int clear_cookies_and_site_data_title = 2131230966;
  public static final int clear_data_cancel = 2131231115;
  public static final int clear_data_delete = 2131231116;
  public static final int clear_formdata_title = 2131230968;
  public static final int clear_history_title = 2131230965;
  public static final int clear_passwords_title = 2131230967;
  public static final int close_all_incognito_tabs = 2131230796;
  public static final int close_all_tabs = 2131230795;
  public static final int color_picker_button_cancel = 2131230727;
  public static final int color_picker_button_more = 2131230722;
  public static final int color_picker_button_set = 2131230726;
  public static final int color_picker_dialog_title = 2131230728;
  /**
   * The color picker channel labels are consecutive in hue, saturation, value order: 2131230723,
   * 2131230724, 2131230725.
   */
  public static final int color_picker_hue = 2131230723;
  public static final int color_picker_saturation = 2131230724;
  public static final int color_picker_value = 2131230725;
  public static final int confirm_account_change_dialog_cancel = 2131231207;
  public static final int confirm_account_change_dialog_clear_sync_data = 2131231208;
  public static final int confirm_account_change_dialog_message = 2131231205;
  public static final int confirm_account_change_dialog_signin = 2131231206;
  public static final int confirm_account_change_dialog_title = 2131231204;
  public static final int content_provider_search_description = 2131231139;
  public static final int contextmenu_copy_link_address = 2131230919;
  public static final int contextmenu_copy_link_text = 2131230920;
  public static final int contextmenu_copy_url = 2131230921;
  public static final int contextmenu_open_image = 2131230924;
  public static final int contextmenu_open_image_in_new_tab = 2131230925;
  public static final int contextmenu_open_in_incognito_tab = 2131230918;
  public static final int contextmenu_open_in_new_tab = 2131230917;
  public static final int contextmenu_open_original_image_in_new_tab = 2131230926;
  public static final int contextmenu_save_image = 2131230922;
  public static final int contextmenu_save_link = 2131230923;
  /**
   * The three upload choices take 2131230980 to 2131230982 in the order never, always, only with
   * Wi-Fi. The matching _value entries take 2131230983 to 2131230985 in the same order, so each
   * label sits 3 below its value. They are still separate constants, and nothing in this class
   * ties a label to its value, so keep each pair matched by name, not by arithmetic.
   */
  public static final int crash_dump_always_upload = 2131230981;
  /**
   * Together with the never and only_with_wifi _value fields, this keeps the same order as the
   * labels: never 2131230983, always 2131230984, wifi 2131230985.
   */
  public static final int crash_dump_always_upload_value = 2131230984;
  public static final int crash_dump_never_upload = 2131230980;
  public static final int crash_dump_never_upload_value = 2131230983;
  public static final int crash_dump_only_with_wifi = 2131230982;
  public static final int crash_dump_only_with_wifi_value = 2131230985;
  public static final int crash_dump_upload_title = 2131230979;
  public static final int current_search_engine = 2131231108;
  public static final int data_reduction_browse_more_securely_label = 2131230785;
  public static final int data_reduction_browse_more_securely_title = 2131230784;
  public static final int data_reduction_enable_button = 2131230778;
  public static final int data_reduction_learn_more_button = 2131230779;
  public static final int data_reduction_load_pages_faster_label = 2131230783;
  public static final int data_reduction_load_pages_faster_title = 2131230782;
  public static final int data_reduction_menu_item_summary = 2131230812;
  public static final int data_reduction_save_bandwidth_label = 2131230781;
  public static final int data_reduction_save_bandwidth_title = 2131230780;
  public static final int data_reduction_statistics_compressed_size_suffix = 2131230815;
  public static final int data_reduction_statistics_original_size_suffix = 2131230814;
  public static final int data_reduction_statistics_title = 2131230813;
  /**
   * The three data reduction titles are consecutive: 2131230775, 2131230776, 2131230777. The
   * number in each name matches its position in the run.
   */
  public static final int data_reduction_title_1 = 2131230775;
  public static final int data_reduction_title_2 = 2131230776;
  public static final int data_reduction_title_3 = 2131230777;
  public static final int date_picker_dialog_clear = 2131230733;
  public static final int date_picker_dialog_set = 2131230732;
  public static final int date_picker_dialog_title = 2131230734;
  /**
   * The picker dialog titles are consecutive: date 2131230734, date_time 2131230735, month
   * 2131230736, week 2131230737.
   */
  public static final int date_time_picker_dialog_title = 2131230735;
  public static final int default_block_spinner = 2131231094;
  public static final int default_folder_error = 2131230838;
  public static final int delete_exception_button = 2131231071;
  public static final int description_text_video_audio_call_setting = 2131231221;
  public static final int do_not_track_description = 2131230987;
  public static final int do_not_track_learn = 2131230988;
  public static final int do_not_track_title = 2131230986;
  public static final int dont_reload_this_page = 2131230751;
  public static final int download_no_sdcard_dlg_msg = 2131230907;
  public static final int download_no_sdcard_dlg_title = 2131230906;
  public static final int download_pending = 2131230913;
  public static final int download_sdcard_busy_dlg_msg = 2131230909;
  public static final int download_sdcard_busy_dlg_title = 2131230908;
  public static final int edit_bookmark = 2131230827;
  public static final int edit_folder = 2131230830;
  public static final int embed_chrome_view_activity_unreachable = 2131231127;
  public static final int enable_javascript_summary = 2131230977;
  public static final int enable_javascript_title = 2131230976;
  public static final int enable_location_summary = 2131230975;
  public static final int enable_location_title = 2131230973;
  public static final int enable_remote_debugging = 2131230805;
  public static final int enable_remote_debugging_summary = 2131230806;
  public static final int enable_tilt_scroll = 2131230990;
  public static final int enable_tilt_scroll_summary = 2131230991;
  public static final int error_unexpected_system_problem = 2131230857;
  public static final int executable_path_title = 2131231123;
  public static final int external_app_leave_incognito_cancel = 2131230929;
  public static final int external_app_leave_incognito_ok = 2131230930;
  public static final int external_app_leave_incognito_warning = 2131230927;
  public static final int external_app_leave_incognito_warning_title = 2131230928;
  public static final int find_in_page = 2131230801;
  public static final int find_in_page_count = 2131230802;
  public static final int firstrun_signed_in_description = 2131230769;
  public static final int firstrun_signed_in_title = 2131230768;
  public static final int font_size = 2131231136;
  public static final int font_size_preview = 2131231137;
  public static final int font_size_preview_text = 2131231135;
  public static final int force_enable_zoom_summary = 2131231199;
  public static final int force_enable_zoom_title = 2131231198;
  public static final int fre_accept_continue = 2131231097;
  public static final int fre_add_account = 2131231099;
  public static final int fre_chrome_features_part1 = 2131231103;
  public static final int fre_chrome_features_part2 = 2131231104;
  public static final int fre_label = 2131231095;
  public static final int fre_no_accounts = 2131231105;
  public static final int fre_privacy_notice_title = 2131231100;
  public static final int fre_send_report_check = 2131231096;
  public static final int fre_signed_text = 2131231102;
  public static final int fre_signing_text = 2131231101;
  public static final int fre_skip_text = 2131231098;
  public static final int fre_welcome_page_search = 2131231106;
  public static final int fre_welcome_page_tabs = 2131231107;
  public static final int fullscreen_api_notification = 2131231203;
  public static final int fullscreen_scroll_to_notification = 2131231202;
  public static final int geolocation_settings_page_summary_allowed = 2131231073;
  public static final int geolocation_settings_page_summary_not_allowed = 2131231074;
  public static final int geolocation_settings_page_title = 2131231072;
  public static final int gigabytes_abbreviation = 2131230819;
  public static final int google_location_settings_title = 2131230974;
  public static final int help = 2131230800;
  public static final int import_bookmarks = 2131230804;
  public static final int import_bookmarks_cancel = 2131230850;
  public static final int import_bookmarks_failed_header = 2131230853;
  public static final int import_bookmarks_failed_message = 2131230854;
  public static final int import_bookmarks_ok = 2131230849;
  public static final int import_bookmarks_progress_header = 2131230851;
  public static final int import_bookmarks_progress_message = 2131230852;
  public static final int import_bookmarks_prompt = 2131230848;
  public static final int import_bookmarks_retry = 2131230855;
  public static final int infobar_dangerous_download_cancel = 2131231044;
  public static final int infobar_dangerous_download_ok = 2131231045;
  public static final int invalid_bookmark = 2131230847;
  public static final int javascript_version_title = 2131231122;
  /**
   * The dialog button pair is confirm 2131230752, then cancel 2131230753, with the prompt
   * description at 2131230755. The field names sort cancel first.
   */
  public static final int js_modal_dialog_cancel = 2131230753;
  public static final int js_modal_dialog_confirm = 2131230752;
  public static final int kilobytes_abbreviation = 2131230817;
  public static final int learn_remote_debugging_title = 2131230807;
  /**
   * Like every _url field in this class, this holds the ID of a string resource, not an address.
   * The text is read from the resource table only when a caller resolves the ID.
   */
  public static final int learn_remote_debugging_url = 2131230808;
  public static final int leave_this_page = 2131230748;
  public static final int loading_bookmark = 2131230839;
  /**
   * Lowest value in the class: 2131230720 = 0x7F000000 (2130706432) + 0x80000 (524288) =
   * 0x7F080000, which is entry index 0 of this type.
   */
  public static final int low_memory_error = 2131230720;
  public static final int media_player_error_button = 2131230746;
  public static final int media_player_error_text_invalid_progressive_playback = 2131230744;
  public static final int media_player_error_text_unknown = 2131230745;
  public static final int media_player_error_title = 2131230743;
  public static final int media_player_loading_video = 2131230747;
  public static final int megabytes_abbreviation = 2131230818;
  public static final int month_picker_dialog_title = 2131230736;
  public static final int navigation_error_summary = 2131231110;
  public static final int navigation_error_title = 2131231109;
  public static final int network_predictions_summary = 2131231114;
  public static final int network_predictions_title = 2131231113;
  public static final int never_prefetch_bandwidth_entry = 2131231089;
  public static final int new_folder = 2131230837;
  public static final int newincognitotab = 2131230794;
  public static final int newtab = 2131230793;
  public static final int nfc_beam_error_bad_url = 2131231134;
  public static final int nfc_beam_error_overlay_active = 2131231133;
  public static final int no_bookmark_folders = 2131230846;
  public static final int no_saved_website_settings = 2131231132;
  public static final int ntp_bookmarks = 2131230786;
  public static final int ntp_incognito = 2131230790;
  public static final int ntp_most_visited = 2131230787;
  public static final int ntp_open_tabs = 2131230789;
  public static final int ntp_other_devices = 2131230788;
  public static final int ok = 2131230792;
  public static final int open_source_license_title = 2131231125;
  public static final int open_source_license_url = 2131231126;
  public static final int opening_file_error = 2131230721;
  /**
   * The storage-size entries rise with unit size: bytes 2131231082, kbytes 2131231083, mbytes
   * 2131231084, gbytes 2131231085, tbytes 2131231086. The usage entry sits just below at
   * 2131231081. The fields are declared by name, so gbytes appears before kbytes here even though
   * its ID is higher.
   */
  public static final int origin_settings_storage_bytes = 2131231082;
  public static final int origin_settings_storage_gbytes = 2131231085;
  public static final int origin_settings_storage_kbytes = 2131231083;
  public static final int origin_settings_storage_mbytes = 2131231084;
  public static final int origin_settings_storage_tbytes = 2131231086;
  public static final int origin_settings_storage_usage = 2131231081;
  public static final int os_version_missing_features = 2131230856;
  public static final int os_version_title = 2131231120;
  public static final int password_pref_editor_never_saved = 2131230960;
  public static final int password_pref_editor_title = 2131230947;
  public static final int popup_exceptions_title = 2131231067;
  public static final int popups_blocked_infobar_text = 2131231018;
  public static final int popups_blocked_infobar_button_show = 2131231019;
  public static final int pref_use_current = 2131230950;
  public static final int pref_use_default = 2131230951;
  public static final int preferences = 2131230799;
  public static final int prefetch_bandwidth_title = 2131230989;
  /**
   * These two popup fields sit out of name order, after prefetch_bandwidth_title. Their values,
   * 2131231087 and 2131231088, still follow the origin storage run that ends at 2131231086.
   */
  public static final int popup_settings_page_summary_allowed = 2131231087;
  public static final int popup_settings_page_summary_not_allowed = 2131231088;
  public static final int privacy_policy_title = 2131231130;
  public static final int privacy_policy_url = 2131231131;
  public static final int profile_path_title = 2131231124;
  public static final int profiler_error_toast = 2131231010;
  public static final int profiler_no_storage_toast = 2131231009;
  public static final int profiler_started_toast = 2131231007;
  public static final int profiler_stopped_toast = 2131231008;
  public static final int reduce_data_usage_description = 2131230810;
  public static final int reduce_data_usage_learn = 2131230811;
  public static final int reduce_data_usage_learn_url = 2131230821;
  public static final int reduce_data_usage_title = 2131230809;
  /**
   * The page leave choices are consecutive: leave 2131230748, stay 2131230749, reload 2131230750,
   * dont_reload 2131230751.
   */
  public static final int reload_this_page = 2131230750;
  public static final int remove = 2131230824;
  public static final int removing_bookmark = 2131230841;
  public static final int request_desktop_site = 2131230798;
  public static final int reset_sync = 2131230866;
  public static final int reset_translate_defaults = 2131230994;
  public static final int rlz_access_point = 2131231140;
  public static final int sad_tab_help_link = 2131230773;
  public static final int sad_tab_help_message = 2131230772;
  public static final int sad_tab_message = 2131230771;
  public static final int sad_tab_reload_label = 2131230774;
  /**
   * The sad tab texts run title 2131230770, message 2131230771, help message 2131230772, help link
   * 2131230773, reload label 2131230774. This is a different order from the field names.
   */
  public static final int sad_tab_title = 2131230770;
  public static final int safe_browsing_description = 2131230822;
  public static final int save = 2131230823;
  public static final int save_bookmark = 2131230825;
  public static final int save_exception_button = 2131231070;
  public static final int saved_passwords_exceptions_title = 2131230959;
  public static final int saved_passwords_none_text = 2131230961;
  public static final int saved_passwords_title = 2131230958;
  public static final int saving_bookmark = 2131230840;
  public static final int search_engine_name_and_domain = 2131231138;
  public static final int search_engine_title = 2131230978;
  public static final int search_suggestions_summary = 2131231112;
  public static final int search_suggestions_title = 2131231111;
  public static final int send_feedback = 2131230915;
  public static final int share_link_chooser_title = 2131230916;
  public static final int share_page = 2131230797;
  public static final int show_history = 2131230828;
  public static final int sign_in_auto_login = 2131230882;
  public static final int sign_in_auto_login_description = 2131230883;
  public static final int sign_in_google_account = 2131230877;
  public static final int sign_in_send_to_device = 2131230880;
  public static final int sign_in_send_to_device_description = 2131230881;
  public static final int sign_in_services = 2131230878;
  public static final int sign_in_sync = 2131230879;
  public static final int signout_cancel = 2131230893;
  public static final int signout_message = 2131230891;
  public static final int signout_signout = 2131230892;
  public static final int signout_title = 2131230890;
  public static final int snapshot_cannot_be_downloaded = 2131231053;
  public static final int snapshot_cannot_be_opened = 2131231054;
  public static final int snapshot_download_default_title = 2131231047;
  public static final int snapshot_download_description_default = 2131231048;
  public static final int snapshot_download_description_print = 2131231049;
  public static final int snapshot_download_failed_infobar = 2131231023;
  public static final int snapshot_downloaded_infobar = 2131231021;
  public static final int snapshot_downloaded_infobar_button_open = 2131231022;
  public static final int snapshot_downloading_infobar_text = 2131231020;
  public static final int snapshot_error_opening_mime_type = 2131231051;
  public static final int snapshot_external_public_directory_sub_path = 2131231050;
  /**
   * The external storage messages take 2131231055 to 2131231064. The generic error is last at
   * 2131231064, above every specific state.
   */
  public static final int snapshot_external_storage_bad_removal = 2131231057;
  public static final int snapshot_external_storage_checking = 2131231058;
  public static final int snapshot_external_storage_generic_error = 2131231064;
  public static final int snapshot_external_storage_nofs = 2131231059;
  public static final int snapshot_external_storage_read_only = 2131231056;
  public static final int snapshot_external_storage_removed = 2131231060;
  public static final int snapshot_external_storage_shared = 2131231061;
  public static final int snapshot_external_storage_unable_to_create_folder = 2131231055;
  public static final int snapshot_external_storage_unmountable = 2131231062;
  public static final int snapshot_external_storage_unmounted = 2131231063;
  public static final int snapshot_visible_url_2 = 2131231052;
  public static final int stay_on_this_page = 2131230749;
  public static final int suppress_js_modal_dialogs = 2131230754;
  public static final int sync_android_master_sync_disabled = 2131230867;
  public static final int sync_autofill = 2131230860;
  public static final int sync_bookmarks = 2131230861;
  public static final int sync_custom_passphrase = 2131230896;
  public static final int sync_data_types = 2131230858;
  public static final int sync_encryption = 2131230865;
  public static final int sync_enter_custom_passphrase_hint = 2131230897;
  public static final int sync_enter_custom_passphrase_hint_confirm = 2131230898;
  public static final int sync_enter_google_passphrase = 2131230899;
  public static final int sync_enter_google_passphrase_hint = 2131230900;
  /**
   * The sync error entries run generic 2131230757, sync_error_ga 2131230758, connection
   * 2131230759, domain 2131230760, service_unavailable 2131230761.
   */
  public static final int sync_error_connection = 2131230759;
  public static final int sync_error_domain = 2131230760;
  public static final int sync_error_generic = 2131230757;
  public static final int sync_error_ga = 2131230758;
  public static final int sync_error_service_unavailable = 2131230761;
  public static final int sync_everything_pref = 2131230859;
  public static final int sync_history = 2131230862;
  public static final int sync_loading = 2131230905;
  public static final int sync_need_passphrase = 2131230868;
  public static final int sync_need_password = 2131230869;
  public static final int sync_passphrase_cancel = 2131230870;
  public static final int sync_passphrase_cannot_be_blank = 2131230901;
  public static final int sync_passphrase_incorrect = 2131230903;
  public static final int sync_passphrase_ok = 2131230871;
  public static final int sync_passphrase_type_cancel = 2131230872;
  /**
   * The passphrase type entries run cancel 2131230872, title 2131230873, none 2131230874, keystore
   * 2131230875, custom 2131230876. The IDs do not follow the alphabetical field order.
   */
  public static final int sync_passphrase_type_custom = 2131230876;
  public static final int sync_passphrase_type_keystore = 2131230875;
  public static final int sync_passphrase_type_none = 2131230874;
  public static final int sync_passphrase_type_title = 2131230873;
  public static final int sync_passphrases_do_not_match = 2131230902;
  public static final int sync_passwords = 2131230863;
  public static final int sync_recent_tabs = 2131230864;
  public static final int sync_setup_progress = 2131230895;
  public static final int sync_verifying = 2131230904;
  public static final int tab_loading_default_title = 2131231046;
  public static final int terabytes_abbreviation = 2131230820;
  public static final int terms_of_service_title = 2131231128;
  public static final int terms_of_service_url = 2131231129;
  public static final int text_off = 2131231201;
  public static final int text_on = 2131231200;
  public static final int title_text_video_audio_call_setting = 2131231220;
  public static final int translate_always_text = 2131231032;
  public static final int translate_button = 2131231034;
  public static final int translate_button_cancel = 2131231041;
  public static final int translate_button_done = 2131231040;
  public static final int translate_infobar_change_languages = 2131231027;
  public static final int translate_infobar_error = 2131231031;
  public static final int translate_infobar_text = 2131231026;
  public static final int translate_infobar_translating = 2131231030;
  public static final int translate_infobar_translation_done = 2131231028;
  public static final int translate_infobar_translation_more_options = 2131231029;
  public static final int translate_never_translate_language = 2131231043;
  public static final int translate_never_translate_message_text = 2131231033;
  public static final int translate_never_translate_site = 2131231042;
  public static final int translate_nope = 2131231035;
  public static final int translate_options_source_hint = 2131231038;
  public static final int translate_options_target_hint = 2131231039;
  public static final int translate_prefs_description = 2131230992;
  public static final int translate_prefs_toast_description = 2131230993;
  public static final int translate_retry = 2131231037;
  public static final int translate_show_original = 2131231036;
  public static final int type_to_search = 2131230803;
  public static final int update_available_infobar = 2131231024;
  public static final int update_available_infobar_button = 2131231025;
  public static final int video_audio_call_notification_text = 2131231212;
  public static final int video_audio_call_notification_text_2 = 2131231215;
  public static final int video_audio_call_notification_text_3 = 2131231218;
  /**
   * Base of the interleaved run: 2131231210 here, 2131231213 for _2 and 2131231216 for _3, each 3
   * apart.
   */
  public static final int video_call_notification_text = 2131231210;
  public static final int video_call_notification_text_2 = 2131231213;
  public static final int video_call_notification_text_3 = 2131231216;
  public static final int voice_search_error = 2131230845;
  public static final int webkit_version_title = 2131231121;
  public static final int webrtc_call_notification_link_text = 2131231219;
  public static final int website_settings_embedded_in = 2131231079;
  public static final int website_settings_popup_exceptions = 2131231080;
  public static final int webstorage_clear_data_dialog_cancel_button = 2131231078;
  public static final int webstorage_clear_data_dialog_message = 2131231076;
  public static final int webstorage_clear_data_dialog_ok_button = 2131231077;
  public static final int webstorage_clear_data_dialog_title = 2131231075;
  public static final int week_picker_dialog_title = 2131230737;
  public static final int wifi_prefetch_bandwidth_entry = 2131231090;
}

/**
 * Style resource identifiers. Unlike the other tables, the values do not follow name order:
 * WebappMainTheme has the lowest and FullscreenNotificationBubble the highest.
 */
public static final class style
{

    public static final int DataReductionPromoScreenDialog = 2131165187;
    public static final int DialogWhenLarge = 2131165190;
    public static final int FirstRunTabletTheme = 2131165189;
    public static final int FirstRunTheme = 2131165188;
    public static final int FullscreenNotificationBubble = 2131165193;
    public static final int MainTheme = 2131165186;
    public static final int PreferenceHeaderSwitchText = 2131165192;
    public static final int ToolbarButton = 2131165185;
    public static final int WebappMainTheme = 2131165184;
    public static final int info_bubble = 2131165191;

}

/**
 * Attribute arrays, each paired with index constants named Array_attribute that give a position
 * within that array.
 */
public static final class styleable
{

    /**
     * ChartGridView_borderDrawable = 3 selects the fourth entry of ChartGridView. Reordering an
     * array without renumbering its indices reads the wrong attribute.
     */
    public static final int ChartGridView_borderDrawable = 3;
    public static final int ChartGridView_labelColor = 0;
    public static final int ChartGridView_primaryDrawable = 1;
    public static final int ChartGridView_secondaryDrawable = 2;
    public static final int ChartNetworkSeriesView_fillColor = 1;
    public static final int ChartNetworkSeriesView_fillColorSecondary = 2;
    public static final int ChartNetworkSeriesView_strokeColor = 0;
    public static final int ChartSweepView_followAxis = 1;
    public static final int ChartSweepView_labelColor = 5;
    public static final int ChartSweepView_labelSize = 3;
    public static final int ChartSweepView_labelTemplate = 4;
    public static final int ChartSweepView_neighborMargin = 2;
    public static final int ChartSweepView_sweepDrawable = 0;
    public static final int ChartView_optimalWidth = 0;
    public static final int ChartView_optimalWidthWeight = 1;
    public static final int ChartGridView[] = {
        2130771983, 2130771984, 2130771985, 2130771986
    };
    public static final int ChartView[] = {
        2130771976, 2130771977
    };
    public static final int GeolocationPermission_location_allowed = 0;
    public static final int HyperlinkPreference_url = 0;
    public static final int PercentageBarChart_emptyColor = 0;
    public static final int PercentageBarChart_minTickWidth = 1;
    public static final int PopupsPermission_popups_allowed = 0;
    public static final int SeekBarPreference_max = 1;
    public static final int SeekBarPreference_min = 0;
    public static final int SeekBarPreference_step = 2;
    public static final int ChartNetworkSeriesView[] = {
        2130771987, 2130771988, 2130771989
    };
    public static final int PercentageBarChart[] = {
        2130771974, 2130771975
    };
    /**
     * The last entry equals the first entry of ChartGridView. So ChartSweepView_labelColor (5) and
     * ChartGridView_labelColor (0) read the same attribute.
     */
    public static final int ChartSweepView[] = {
        2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983
    };
    public static final int GeolocationPermission[] = {
        2130771968
    };
    public static final int SeekBarPreference[] = {
        2130771971, 2130771972, 2130771973
    };
    public static final int PopupsPermission[] = {
        2130771969
    };
    public static final int HyperlinkPreference[] = {
        2130771970
    };
}

public static final class xml
{

    /**
     * XML resource identifiers, numbered consecutively in name order.
     */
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
    /**
     * The phone and tablet header lists are separate resources with adjacent identifiers.
     */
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
