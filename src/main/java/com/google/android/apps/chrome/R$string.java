package com.google.android.apps.chrome;

/**
 * Holds the integer ids of the app's string resources, one static final int per resource name, for
 * use with calls such as Context.getString or Resources.getString. Each id has the form
 * 0xPPTTEEEE: PP is the package (0x7f for the app's own resources, not the platform's), TT is the
 * resource type, which is 0x08 for every entry here, and EEEE is the entry index within that type.
 * An id only means something with the resource table it was built with. Looking up an id that
 * table lacks throws Resources.NotFoundException.
 */
public final class R$string {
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
