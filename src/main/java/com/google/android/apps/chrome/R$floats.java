package com.google.android.apps.chrome;

public final class R$floats {
    /**
     * These ints are resource IDs, not threshold values, and the floats have to be read through
     * Resources. IDs do not follow field order: hide is 2131689473, one above show.
     */
    public static final int top_controls_hide_threshold = 2131689473;
    public static final int top_controls_show_threshold = 2131689472;
}
