package com.google.android.tv.resources;

/**
 * This ID resolves only against the resource package's Resources, never the caller's own.
 */
public final class R$bool {
    public static final int config_touch_dpad_is_overloaded=0x02070000;
}
