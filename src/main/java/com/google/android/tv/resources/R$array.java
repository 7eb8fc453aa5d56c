package com.google.android.tv.resources;

/**
 * These values must match the compiled resource table of the resource package. Look them up only
 * through GtvResources.getResources().
 */
public final class R$array {
    public static final int country_codes=0x02050000;
    public static final int country_names=0x02050001;
    public static final int global_scancodes=0x02050002;
}
