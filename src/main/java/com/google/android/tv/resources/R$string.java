package com.google.android.tv.resources;

/**
 * Fetch these strings through GtvResources.getResources(). It throws IllegalStateException when
 * the resource package was not found, so a caller gets an exception rather than a wrong text.
 */
public final class R$string {
    /**
     * This value differs from R$id.back_button, so the string ID must not be passed to
     * findViewById. The same applies to next_button.
     */
    public static final int back_button=0x0209002c;
    public static final int cancel_button=0x0209002f;
    /**
     * The three channel_item entries are adjacent, 0x22 to 0x24, followed by the two channel
     * number formats at 0x25 and 0x26.
     */
    public static final int channel_item=0x02090022;
    public static final int channel_item_no_callsign=0x02090023;
    public static final int channel_item_no_channel_name=0x02090024;
    /**
     * Error message to use when an empty channel list is encountered
     */
    public static final int channel_list_empty=0x02090020;
    /**
     * hint displayed in the filter bar of the channel list activity
     */
    public static final int channel_list_search_hint=0x0209001f;
    /**
     * Format for user text displayed for a particular channel.
     */
    public static final int channel_number_format=0x02090025;
    /**
     * Format for user text displayed for a particular channel in the case of
     * a major-only channel number.
     */
    public static final int channel_number_major_only_format=0x02090026;
    public static final int confirm_exit_message=0x02090030;
    public static final int content_description_ic_searchable_device=0x02090036;
    public static final int default_device_name=0x0209001e;
    public static final int device_list_empty=0x02090021;
    public static final int dpad_hint=0x02090035;
    public static final int explain_step_button=0x02090029;
    public static final int finish_button=0x0209002d;
    /**
     * The gtvmediacontroller strings occupy 0x37 to 0x3c. Their numbering does not follow the
     * alphabetical order of the names.
     */
    public static final int gtvmediacontroller_audio_track=0x02090039;
    public static final int gtvmediacontroller_text_track=0x0209003b;
    public static final int gtvmediacontroller_track_label=0x02090037;
    public static final int gtvmediacontroller_track_title=0x02090038;
    public static final int gtvmediacontroller_turn_off_subtitle=0x0209003c;
    public static final int gtvmediacontroller_video_track=0x0209003a;
    /**
     * The keycap_* strings fill the contiguous block 0x00 to 0x1d. The numbering starts with
     * channel_up at 0x00 and ends with blue at 0x1d, so it does not follow the names.
     */
    public static final int keycap_audio=0x02090015;
    public static final int keycap_blue=0x0209001d;
    public static final int keycap_cancel=0x0209000a;
    public static final int keycap_captions=0x02090016;
    public static final int keycap_channel_down=0x02090001;
    public static final int keycap_channel_up=0x02090000;
    public static final int keycap_dvr=0x02090005;
    public static final int keycap_eject=0x02090014;
    public static final int keycap_ffwd=0x0209000f;
    public static final int keycap_green=0x0209001b;
    public static final int keycap_guide=0x02090004;
    public static final int keycap_info=0x02090007;
    public static final int keycap_live_tv=0x02090006;
    public static final int keycap_page_down=0x02090003;
    public static final int keycap_page_up=0x02090002;
    public static final int keycap_pause=0x0209000c;
    public static final int keycap_play=0x0209000b;
    public static final int keycap_play_pause=0x0209000d;
    public static final int keycap_popup_menu=0x02090018;
    public static final int keycap_recall=0x02090008;
    public static final int keycap_record=0x02090013;
    public static final int keycap_red=0x0209001a;
    public static final int keycap_rewind=0x02090010;
    public static final int keycap_select=0x02090009;
    public static final int keycap_settings=0x02090019;
    public static final int keycap_skip_back=0x02090012;
    public static final int keycap_skip_forward=0x02090011;
    public static final int keycap_stop=0x0209000e;
    public static final int keycap_top_menu=0x02090017;
    public static final int keycap_yellow=0x0209001c;
    public static final int next_button=0x0209002b;
    /**
     * At 0x3d this has the highest entry number of the type.
     */
    public static final int oem_custom_center_contact=0x0209003d;
    public static final int ok_button=0x0209002e;
    public static final int see_video_generic=0x02090027;
    public static final int setup_step_header=0x02090028;
    public static final int skip_step_button=0x0209002a;
    public static final int tv_disambiguation_record=0x02090033;
    public static final int tv_disambiguation_stream_name=0x02090031;
    public static final int tv_disambiguation_watch_now=0x02090032;
    public static final int tv_disambiguation_unknown_event=0x02090034;
}
