package com.google.android.apps.chrome.webapp;

public final class R$xml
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
