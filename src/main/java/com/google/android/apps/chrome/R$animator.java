package com.google.android.apps.chrome;

/**
 * Animator resource IDs. Each is a compile-time constant, so callers keep a copy of the number and
 * must be rebuilt if it changes.
 */
public final class R$animator
{

	public R$animator()
	{
    }

    public static final int bubble_anim = 0x7f050000;
    public static final int fre_enter_back_transition = 0x7f050001;
    public static final int fre_enter_transition = 0x7f050002;
    public static final int fre_exit_back_transition = 0x7f050003;
    public static final int fre_exit_transition = 0x7f050004;
    public static final int fre_fade_in = 0x7f050005;
    public static final int fre_fade_out = 0x7f050006;
    public static final int fullscreen_notification_in = 0x7f050007;
}
