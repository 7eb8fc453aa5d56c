package com.google.android.apps.chrome;

/**
 * Drawable resource IDs, one int per entry, in the format the Android resource compiler generates.
 * Each value is 0x7F02xxxx: 0x7F is the app's own package, 02 is the type byte this table was
 * given, and the low 16 bits are the entry index. These are static final constants, so javac
 * copies them into every class that reads them. A changed value only reaches callers that are
 * recompiled, and a stale copy selects the wrong image or makes Resources throw NotFoundException.
 */
public final class R$drawable {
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
