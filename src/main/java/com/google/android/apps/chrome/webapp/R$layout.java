package com.google.android.apps.chrome.webapp;

/**
 * Layout resource identifiers, one per layout. These are compile-time constants, so any code that
 * uses them copies the number in when compiled. Changing a value here without rebuilding that code
 * leaves stale identifiers behind.
 */
public final class R$layout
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
