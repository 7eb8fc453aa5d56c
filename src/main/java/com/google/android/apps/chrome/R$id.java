package com.google.android.apps.chrome;

/**
 * Holds the Android view and menu-item resource IDs as plain int constants. Each value has to
 * match the entry for the same name in the app's compiled resource table. A mismatched value makes
 * lookups such as findViewById or a menu-item id check find the wrong item or none.
 */
public final class R$id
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
