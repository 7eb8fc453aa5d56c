package com.google.android.tv.resources;

/**
 * Entry numbers do not follow field order. Do not renumber a field to match its neighbours,
 * because each value must match the compiled table.
 */
public final class R$dimen {
    public static final int activity_height=0x02080003;
    public static final int activity_width=0x02080002;
    /**
     * At 0x1c this has the highest entry number in the type, so it is not the last dimension added
     * in file order.
     */
    public static final int channel_list_selection_offset_from_top=0x0208001c;
    public static final int dialog_margin_horizontal=0x02080007;
    public static final int dialog_meta_bar_margin_horizontal=0x02080008;
    public static final int meta_bar_height=0x02080006;
    public static final int meta_bar_width=0x02080005;
    public static final int setup_activity_pass_thru_height=0x02080001;
    public static final int setup_activity_pass_thru_width=0x02080000;
    public static final int setup_activity_v2_activity_height=0x0208000a;
    /**
     * Margin for buttons in the button panel of the setup activity layout.
     */
    public static final int setup_activity_v2_button_margin=0x0208000b;
    /**
     * Minimum width of the buttons in the button panel of the setup activity
     * layout.
     */
    public static final int setup_activity_v2_button_min_width=0x0208000c;
    /**
     * Horizontal margin for text in the setup activity layout.
     */
    public static final int setup_activity_v2_content_text_margin_sides=0x0208000d;
    public static final int setup_activity_v2_content_text_size=0x0208000e;
    public static final int setup_activity_v2_divider_height=0x0208000f;
    /**
     * Bottom margin for the divider.
     */
    public static final int setup_activity_v2_divider_margin_bottom=0x02080010;
    /**
     * Top margin for the divider.
     */
    public static final int setup_activity_v2_divider_margin_top=0x02080011;
    public static final int setup_activity_v2_inner_frame_margin_sides=0x02080012;
    /**
     * Top margin of the inner frame.
     */
    public static final int setup_activity_v2_inner_frame_margin_top=0x02080013;
    public static final int setup_activity_v2_title_text_size=0x02080014;
    public static final int setup_activity_v2_subtitle_text_size=0x02080015;
    public static final int setup_activity_v2_subtitle_text_margin_bottom=0x02080016;
    public static final int setup_activity_v2_topbutton_height=0x02080017;
    public static final int setup_activity_v2_topbutton_margin=0x02080019;
    /**
     * Minimum width of the top button in the top button panel of the setup
     * activity layout.
     */
    public static final int setup_activity_v2_topbutton_min_width=0x0208001a;
    /**
     * Its entry is 0x18, below topbutton_margin at 0x19, even though it is declared after both.
     */
    public static final int setup_activity_v2_topbutton_text_size=0x02080018;
    public static final int setup_activity_v2_title_area_margin_top=0x0208001b;
    /**
     * tall_dialog_height (0x09) and wide_activity_width (0x04) sit in the middle of the numbering,
     * between the meta bar and setup_activity_v2 entries.
     */
    public static final int tall_dialog_height=0x02080009;
    public static final int wide_activity_width=0x02080004;
}
